package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that lays out all its rows, for a grid inside a scrolling page (the post screen's photos).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // The grid never scrolls vertically itself, so the outer scrolling page takes all vertical
        // drags.
        return false;
    }
}
