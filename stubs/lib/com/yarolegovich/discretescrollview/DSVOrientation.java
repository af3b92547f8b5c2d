// Stand-in for the DiscreteScrollView library (not served): the scroll direction of the list.
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.LinearLayoutManager;

public enum DSVOrientation {
    HORIZONTAL(LinearLayoutManager.HORIZONTAL),
    VERTICAL(LinearLayoutManager.VERTICAL);

    final int layoutOrientation;

    DSVOrientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }
}
