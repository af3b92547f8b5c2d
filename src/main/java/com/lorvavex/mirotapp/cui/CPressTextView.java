/*
 * A TextView that installs itself as its own touch listener in every constructor.
 */
package com.lorvavex.mirotapp.cui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CPressTextView extends TextView implements View.OnTouchListener {
    private String strText = "";
    private int nCount = 0;

    public CPressTextView(Context context) {
        super(context);

        setOnTouchListener(this);
    }

    public CPressTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(this);
    }

    public CPressTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(this);
    }

    /**
     * Returning false leaves the event unconsumed, so TextView's own touch handling, such as click
     * and long-press detection, still runs as if no listener were set.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
