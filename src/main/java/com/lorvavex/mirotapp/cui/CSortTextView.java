package com.lorvavex.mirotapp.cui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CSortTextView extends AppCompatTextView {
    public CSortTextView(Context context) {
        super(context);
    }

    public CSortTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSortTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every plain space becomes U+00A0, so wrapping never splits there. Only the plain string
     * (or null, which super shows as empty) reaches super.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        String newText = text == null ? null : text.toString().replace(" ", "\u00A0");

        super.setText(newText, type);
    }
}
