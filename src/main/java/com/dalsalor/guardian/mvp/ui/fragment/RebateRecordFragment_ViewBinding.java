/*
 * ButterKnife binding for RebateRecordFragment: the constructor writes the fragment's list and
 * refresh-layout fields from the inflated view, and unbind clears them again.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds one records tab's list and its pull-to-refresh layout; both are required.
 */
public class RebateRecordFragment_ViewBinding implements Unbinder {
  private RebateRecordFragment target;

  @UiThread
  public RebateRecordFragment_ViewBinding(final RebateRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_game_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of passing unnoticed.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
