/*
 * Looks up the activity's views inside a root view, stores each in a field of the activity, and
 * sends clicks on the back, history, search and pay views to the activity's single onViewClicked
 * handler. The constructor must run before unbind, and unbind may run only once. The binding keeps
 * the target and the four clickable views so that unbind can null the activity's fields and detach
 * every listener it attached.
 */
package com.dalsalor.pay.charge.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.pay.widget.RoundImageView;

/**
 * Keeps the bound activity and the four views that received listeners, so unbinding can undo
 * exactly what the constructor set up.
 */
public class DiscountChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private DiscountChargeActivity target;

  /**
   * Each of these four fields holds one view that was given a click listener, kept only so unbind
   * can remove that listener later.
   */
  private View view2131297452;

  private View view2131297820;

  private View view2131296400;

  private View view2131296399;

  @UiThread
  public DiscountChargeActivity_ViewBinding(DiscountChargeActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountChargeActivity_ViewBinding(final DiscountChargeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error raised when the id is missing or the view
    // has the wrong type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    // Found once as a plain View and then cast, because the same view serves both as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.top_back_btn, "field 'mBackImg'", ImageView.class);
    view2131297452 = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which must tell the source apart by the clicked
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mHistoryTv' and method 'onViewClicked'");
    target.mHistoryTv = Utils.castView(view, R.id.tv_right_title, "field 'mHistoryTv'", TextView.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored for the activity to fill in; none of them gets a listener.
    target.mTvGamename = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGamename'", TextView.class);
    target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvPlatformName'", TextView.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.imv_game_icon, "field 'mGameIcon'", ImageView.class);
    target.mPlatformIcon = Utils.findRequiredViewAsType(source, R.id.rimv_platform_icon, "field 'mPlatformIcon'", RoundImageView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_check_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mTvScoreTips = Utils.findRequiredViewAsType(source, R.id.tv_score_tips, "field 'mTvScoreTips'", TextView.class);
    target.mTvGameCoinTips = Utils.findRequiredViewAsType(source, R.id.tv_gamecoin_tips, "field 'mTvGameCoinTips'", TextView.class);
    target.mTvGameCoin = Utils.findRequiredViewAsType(source, R.id.tv_gamecoin, "field 'mTvGameCoin'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_pay, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_search, "field 'mBtnToSearch' and method 'onViewClicked'");
    target.mBtnToSearch = Utils.castView(view, R.id.btn_to_search, "field 'mBtnToSearch'", ImageView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'mBtnToPay' and method 'onViewClicked'");
    target.mBtnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'mBtnToPay'", TextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tvTips3, "field 'tvTips3'", TextView.class);
    target.mTipesLaytout = Utils.findRequiredViewAsType(source, R.id.ll_charge_tipes, "field 'mTipesLaytout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountChargeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding itself no longer refers to the activity even while the
    // remaining steps run.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mTitleTv = null;
    target.mBackImg = null;
    target.mHistoryTv = null;
    target.mTvGamename = null;
    target.mTvPlatformName = null;
    target.mGameIcon = null;
    target.mPlatformIcon = null;
    target.mTvDiscount = null;
    target.mTvAccount = null;
    target.mEtAmount = null;
    target.mTvScoreTips = null;
    target.mTvGameCoinTips = null;
    target.mTvGameCoin = null;
    target.mTvAmount = null;
    target.mBtnToSearch = null;
    target.mBtnToPay = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.mTipesLaytout = null;

    // Each anonymous listener captures the activity, so a view still referenced elsewhere would
    // keep the activity alive unless its listener is removed here.
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
