/*
 * Connects the award text and selection icon fields of SelectAwardAdapter.ViewHolder to their
 * views by id, and fails at once if either view is missing or has the wrong type. unbind clears
 * both fields and the target, and a second call throws an IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class SelectAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAwardAdapter.ViewHolder target;

  @UiThread
  public SelectAwardAdapter$ViewHolder_ViewBinding(SelectAwardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAwardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAward = null;
    target.ivSelect = null;
  }
}
