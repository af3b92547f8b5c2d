/*
 * Extends EditText so that gaining or losing focus marks the direct parent as selected or
 * unselected, which lets a parent's state-list background react to the field. Each constructor
 * registers the view as its own focus listener.
 */
package com.lorvavex.mirotapp.cui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@SuppressLint("AppCompatCustomView")
public class CEditText extends EditText implements View.OnFocusChangeListener {
    public CEditText(Context context) {
        super(context);

        setOnFocusChangeListener(this);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnFocusChangeListener(this);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ViewParent viewParent = getParent();

        // Only LinearLayout and RelativeLayout parents are updated. Any other parent type, or a
        // null parent while detached, changes nothing.
        if(viewParent instanceof LinearLayout) {
            ((LinearLayout)viewParent).setSelected(hasFocus);
        } else if(viewParent instanceof RelativeLayout) {
            ((RelativeLayout)viewParent).setSelected(hasFocus);
        }
    }
}
