/*
 * Connects BuyActivity to its layout. The constructor finds each view under source by id, checks
 * its type and stores it in an activity field. Seven views also get a listener that sends the
 * click to onViewClicked(View): the back button, the ptb, zfb and wx rows, the ptb charge and pay
 * buttons, and layout_right_title, which has a listener but no field. The other views are text
 * views, layouts, check images, a RecyclerView and eight edit fields, and they get no listener.
 * unbind nulls every field set here and removes the seven listeners.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.EditText;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds BuyActivity's views and routes its clicks to onViewClicked(View); unbind may run once.
 */
public class BuyActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null between the constructor and unbind. unbind sets it to null before anything
   * else.
   */
  private BuyActivity target;

  /**
   * Each of these seven fields keeps a clicked view only so that unbind can remove its listener;
   * layoutRightTitleView is the only reference to its view.
   */
  private View topBackBtnView;
  private View rlPtbView;
  private View rlZfbView;
  private View rlWxView;
  private View btnPtbChargeView;
  private View btnPayView;
  private View layoutRightTitleView;

  /**
   * Must run on the main thread. A required view that is missing from source or has the wrong
   * class throws here, and the field's name appears in the message.
   */
  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // The title only shows text, so it is looked up and cast in one call with no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // A clickable view with a field goes through four steps: it is found, cast into the field,
    // stored for unbind, and given its listener. The same steps repeat for each clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    topBackBtnView = view;
    // Debouncing drops a repeat click that arrives before the earlier one is handled. The handler
    // receives the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView comes from the id rcv_recent_game. The layout must keep that id, because
    // the lookup uses the id and not the field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_recent_game, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // The rl_ptb, rl_zfb and rl_wx rows all call the same onViewClicked, which is passed the
    // tapped row as its argument.
    view = Utils.findRequiredView(source, R.id.rl_ptb, "field 'mRlPtb' and method 'onViewClicked'");
    target.mRlPtb = Utils.castView(view, R.id.rl_ptb, "field 'mRlPtb'", RelativeLayout.class);
    rlPtbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlZfb' and method 'onViewClicked'");
    target.mRlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mRlwx' and method 'onViewClicked'");
    target.mRlwx = Utils.castView(view, R.id.rl_wx, "field 'mRlwx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the product name field, every view is bound with no listener.
    target.mTvPlatformTips = Utils.findRequiredViewAsType(source, R.id.tv_platform_tips, "field 'mTvPlatformTips'", TextView.class);
    target.mrlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mrlTips'", RelativeLayout.class);
    target.mRlShowDiscount = Utils.findRequiredViewAsType(source, R.id.rl_show_discount, "field 'mRlShowDiscount'", RelativeLayout.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mtvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'mtvFirstDiscount'", TextView.class);
    target.mtvRefillDiscount = Utils.findRequiredViewAsType(source, R.id.tv_refill_discount, "field 'mtvRefillDiscount'", TextView.class);
    target.mIvZfbCheck = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'mIvZfbCheck'", ImageView.class);
    target.mIvPtbCheck = Utils.findRequiredViewAsType(source, R.id.iv_ptb_check, "field 'mIvPtbCheck'", ImageView.class);
    target.mivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'mivWxCheck'", ImageView.class);
    // These eight lookups each require an EditText or one of its subclasses; any other view class
    // makes castView throw.
    target.mServiceEd = Utils.findRequiredViewAsType(source, R.id.et_pay_service, "field 'mServiceEd'", EditText.class);
    target.mRoleNameEd = Utils.findRequiredViewAsType(source, R.id.et_pay_rolename, "field 'mRoleNameEd'", EditText.class);
    target.mRemarkEd = Utils.findRequiredViewAsType(source, R.id.et_td_remark, "field 'mRemarkEd'", EditText.class);
    target.mQQEd = Utils.findRequiredViewAsType(source, R.id.et_td_qq, "field 'mQQEd'", EditText.class);
    target.mNumberEd = Utils.findRequiredViewAsType(source, R.id.et_td_number, "field 'mNumberEd'", EditText.class);
    target.mEtSecretPassword = Utils.findRequiredViewAsType(source, R.id.et_secret_password, "field 'mEtSecretPassword'", EditText.class);
    target.mGameNameEd = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'mGameNameEd'", EditText.class);
    target.mProductNameEd = Utils.findRequiredViewAsType(source, R.id.et_game_product_name, "field 'mProductNameEd'", EditText.class);
    // Both buttons are cast to TextView, so the layout may hold a TextView or any subclass of it
    // under btn_ptb_charge and btn_pay.
    view = Utils.findRequiredView(source, R.id.btn_ptb_charge, "field 'mBtnPtbCharge' and method 'onViewClicked'");
    target.mBtnPtbCharge = Utils.castView(view, R.id.btn_ptb_charge, "field 'mBtnPtbCharge'", TextView.class);
    btnPtbChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_right_title only gets a click listener. No field is set, and the view is kept here
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.layout_right_title, "method 'onViewClicked'");
    layoutRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    // The local copy is used for clearing after this.target is nulled, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, 27 in all, so the activity keeps no views
    // through these fields.
    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.mTvAccount = null;
    target.mTvAmount = null;
    target.mRlPtb = null;
    target.mRlZfb = null;
    target.mRlwx = null;
    target.mTvPlatformTips = null;
    target.mrlTips = null;
    target.mRlShowDiscount = null;
    target.mTvFirst = null;
    target.mtvFirstDiscount = null;
    target.mtvRefillDiscount = null;
    target.mIvZfbCheck = null;
    target.mIvPtbCheck = null;
    target.mivWxCheck = null;
    target.mServiceEd = null;
    target.mRoleNameEd = null;
    target.mRemarkEd = null;
    target.mQQEd = null;
    target.mNumberEd = null;
    target.mEtSecretPassword = null;
    target.mGameNameEd = null;
    target.mProductNameEd = null;
    target.mBtnPtbCharge = null;
    target.mBtnPay = null;

    // Each listener holds the activity through the captured target, so removing it lets the view
    // drop the activity. Nulling the stored references then lets this binding drop the views too.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    rlPtbView.setOnClickListener(null);
    rlPtbView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    btnPtbChargeView.setOnClickListener(null);
    btnPtbChargeView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    layoutRightTitleView.setOnClickListener(null);
    layoutRightTitleView = null;
  }
}
