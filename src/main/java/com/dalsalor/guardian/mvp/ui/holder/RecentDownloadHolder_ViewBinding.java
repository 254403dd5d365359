package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds RecentDownloadHolder's views by id; every view is required, so a missing id in the
 * layout throws during binding.
 */
public class RecentDownloadHolder_ViewBinding implements Unbinder {
  private RecentDownloadHolder target;

  @UiThread
  public RecentDownloadHolder_ViewBinding(RecentDownloadHolder target, View source) {
    this.target = target;

    target.mRcvGameIcon = Utils.findRequiredViewAsType(source, R.id.rcv_game_icon, "field 'mRcvGameIcon'", ImageView.class);
    target.mRcvGameName = Utils.findRequiredViewAsType(source, R.id.rcv_game_name, "field 'mRcvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentDownloadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGameIcon = null;
    target.mRcvGameName = null;
  }
}
