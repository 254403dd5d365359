/*
 * Assigns GongLueFragment's swipe layout and list fields from the inflated view and routes the
 * write-comment view's clicks to onViewClicked. unbind reverses all of it.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds GongLueFragment's views by id and routes its clicks; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class GongLueFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private GongLueFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view_tv_game_comment;

  @UiThread
  public GongLueFragment_ViewBinding(final GongLueFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'mRcvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_comment, "method 'onViewClicked'");
    view_tv_game_comment = view;
    // Rapid repeated taps reach onViewClicked once rather than opening the compose screen several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GongLueFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRcvComment = null;
    // Removing the listener drops the anonymous class's reference to the fragment.
    view_tv_game_comment.setOnClickListener(null);
    view_tv_game_comment = null;
  }
}
