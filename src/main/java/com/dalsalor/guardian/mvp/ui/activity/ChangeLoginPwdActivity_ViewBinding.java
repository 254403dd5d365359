/*
 * Wires ChangeLoginPwdActivity's title, back button, three password fields and submit button to
 * the layout, and sends clicks on the back and submit views to the activity's onViewClicked. The
 * constructor fills the activity's fields and attaches the listeners. unbind reverses both and may
 * run only once per binding.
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
public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  /**
   * Held so unbind can remove the click listener set on this view.
   */
  private View view_top_back_btn;

  private View view_change_login_btn;

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    view_top_back_btn = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOldPwdEd = Utils.findRequiredViewAsType(source, R.id.change_old_login_pwd_ed, "field 'mOldPwdEd'", EditText.class);
    target.mNewPwdEd = Utils.findRequiredViewAsType(source, R.id.change_new_login_pwd_ed, "field 'mNewPwdEd'", EditText.class);
    target.mNewPwd2Ed = Utils.findRequiredViewAsType(source, R.id.change_new_login_pwd2_ed, "field 'mNewPwd2Ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_login_btn, "field 'mChangeLoginBtn' and method 'onViewClicked'");
    target.mChangeLoginBtn = Utils.castView(view, R.id.change_login_btn, "field 'mChangeLoginBtn'", Button.class);
    view_change_login_btn = view;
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
    // The target is read into a local and the field nulled first, so a second unbind fails fast
    // with IllegalStateException instead of clearing the views twice.
    ChangeLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mOldPwdEd = null;
    target.mNewPwdEd = null;
    target.mNewPwd2Ed = null;
    target.mChangeLoginBtn = null;

    // Each anonymous listener holds the activity, so the listeners are removed; left on the views,
    // they would keep the activity reachable after unbind.
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_change_login_btn.setOnClickListener(null);
    view_change_login_btn = null;
  }
}
