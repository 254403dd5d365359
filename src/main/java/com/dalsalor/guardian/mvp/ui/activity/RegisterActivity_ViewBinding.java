/*
 * Connects RegisterActivity to its layout. The constructor finds each view by id, assigns it to a
 * field of the activity, and gives the six clickable views one debounced listener that calls
 * onViewClicked with the tapped view. It keeps its own references to those six views so unbind can
 * later detach their listeners and clear all of the activity's view fields. unbind may run only
 * once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the activity's views by id and routes the clickable views to onViewClicked; every view
 * is required, so a missing id in the layout throws during binding.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, and a null here is what marks the bindings as
   * cleared.
   */
  private RegisterActivity target;

  /**
   * The six clickable views are held separately from the activity's fields so unbind can still
   * reach them after those fields are nulled.
   */
  private View view_top_back_btn;

  private View view_vertify_input_tv;

  private View view_vertify_clause_chb;

  private View view_vertify_clause_tv;

  private View view_vertify_register_btn;

  private View view_ll_bg;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that is thrown when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    // castView throws if the view found under top_back_btn is not an ImageView.
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    view_top_back_btn = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    target.mVertifyTelEt = Utils.findRequiredViewAsType(source, R.id.vertify_tel_et, "field 'mVertifyTelEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vertify_input_tv, "field 'mVertifyInputTv' and method 'onViewClicked'");
    target.mVertifyInputTv = Utils.castView(view, R.id.vertify_input_tv, "field 'mVertifyInputTv'", TextView.class);
    view_vertify_input_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVertifyCodeEt = Utils.findRequiredViewAsType(source, R.id.vertify_code_et, "field 'mVertifyCodeEt'", EditText.class);
    target.mPasswordVerifyEt = Utils.findRequiredViewAsType(source, R.id.password_verify_et, "field 'mPasswordVerifyEt'", EditText.class);
    // The checkbox's click also goes to onViewClicked, as well as toggling its checked state.
    view = Utils.findRequiredView(source, R.id.vertify_clause_chb, "field 'mClauseBox' and method 'onViewClicked'");
    target.mClauseBox = Utils.castView(view, R.id.vertify_clause_chb, "field 'mClauseBox'", CheckBox.class);
    view_vertify_clause_chb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vertify_clause_tv, "field 'mClauseTv' and method 'onViewClicked'");
    target.mClauseTv = Utils.castView(view, R.id.vertify_clause_tv, "field 'mClauseTv'", TextView.class);
    view_vertify_clause_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vertify_register_btn, "field 'mVertifyRegisterBtn' and method 'onViewClicked'");
    target.mVertifyRegisterBtn = Utils.castView(view, R.id.vertify_register_btn, "field 'mVertifyRegisterBtn'", Button.class);
    view_vertify_register_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Even the background layout is clickable and shares the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'll_bg' and method 'onViewClicked'");
    target.ll_bg = Utils.castView(view, R.id.ll_bg, "field 'll_bg'", AutoLinearLayout.class);
    view_ll_bg = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so they no longer point at views after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mVertifyTelEt = null;
    target.mVertifyInputTv = null;
    target.mVertifyCodeEt = null;
    target.mPasswordVerifyEt = null;
    target.mClauseBox = null;
    target.mClauseTv = null;
    target.mVertifyRegisterBtn = null;
    target.ll_bg = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_vertify_input_tv.setOnClickListener(null);
    view_vertify_input_tv = null;
    view_vertify_clause_chb.setOnClickListener(null);
    view_vertify_clause_chb = null;
    view_vertify_clause_tv.setOnClickListener(null);
    view_vertify_clause_tv = null;
    view_vertify_register_btn.setOnClickListener(null);
    view_vertify_register_btn = null;
    view_ll_bg.setOnClickListener(null);
    view_ll_bg = null;
  }
}
