/*
 * A TextView whose three constructors only forward to TextView's matching constructors and add no
 * behavior of their own.
 */
package com.lorvavex.mirotapp.cui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CSelectTextView extends TextView {
    private int mSelectTextColor;

    public CSelectTextView(Context context) {
        super(context);
    }

    public CSelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CSelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
