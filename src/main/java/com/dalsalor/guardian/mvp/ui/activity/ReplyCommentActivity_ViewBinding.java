/*
 * Connects ReplyCommentActivity to its layout. The constructor assigns nine view fields of the
 * activity and attaches debounced listeners to three clickable views: back, header like and send.
 * These three are not fields of the activity, so this class keeps them itself. unbind clears the
 * activity's fields and detaches the three listeners, and a second unbind throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ReplyCommentActivity's views by id and routes its clicks; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class ReplyCommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null once unbind runs.
   */
  private ReplyCommentActivity target;

  /**
   * The clickable views are kept only here, since the activity has no fields for them, so that
   * unbind can detach their listeners.
   */
  private View view_top_back_btn;

  private View view_ll_reply_upvote;

  private View view_tv_send;

  @UiThread
  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_nickname, "field 'mNicknameTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mContentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'mTimeTv'", TextView.class);
    target.mUpvoteIv = Utils.findRequiredViewAsType(source, R.id.iv_reply_upvote, "field 'mUpvoteIv'", ImageView.class);
    target.mUpvoteCountTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_upvote_count, "field 'mUpvoteCountTv'", TextView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_empty, "field 'mEmptyTv'", TextView.class);
    target.mReplyRcv = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'mReplyRcv'", RecyclerView.class);
    target.mReplyEt = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'mReplyEt'", EditText.class);
    // The description names only the method, because this view is not stored in a field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    view_top_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reply_upvote, "method 'onViewClicked'");
    view_ll_reply_upvote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view_tv_send = view;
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
    ReplyCommentActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNicknameTv = null;
    target.mContentTv = null;
    target.mTimeTv = null;
    target.mUpvoteIv = null;
    target.mUpvoteCountTv = null;
    target.mEmptyTv = null;
    target.mReplyRcv = null;
    target.mReplyEt = null;
    // The listeners capture target, so removing them lets the activity be released.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_ll_reply_upvote.setOnClickListener(null);
    view_ll_reply_upvote = null;
    view_tv_send.setOnClickListener(null);
    view_tv_send = null;
  }
}
