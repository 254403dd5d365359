/*
 * Connects a NickNameActivity to its layout by looking up the title text, back arrow, nickname
 * button and nickname edit field and storing them on the activity; unbind later clears them. The
 * back arrow and the nickname button both call the activity's onViewClicked with the clicked view,
 * so that method has to tell them apart by the view it receives.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.LimitEditText;

/**
 * Binds the activity's views by id and routes the clickable views to onViewClicked; every view
 * is required, so a missing id in the layout throws during binding.
 */
public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Kept apart from target.mBack so that unbind can still detach the listener after it has nulled
   * the activity's fields.
   */
  private View view_top_back_btn;

  private View view_nickename_btn;

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    view_top_back_btn = view;
    // The debouncing listener drops repeat taps that arrive before the main thread has run its
    // queued re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickename_btn, "field 'mNickNameBtn' and method 'onViewClicked'");
    target.mNickNameBtn = Utils.castView(view, R.id.nickename_btn, "field 'mNickNameBtn'", Button.class);
    view_nickename_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNickNameEd = Utils.findRequiredViewAsType(source, R.id.nickename_et, "field 'mNickNameEd'", LimitEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mNickNameBtn = null;
    target.mNickNameEd = null;

    view_top_back_btn.setOnClickListener(null);
    view_top_back_btn = null;
    view_nickename_btn.setOnClickListener(null);
    view_nickename_btn = null;
  }
}
