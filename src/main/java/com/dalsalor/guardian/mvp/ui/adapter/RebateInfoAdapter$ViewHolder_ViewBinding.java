/*
 * Binds the five TextView fields of RebateInfoAdapter.ViewHolder to views under a row's root and
 * clears them on unbind. The constructor looks up each view by id and fails if it is missing or is
 * not a TextView. unbind nulls all the fields and may run only once per binding.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class RebateInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RebateInfoAdapter.ViewHolder target;

  @UiThread
  public RebateInfoAdapter$ViewHolder_ViewBinding(RebateInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when the view is missing or has
    // the wrong type.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_prize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tv_prize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tv = null;
    target.tvContent = null;
    target.tv_num = null;
    target.tv_prize = null;
  }
}
