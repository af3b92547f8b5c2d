// Stand-in for the DiscreteScrollView library (not served): a RecyclerView list that pages one
// item at a time and keeps the current item in the centre. Built on LinearLayoutManager and
// PagerSnapHelper; the first and last items get side space so they can be centred too, and an
// item transformer is applied to every visible item after each layout and scroll.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/**
 * Pages a RecyclerView list one item per fling. A LinearLayoutManager lays the items out, a
 * decoration pads the first and last items so they can be centred, and a PagerSnapHelper subclass
 * settles on the target in mTransitionTimeMillis. The scale transformer is reapplied after every
 * layout and scroll, given each child's offset from the centre in item sizes. The real library
 * lays items out with its own layout manager instead of LinearLayoutManager and a snap helper.
 */
public class DiscreteScrollView extends RecyclerView {
    private static final int DEFAULT_TRANSITION_TIME_MILLIS = 150;

    private LinearLayoutManager mLayoutManager;
    private int mTransitionTimeMillis = DEFAULT_TRANSITION_TIME_MILLIS;
    private ScaleTransformer mItemTransformer;

    public DiscreteScrollView(Context context) {
        super(context);
        init(context);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
        addItemDecoration(new CenteringDecoration());
        new ItemSnapHelper().attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        mLayoutManager.setOrientation(orientation.layoutOrientation);
    }

    /**
     * Duration of the animated move that settles on an item after a fling.
     */
    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTimeMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        mItemTransformer = transformer;
        applyItemTransformation();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformation();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformation();
    }

    private boolean isHorizontal() {
        return mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private void applyItemTransformation() {
        if (mItemTransformer == null) {
            return;
        }
        float listCenter = isHorizontal() ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = isHorizontal() ? child.getWidth() : child.getHeight();
            if (size == 0) {
                continue;
            }
            float childCenter = isHorizontal()
                    ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            mItemTransformer.transformItem(child, (childCenter - listCenter) / size);
        }
    }

    /**
     * Leaves room before the first and after the last item, half the free space beside an item,
     * so that every item can reach the centre.
     */
    private class CenteringDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position == NO_POSITION || (position != 0 && position != count - 1)) {
                return;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int side;
            if (isHorizontal()) {
                view.measure(getChildMeasureSpec(parent.getWidth(), lp.width),
                        getChildMeasureSpec(parent.getHeight(), lp.height));
                side = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
                if (position == 0) outRect.left = side;
                if (position == count - 1) outRect.right = side;
            } else {
                view.measure(getChildMeasureSpec(parent.getWidth(), lp.width),
                        getChildMeasureSpec(parent.getHeight(), lp.height));
                side = Math.max(0, (parent.getHeight() - view.getMeasuredHeight()) / 2);
                if (position == 0) outRect.top = side;
                if (position == count - 1) outRect.bottom = side;
            }
        }

        private int getChildMeasureSpec(int parentSize, int childDimension) {
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
            }
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
        }
    }

    /**
     * Pages one item per fling, moving to it in the item transition time.
     */
    private class ItemSnapHelper extends PagerSnapHelper {
        @Override
        protected LinearSmoothScroller createSnapScroller(final LayoutManager layoutManager) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    int[] distances = calculateDistanceToFinalSnap(layoutManager, targetView);
                    action.update(distances[0], distances[1], mTransitionTimeMillis, mDecelerateInterpolator);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 100f / displayMetrics.densityDpi;
                }
            };
        }
    }
}
