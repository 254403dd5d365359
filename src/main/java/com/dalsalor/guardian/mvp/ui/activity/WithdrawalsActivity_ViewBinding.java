/*
 * Wires WithdrawalsActivity's views from an inflated layout into the activity's fields and sends
 * clicks on three of them to one handler, and unbind undoes all of it. The constructor looks up
 * each id under source, checks its type and stores it on target. It also keeps the clickable views
 * itself so that unbind can detach their listeners later. The activity may use the fields only
 * between construction and unbind, and unbind may run just once per binding.
 */
package com.dalsalor.guardian.mvp.ui.activity;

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

/**
 * Binds the withdrawal form's views by id and routes back, submit and the records link to
 * onViewClicked; every view is required.
 */
public class WithdrawalsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and relies on that as its guard
   * against a second call.
   */
  private WithdrawalsActivity target;

  /**
   * Kept only so unbind can clear the back button's listener; the two fields below serve the same
   * purpose for their views.
   */
  private View view_top_back_btn;

  private View view_layout_right_title;

  private View view_btn_withdrawals;

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    // One debouncing listener is shared by all three clickable views, so onViewClicked must tell
    // them apart by the view it is passed, such as by its id. Debouncing ignores a click that
    // follows too closely on one already being handled.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // findRequiredView throws if the id is missing under source; the description text only appears
    // in that error message.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBackImg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, before any listener is attached.
    target.mBackImg = Utils.castView(view, R.id.top_back_btn, "field 'mBackImg'", ImageView.class);
    view_top_back_btn = view;
    view.setOnClickListener(click);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_right_title, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = Utils.castView(view, R.id.layout_right_title, "field 'mRightLayout'", LinearLayout.class);
    view_layout_right_title = view;
    view.setOnClickListener(click);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_balance, "field 'mBalanceTv'", TextView.class);
    target.mMoneyEd = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_money, "field 'mMoneyEd'", EditText.class);
    target.mAccountEd = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_account, "field 'mAccountEd'", EditText.class);
    target.mNickNameEd = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_nickname, "field 'mNickNameEd'", EditText.class);
    target.mPaypwdEd = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_paypwd, "field 'mPaypwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawals, "field 'mWithdrawlasBtn' and method 'onViewClicked'");
    target.mWithdrawlasBtn = Utils.castView(view, R.id.btn_withdrawals, "field 'mWithdrawlasBtn'", TextView.class);
    view_btn_withdrawals = view;
    view.setOnClickListener(click);
    target.mTextViewYue = Utils.findRequiredViewAsType(source, R.id.tv_app_yue, "field 'mTextViewYue'", TextView.class);
    target.tv_withdrawals_charge = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_charge, "field 'tv_withdrawals_charge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsActivity target = this.target;
    // A second unbind fails here instead of touching view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the activity must not
    // read them after unbind.
    target.mBackImg = null;
    target.mTitleTv = null;
    target.mRightLayout = null;
    target.mBalanceTv = null;
    target.mMoneyEd = null;
    target.mAccountEd = null;
    target.mNickNameEd = null;
    target.mPaypwdEd = null;
    target.mWithdrawlasBtn = null;
    target.mTextViewYue = null;
    target.tv_withdrawals_charge = null;

    // Detaching the shared listener stops it from calling onViewClicked on the activity once the
    // binding is cleared.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_layout_right_title.setOnClickListener(null);
    view_layout_right_title = null;
    view_btn_withdrawals.setOnClickListener(null);
    view_btn_withdrawals = null;
  }
}
