// Stand-in for NineGridView (com.lzy.ninegrid), which no registry serves.
// Only used as a type by the project (no caller sets an adapter on it), so it lays nothing out.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class NineGridView extends ViewGroup {

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
