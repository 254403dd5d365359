/*
 * Fills CommitRebateActivity's twenty view fields from the layout and attaches listeners to back,
 * the edit-time icon, the right title text and btn_recycle, all calling the single onViewClicked.
 * Of these, btn_recycle is the only view attached without a field, so onViewClicked sees it only
 * by id. The constructor and unbind form a pair: unbind nulls every field, removes the four
 * listeners and throws if run a second time.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds the application form's views by id and routes its four clickable views to onViewClicked; every view is required, so a missing id in the layout throws during binding.
 */
public class CommitRebateActivity_ViewBinding implements Unbinder {
  private CommitRebateActivity target;

  /**
   * One view is held per attached listener, so unbind can remove each of the four.
   */
  private View topbackbtnView;

  private View ivedittimeView;

  private View tvrighttitleView;

  private View btnrecycleView;

  @UiThread
  public CommitRebateActivity_ViewBinding(final CommitRebateActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once and used both as the mBackImg field and as a click source;
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.top_back_btn, "field 'mBackImg'", ImageView.class);
    topbackbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layout containers and form fields are bound with no listener. findRequiredViewAsType
    // throws if an id is absent or the view has another type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLayout'", LinearLayout.class);
    target.mGameIconRImg = Utils.findRequiredViewAsType(source, R.id.img_game_icon, "field 'mGameIconRImg'", RoundImageView.class);
    target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameTv'", TextView.class);
    target.mAccountEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_account, "field 'mAccountEd'", EditText.class);
    target.mRoleEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_role, "field 'mRoleEd'", EditText.class);
    target.mServiceEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_service, "field 'mServiceEd'", EditText.class);
    target.mCommitTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'mCommitTimeTv'", TextView.class);
    target.mRebateTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_rebate_time, "field 'mRebateTimeLayout'", LinearLayout.class);
    // mCommitBtn is bound as a TextView and gets no listener here, so its taps are not routed
    // through this binding.
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.btn_rebate_commit, "field 'mCommitBtn'", TextView.class);
    target.mAccountTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'mAccountTipsTv'", TextView.class);
    target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingImg'", ImageView.class);
    // The edit-time icon is both the mEditTime field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_edit_time, "field 'mEditTime' and method 'onViewClicked'");
    target.mEditTime = Utils.castView(view, R.id.iv_edit_time, "field 'mEditTime'", ImageView.class);
    ivedittimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    // tv_right_title works the same way: it is kept in mRightTitleTv and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitleTv' and method 'onViewClicked'");
    target.mRightTitleTv = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitleTv'", TextView.class);
    tvrighttitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four fields use underscore names, and each quoted description must match its field,
    // since it appears in the error if the view is missing.
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // btn_recycle has no field; it is looked up only so that a click on it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_recycle, "method 'onViewClicked'");
    btnrecycleView = view;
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
    CommitRebateActivity target = this.target;
    // A repeated unbind throws IllegalStateException, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are cleared, so the activity no longer holds its views after unbinding.
    target.mBackImg = null;
    target.mScrollView = null;
    target.mContentLayout = null;
    target.mGameIconRImg = null;
    target.mGameNameTv = null;
    target.mAccountEd = null;
    target.mRoleEd = null;
    target.mServiceEd = null;
    target.mCommitTimeTv = null;
    target.mRebateTimeLayout = null;
    target.mCommitBtn = null;
    target.mAccountTipsTv = null;
    target.mLoadingImg = null;
    target.mEditTime = null;
    target.mTitleTv = null;
    target.mRightTitleTv = null;
    target.tv_fast = null;
    target.ll_remark = null;
    target.et_remark = null;
    target.tv_name = null;

    // Each listener is removed as well, since the anonymous listeners hold the activity.
    topbackbtnView.setOnClickListener(null);
    topbackbtnView = null;
    ivedittimeView.setOnClickListener(null);
    ivedittimeView = null;
    tvrighttitleView.setOnClickListener(null);
    tvrighttitleView = null;
    btnrecycleView.setOnClickListener(null);
    btnrecycleView = null;
  }
}
