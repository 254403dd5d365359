package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SearchGameHolder's views by id; every view is required, so a missing id in the layout
 * throws during binding.
 */
public class SearchGameHolder_ViewBinding implements Unbinder {
  private SearchGameHolder target;

  @UiThread
  public SearchGameHolder_ViewBinding(SearchGameHolder target, View source) {
    this.target = target;

    target.mRcvEssenceIcon = Utils.findRequiredViewAsType(source, R.id.rcv_essence_icon, "field 'mRcvEssenceIcon'", ImageView.class);
    target.mIsFirstTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_isfirst, "field 'mIsFirstTv'", ImageView.class);
    target.mVcodeTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_vcode, "field 'mVcodeTv'", TextView.class);
    target.mRcvEssenceName = Utils.findRequiredViewAsType(source, R.id.rcv_essence_name, "field 'mRcvEssenceName'", TextView.class);
    target.mRcvSize = Utils.findRequiredViewAsType(source, R.id.rcv_essence_size, "field 'mRcvSize'", TextView.class);
    target.mSearchProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mSearchProfit'", TextView.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.rcv_game_service_layout, "field 'mServiceLayout'", LinearLayout.class);
    target.mTimeValuesTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_time, "field 'mTimeValuesTv'", TextView.class);
    target.mServiceTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_service, "field 'mServiceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvEssenceIcon = null;
    target.mIsFirstTv = null;
    target.mVcodeTv = null;
    target.mRcvEssenceName = null;
    target.mRcvSize = null;
    target.mSearchProfit = null;
    target.mServiceLayout = null;
    target.mTimeValuesTv = null;
    target.mServiceTv = null;
  }
}
