/*
 * Spaces RecyclerView items with a fixed pixel gap that each item reserves beneath itself; no
 * other side of the offset rect is set.
 */
package com.lorvavex.mirotapp.util.app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 리사이클러뷰 아이템 상하 간격. Adds the given pixels below every item.
 */
public class VerticalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalSpacingItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item also gets this gap, and nothing is added above the first item.
        outRect.bottom = verticalSpaceHeight;
    }
}
