package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.TextView;
import com.dalsalor.guardian.R;
import net.wujingchao.android.view.SimpleTagImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SearchHotCommnetHolder's views by id; every view is required, so a missing id in
 * the layout throws during binding.
 */
public class SearchHotCommnetHolder_ViewBinding implements Unbinder {
  private SearchHotCommnetHolder target;

  @UiThread
  public SearchHotCommnetHolder_ViewBinding(final SearchHotCommnetHolder target, View source) {
    this.target = target;

    target.mRcvEssenceIcon = Utils.findRequiredViewAsType(source, R.id.rcv_hotcomment_game_icon, "field 'mRcvEssenceIcon'", SimpleTagImageView.class);
    target.mRcvEssenceName = Utils.findRequiredViewAsType(source, R.id.rcv_hotcomment_game_name, "field 'mRcvEssenceName'", TextView.class);
    target.mRcvEssenceDescribe = Utils.findRequiredViewAsType(source, R.id.rcv_hotcomment_game_describe, "field 'mRcvEssenceDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotCommnetHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvEssenceIcon = null;
    target.mRcvEssenceName = null;
    target.mRcvEssenceDescribe = null;
  }
}
