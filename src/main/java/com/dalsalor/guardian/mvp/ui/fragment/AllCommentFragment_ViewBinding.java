/*
 * The constructor looks up the fragment's list and comment-button views in source, sets them on
 * the fragment, and wires the button to onViewClicked. unbind reverses this and may run only once.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AllCommentFragment's views by id and routes its clicks; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class AllCommentFragment_ViewBinding implements Unbinder {
  private AllCommentFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view_tv_game_comment;

  @UiThread
  public AllCommentFragment_ViewBinding(final AllCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'mRcvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_comment, "field 'mCommentTv' and method 'onViewClicked'");
    target.mCommentTv = Utils.castView(view, R.id.tv_game_comment, "field 'mCommentTv'", TextView.class);
    view_tv_game_comment = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a rapid double tap reaches onViewClicked once.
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
    AllCommentFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener stops the fragment and the button from keeping
    // references to each other.
    target.mRcvComment = null;
    target.mCommentTv = null;
    view_tv_game_comment.setOnClickListener(null);
    view_tv_game_comment = null;
  }
}
