// Stand-in for the DiscreteScrollView library (not served): shrinks items by their distance from
// the centre of the list - full size at the centre, minScale one item away or further.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {
    private float mMinScale = 1f;

    private ScaleTransformer() {
    }

    /**
     * position is the item's offset from the centre in item sizes (0 = centred, -1/1 = one item
     * before/after).
     */
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = mMinScale + (1f - mMinScale) * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer mTransformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            mTransformer.mMinScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return mTransformer;
        }
    }
}
