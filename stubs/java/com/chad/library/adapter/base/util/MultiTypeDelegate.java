// Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry): only what this project uses.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/** Maps each item to a view type, and each view type to a layout. */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** Used by BaseQuickAdapter: the view type of the item at position. */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** Used by BaseQuickAdapter: the layout registered for viewType. */
    public final int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalArgumentException("No layout registered for item type " + viewType);
        }
        return layout;
    }
}
