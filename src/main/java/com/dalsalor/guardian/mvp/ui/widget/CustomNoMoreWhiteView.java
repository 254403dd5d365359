package com.dalsalor.guardian.mvp.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalsalor.guardian.R;

/**
 * The same footer as CustomLoadMoreView on a white background.
 */
public class CustomNoMoreWhiteView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_white;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
