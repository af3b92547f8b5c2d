package com.lorvavex.mirotapp.cui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose height follows its measured width at a fixed ratio (square), so a row of
 * weighted swatches stays evenly shaped on every screen width.
 */
@SuppressLint("AppCompatCustomView")
public class CAspectRatioImageView extends ImageView {
    // height = width * ASPECT_RATIO
    private static final float ASPECT_RATIO = 1.0f;

    public CAspectRatioImageView(Context context) {
        super(context);
    }

    public CAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * ASPECT_RATIO));
    }
}
