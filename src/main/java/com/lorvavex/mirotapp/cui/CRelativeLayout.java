/*
 * A RelativeLayout that copies its own focus state into its selected state, so a selector drawable
 * can style the focused layout. Each constructor registers it as its own focus listener.
 */
package com.lorvavex.mirotapp.cui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CRelativeLayout extends RelativeLayout implements View.OnFocusChangeListener {
    public CRelativeLayout(Context context) {
        super(context);

        setOnFocusChangeListener(this);
    }

    public CRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnFocusChangeListener(this);
    }

    public CRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Through the constructors' registration, v is this layout itself.
        v.setSelected(hasFocus);
    }
}
