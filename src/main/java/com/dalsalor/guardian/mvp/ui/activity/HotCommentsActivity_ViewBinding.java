/*
 * Finds the activity's title text, share text, swipe layout and list in the source view and stores
 * them in the activity's fields. It also gives the share text, back button and hot-search text
 * each a debouncing click listener that forwards to onViewClicked. Those three clicked views are
 * kept in this binding's own fields so that unbind can detach their listeners. unbind may run only
 * once: it clears everything and drops the target, and a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds HotCommentsActivity's views by id and routes its clicks; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class HotCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding has already been released.
   */
  private HotCommentsActivity target;

  /**
   * Like the other two view fields, this is held only so unbind can remove the view's listener.
   */
  private View view_top_back_btn;

  private View view_tv_right_title;

  private View view_tv_hot_search;

  @UiThread
  public HotCommentsActivity_ViewBinding(final HotCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    // The share text is both a field and a click source, so it is looked up once as a plain View
    // and then cast. The same object then serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mShareTv' and method 'onViewClicked'");
    target.mShareTv = Utils.castView(view, R.id.tv_right_title, "field 'mShareTv'", TextView.class);
    view_tv_right_title = view;
    // ButterKnife's debouncing listener lets only one of several near-simultaneous clicks reach
    // doClick, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same method, which has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_hot_comment, "field 'mRecyclerView'", RecyclerView.class);
    // The back button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    view_top_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_search, "method 'onViewClicked'");
    view_tv_hot_search = view;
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
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    HotCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mShareTv = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_tv_right_title.setOnClickListener(null);
    view_tv_right_title = null;
    view_tv_hot_search.setOnClickListener(null);
    view_tv_hot_search = null;
  }
}
