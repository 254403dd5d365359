/*
 * Wires ChangePayPwdActivity's title, back button, phone and code fields, two new-password fields,
 * submit button and the change_input_tv text to the layout. Clicks on back, submit and
 * change_input_tv all go to the one onViewClicked, which must tell them apart by view id. The
 * constructor fills the fields and attaches the listeners. unbind clears them and may run only
 * once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds the activity's views by id and routes the clickable views to onViewClicked; every view
 * is required, so a missing id in the layout throws during binding.
 */
public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  /**
   * One reference per clickable view, kept so unbind can take its listener off again.
   */
  private View view_top_back_btn;

  private View view_change_pay_btn;

  private View view_change_input_tv;

  @UiThread
  public ChangePayPwdActivity_ViewBinding(final ChangePayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    view_top_back_btn = view;
    // Debounced: a burst of taps on back yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are plain fields with no listener: the phone number, the verification code and the new
    // password twice.
    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.change_tel_et, "field 'mPhoneEd'", EditText.class);
    target.mCodeEd = Utils.findRequiredViewAsType(source, R.id.change_code_et, "field 'mCodeEd'", EditText.class);
    target.mNewPwdEd = Utils.findRequiredViewAsType(source, R.id.change_new_pay_pwd_ed, "field 'mNewPwdEd'", EditText.class);
    target.mNewPwd2Ed = Utils.findRequiredViewAsType(source, R.id.change_new_pay_pwd2_ed, "field 'mNewPwd2Ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_pay_btn, "field 'mChangePayBtn' and method 'onViewClicked'");
    target.mChangePayBtn = Utils.castView(view, R.id.change_pay_btn, "field 'mChangePayBtn'", Button.class);
    view_change_pay_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // change_input_tv is both stored in mInpuTv and routed to onViewClicked, so that method sees
    // three distinct view ids.
    view = Utils.findRequiredView(source, R.id.change_input_tv, "field 'mInpuTv' and method 'onViewClicked'");
    target.mInpuTv = Utils.castView(view, R.id.change_input_tv, "field 'mInpuTv'", TextView.class);
    view_change_input_tv = view;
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
    ChangePayPwdActivity target = this.target;
    // A second unbind finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mPhoneEd = null;
    target.mCodeEd = null;
    target.mNewPwdEd = null;
    target.mNewPwd2Ed = null;
    target.mChangePayBtn = null;
    target.mInpuTv = null;

    // Removing each listener drops the views' hold on the activity captured by the anonymous
    // listeners.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_change_pay_btn.setOnClickListener(null);
    view_change_pay_btn = null;
    view_change_input_tv.setOnClickListener(null);
    view_change_input_tv = null;
  }
}
