/*
 * Connects AccountActivity to its layout. The constructor finds each view under source by id and
 * stores it in the activity's field. Clicks on the avatar, the nickname, login and pay rows, the
 * back button and the quit button all go to the one onViewClicked(View) method. The views that get
 * a listener are also kept here so that unbind can remove those listeners. unbind clears the
 * activity's fields and listeners, and it can only run once: the first call sets target to null
 * and a second call throws IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

/**
 * Binds the activity's views by id and routes the clickable views to onViewClicked; every view
 * is required, so a missing id in the layout throws during binding.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and cleared at the start of unbind; a null value marks the
   * bindings as already cleared.
   */
  private AccountActivity target;

  /**
   * This field and the next five keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view_account_icon_img;

  private View view_account_nickname_layout;

  private View view_account_login_layout;

  private View view_account_pay_layout;

  private View view_top_back_btn;

  private View view_btn_quit;

  /**
   * Must run on the main thread because it touches views.
   */
  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception text if the
    // id is missing. castView then checks that the view is a RoundImageView.
    view = Utils.findRequiredView(source, R.id.account_icon_img, "field 'mRoundImg' and method 'onViewClicked'");
    target.mRoundImg = Utils.castView(view, R.id.account_icon_img, "field 'mRoundImg'", RoundImageView.class);
    view_account_icon_img = view;
    // DebouncingOnClickListener drops a repeat click that comes before the earlier one is handled,
    // so a double tap reaches onViewClicked once. The handler receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text views get no listener, so each is found and cast in one call.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.account_username_tv, "field 'mUserNameTv'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.account_nickname_tv, "field 'mNickNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_nickname_layout, "field 'mNikeNameLayout' and method 'onViewClicked'");
    target.mNikeNameLayout = Utils.castView(view, R.id.account_nickname_layout, "field 'mNikeNameLayout'", RelativeLayout.class);
    view_account_nickname_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_layout, "field 'mLoginLayout' and method 'onViewClicked'");
    target.mLoginLayout = Utils.castView(view, R.id.account_login_layout, "field 'mLoginLayout'", RelativeLayout.class);
    view_account_login_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_pay_layout, "field 'mPayLayout' and method 'onViewClicked'");
    target.mPayLayout = Utils.castView(view, R.id.account_pay_layout, "field 'mPayLayout'", RelativeLayout.class);
    view_account_pay_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    view_top_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_quit is only clickable. No activity field is set, so view_btn_quit is the only reference
    // to it here.
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClicked'");
    view_btn_quit = view;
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
    AccountActivity target = this.target;
    // Taking a local copy and clearing this.target first makes a second unbind fail at once
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoundImg = null;
    target.mUserNameTv = null;
    target.mNickNameTv = null;
    target.mNikeNameLayout = null;
    target.mLoginLayout = null;
    target.mPayLayout = null;
    target.mTitle = null;
    target.mBack = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners stops a view that outlives the activity from keeping it reachable.
    view_account_icon_img.setOnClickListener(null);
    view_account_icon_img = null;
    view_account_nickname_layout.setOnClickListener(null);
    view_account_nickname_layout = null;
    view_account_login_layout.setOnClickListener(null);
    view_account_login_layout = null;
    view_account_pay_layout.setOnClickListener(null);
    view_account_pay_layout = null;
    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_btn_quit.setOnClickListener(null);
    view_btn_quit = null;
  }
}
