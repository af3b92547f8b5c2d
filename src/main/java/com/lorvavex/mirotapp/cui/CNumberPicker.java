package com.lorvavex.mirotapp.cui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CNumberPicker extends NumberPicker {
    public CNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this one-argument addView applies it: EditText children get text size 5 sp.
     */
    @Override
    public void addView(View child) {
        super.addView(child);

        if(child instanceof EditText)
            ((EditText)child).setTextSize(5.0f);
    }
}
