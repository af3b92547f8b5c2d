package com.lorvavex.mirotapp.cui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CNumberPicker extends NumberPicker {
    public CNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every addView form ends here, the inflater's two-argument one included: EditText children
     * get text size 5 sp.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        if(child instanceof EditText)
            ((EditText)child).setTextSize(5.0f);
    }
}
