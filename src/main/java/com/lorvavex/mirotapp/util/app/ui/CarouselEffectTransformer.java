/*
 * Scales down and shifts each ViewPager page according to how far its center sits from the pager's
 * center, which gives a carousel look. The constructor fixes the largest shift at 180 dp in
 * pixels. The pager itself is taken from the first transformed page's parent.
 */
package com.lorvavex.mirotapp.util.app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private ViewPager viewPager;
    private int maxTranslateOffsetX;


    public CarouselEffectTransformer(Context context) {
        maxTranslateOffsetX = dp2px(context, 180f);
    }

    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }

        // Scale down and pull pages toward the center according to their distance from the ViewPager center
        float RATIO = 0.38f;
        int leftInScreen = page.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;

        // Example: in a 1000 px pager, a page centered 500 px right of center gets a rate of 0.19
        // and a scale of 0.81. It is then shifted left by 0.19 of the maximum offset, toward the
        // center.
        float offsetRate = offsetX * RATIO / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);

        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }


    /**
     * dp and px conversion
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
        // truncating them.
        return (int) (dpValue * scale + 0.5f);
    }
}
