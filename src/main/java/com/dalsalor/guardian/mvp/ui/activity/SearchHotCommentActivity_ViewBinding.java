/*
 * The constructor fills the activity's view fields from source and hooks two clicks to
 * onViewClicked. unbind reverses both, and a second unbind throws because target is already null
 * by then. Binding must finish before the activity touches these fields, since until then they are
 * null.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SearchHotCommentActivity's views by id and routes its clicks; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class SearchHotCommentActivity_ViewBinding implements Unbinder {
  private SearchHotCommentActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view_top_back_btn;

  private View view_tv_search;

  @UiThread
  public SearchHotCommentActivity_ViewBinding(final SearchHotCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    // tv_search is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.tv_search, "field 'mSearchTv'", TextView.class);
    view_tv_search = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHotWordsLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot_words, "field 'mHotWordsLayout'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'mEmptyTv'", TextView.class);
    target.mResultRcv = Utils.findRequiredViewAsType(source, R.id.rcv_search_result, "field 'mResultRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    view_top_back_btn = view;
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
    SearchHotCommentActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSearchEt = null;
    target.mSearchTv = null;
    target.mHotWordsLayout = null;
    target.mEmptyTv = null;
    target.mResultRcv = null;
    // Removing the listeners stops the views from holding the activity through them after
    // unbinding.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
  }
}
