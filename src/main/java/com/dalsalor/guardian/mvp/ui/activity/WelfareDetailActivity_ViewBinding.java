/*
 * Connects WelfareDetailActivity's view fields to views found under a given root view, and sends
 * clicks from the back button, tip header, close icon and apply button to the activity's
 * onViewClicked. The constructor must run after the layout has been inflated, since each lookup
 * requires its view to exist. unbind undoes all of this exactly once; a second call throws
 * IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class WelfareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private WelfareDetailActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View closeView;

  private View commitView;

  private View headerView;

  @UiThread
  public WelfareDetailActivity_ViewBinding(final WelfareDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so one tap cannot open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_header, "field 'mHeaderLayout' and method 'onViewClicked'");
    target.mHeaderLayout = Utils.castView(view, R.id.rl_detail_header, "field 'mHeaderLayout'", RelativeLayout.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and type-checked in a single step.
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_tips, "field 'mTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_close, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.iv_detail_close, "field 'mCloseIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGameIconImg = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'mGameIconImg'", RoundImageView.class);
    target.mActivityTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_activity, "field 'mActivityTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTimeTv'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'rvList'", RecyclerView.class);
    target.mMeansTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_means, "field 'mMeansTv'", TextView.class);
    target.mSendTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_send_time, "field 'mSendTimeTv'", TextView.class);
    target.ll_detail_des = Utils.findRequiredViewAsType(source, R.id.ll_detail_des, "field 'll_detail_des'", LinearLayout.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_des, "field 'mDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.btn_detail_commit, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_content_title, "field 'mDetailTitleTv'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.ll_rebate_default = Utils.findRequiredViewAsType(source, R.id.ll_rebate_default, "field 'll_rebate_default'", LinearLayout.class);
    target.tv_rebate_content = Utils.findRequiredViewAsType(source, R.id.tv_rebate_content, "field 'tv_rebate_content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareDetailActivity target = this.target;
    // The target is read into a local before this.target is cleared, so the activity fields can
    // still be nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null; onViewClicked checks mHeaderLayout against
    // null before using it.
    target.mTitle = null;
    target.mBack = null;
    target.mHeaderLayout = null;
    target.mTipsTv = null;
    target.mCloseIv = null;
    target.mGameIconImg = null;
    target.mActivityTv = null;
    target.mTimeTv = null;
    target.rvList = null;
    target.mMeansTv = null;
    target.mSendTimeTv = null;
    target.ll_detail_des = null;
    target.mDesTv = null;
    target.mCommitTv = null;
    target.mDetailTitleTv = null;
    target.tv_game_name = null;
    target.ll_rebate_default = null;
    target.tv_rebate_content = null;
    target.price = null;
    target.tv_price = null;
    target.tv_fast = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
