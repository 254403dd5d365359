/*
 * The constructor looks up the summary texts, tab bar and pager in source, sets them on the
 * fragment, and attaches onViewClicked to the hot comments link. unbind clears all of them and may
 * run only once.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DetailCommentFragment's views by id and routes its clicks; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class DetailCommentFragment_ViewBinding implements Unbinder {
  private DetailCommentFragment target;

  /**
   * The link has no field on the fragment, so this is the only reference unbind has for removing
   * its click listener.
   */
  private View view_tv_hot_comments;

  @UiThread
  public DetailCommentFragment_ViewBinding(final DetailCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'mScoreTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCountTv'", TextView.class);
    target.mMyCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'mMyCommentTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_comment, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_comment, "field 'mViewPager'", ViewPager.class);
    // Looked up only to wire the click; it throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_hot_comments, "method 'onViewClicked'");
    view_tv_hot_comments = view;
    // Debounced, so a rapid double tap reaches onViewClicked once.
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
    DetailCommentFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's fields and detaches the listener so neither side keeps the other's
    // views.
    target.mScoreTv = null;
    target.mCountTv = null;
    target.mMyCommentTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    view_tv_hot_comments.setOnClickListener(null);
    view_tv_hot_comments = null;
  }
}
