// Stand-in for NineGridView (com.lzy.ninegrid), which no registry serves.
package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

public abstract class NineGridViewAdapter {

    /**
     * The context and list are dropped, unlike the library's adapter, which keeps them for its
     * grid.
     */
    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
    }

    /** Called when the image at index is tapped; subclasses open a viewer. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
