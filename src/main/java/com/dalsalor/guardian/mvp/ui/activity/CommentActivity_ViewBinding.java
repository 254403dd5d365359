/*
 * Connects CommentActivity's title, publish text, game name, five rating bars, text field and
 * picture grid to the layout. The back button has no field and is looked up only for its click.
 * The constructor sets every field and both listeners; unbind clears them once, and a second call
 * throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CommentActivity's views by id and routes its clicks; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View view_top_back_btn;

  /**
   * These references are held only so unbind can detach the listeners.
   */
  private View view_tv_right_title;

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    // The publish text is both the mCommitTv field, which setCommitEnabled toggles, and a click
    // source handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.tv_right_title, "field 'mCommitTv'", TextView.class);
    view_tv_right_title = view;
    // Debounced, so a rapid double tap on publish reaches onViewClicked once rather than
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGameTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_game, "field 'mGameTv'", TextView.class);
    target.mEmbodimentRb = Utils.findRequiredViewAsType(source, R.id.rb_embodiment, "field 'mEmbodimentRb'", RatingBar.class);
    target.mFlowRb = Utils.findRequiredViewAsType(source, R.id.rb_flow, "field 'mFlowRb'", RatingBar.class);
    target.mPlayRb = Utils.findRequiredViewAsType(source, R.id.rb_play, "field 'mPlayRb'", RatingBar.class);
    target.mVisionRb = Utils.findRequiredViewAsType(source, R.id.rb_vision, "field 'mVisionRb'", RatingBar.class);
    target.mStoryRb = Utils.findRequiredViewAsType(source, R.id.rb_story, "field 'mStoryRb'", RatingBar.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mContentEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // This view is looked up only to attach the click listener; onViewClicked finishes the
    // activity when it is tapped.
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
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw instead of running on released views.
    this.target = null;

    target.mTitleTv = null;
    target.mCommitTv = null;
    target.mGameTv = null;
    target.mEmbodimentRb = null;
    target.mFlowRb = null;
    target.mPlayRb = null;
    target.mVisionRb = null;
    target.mStoryRb = null;
    target.mContentEt = null;
    target.mRecyclerView = null;
    // Detaching the listeners releases the activity held by each anonymous listener.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_tv_right_title.setOnClickListener(null);
    view_tv_right_title = null;
  }
}
