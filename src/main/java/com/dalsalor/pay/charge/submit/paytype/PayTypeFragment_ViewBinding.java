/*
 * Finds the payment-type screen's views in a source view tree and stores them in the
 * PayTypeFragment's fields. It also wires three option rows and the pay button to the fragment's
 * one onViewClicked(View) handler. The constructor does all the binding at once, and unbind
 * reverses it by nulling the fragment's fields and detaching the four listeners. Call unbind at
 * most once per binding, because a second call throws.
 */
package com.dalsalor.pay.charge.submit.paytype;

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

public class PayTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
   * bindings were already cleared.
   */
  private PayTypeFragment target;

  /**
   * These four views are kept only so unbind can remove their click listeners later; the
   * fragment's own fields are nulled separately.
   */
  private View rlWechatView;
  private View rlAliView;
  private View rlYueView;
  private View payBtnView;

  @UiThread
  public PayTypeFragment_ViewBinding(final PayTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.mIvWechatCheck = Utils.findRequiredViewAsType(source, R.id.iv_wechat_check, "field 'mIvWechatCheck'", ImageView.class);
    View view;
    // The row is looked up once as a plain View and then cast, so the same object gets both the
    // typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'mRlWechat' and method 'onViewClicked'");
    target.mRlWechat = Utils.castView(view, R.id.rl_wechat, "field 'mRlWechat'", RelativeLayout.class);
    rlWechatView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending.
    // Every clickable row passes the clicked view, so the fragment tells the rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'mIvAliCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'mRlAli' and method 'onViewClicked'");
    target.mRlAli = Utils.castView(view, R.id.rl_ali, "field 'mRlAli'", RelativeLayout.class);
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvYueCheck = Utils.findRequiredViewAsType(source, R.id.iv_yue_check, "field 'mIvYueCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yue, "field 'mRlYue' and method 'onViewClicked'");
    target.mRlYue = Utils.castView(view, R.id.rl_yue, "field 'mRlYue'", RelativeLayout.class);
    rlYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These display-only views get no listener, so unbind only has to null their fields on the
    // fragment.
    target.mTvGameCoinTips = Utils.findRequiredViewAsType(source, R.id.tv_gamecoin_tips, "field 'mTvGameCoinTips'", TextView.class);
    target.mTvGameCoin = Utils.findRequiredViewAsType(source, R.id.tv_gamecoin, "field 'mTvGameCoin'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mTvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue_show, "field 'mTvYue'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    // The pay button shares the same handler as the three rows and is distinguished by
    // R.id.btn_pay.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.btn_pay, "field 'mPayBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVoucherRecycler = Utils.findRequiredViewAsType(source, R.id.rcv_voucher, "field 'mVoucherRecycler'", RecyclerView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after the field is
    // nulled.
    PayTypeFragment target = this.target;
    // For example, a second unbind call finds the field already null and throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWechatCheck = null;
    target.mRlWechat = null;
    target.mIvAliCheck = null;
    target.mRlAli = null;
    target.mIvYueCheck = null;
    target.mRlYue = null;
    target.mTvGameCoinTips = null;
    target.mTvGameCoin = null;
    target.mTvPayAmount = null;
    target.mTvYue = null;
    target.mContainer = null;
    target.mPayBtn = null;
    target.mVoucherRecycler = null;
    target.mTvScore = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the fragment.
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    rlYueView.setOnClickListener(null);
    rlYueView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
