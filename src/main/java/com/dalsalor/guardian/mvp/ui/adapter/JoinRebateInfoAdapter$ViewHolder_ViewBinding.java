/*
 * Binds the seven views of a JoinRebateInfoAdapter.ViewHolder to its fields, each looked up by id
 * in the item view and checked for type, and clears them again on unbind.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class JoinRebateInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JoinRebateInfoAdapter.ViewHolder target;

  @UiThread
  public JoinRebateInfoAdapter$ViewHolder_ViewBinding(JoinRebateInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the item layout or the view has
    // another type; the quoted field name is used in that error message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_prize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tv_prize'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinRebateInfoAdapter.ViewHolder target = this.target;
    // A second unbind fails instead of passing silently; the target reference is dropped first so
    // this binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tv_status = null;
    target.tvContent = null;
    target.tv_num = null;
    target.tv_prize = null;
    target.tv = null;
    target.ll_title = null;
  }
}
