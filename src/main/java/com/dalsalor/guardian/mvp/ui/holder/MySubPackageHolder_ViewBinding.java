/*
 * Fills MySubPackageHolder's five view fields from an inflated row and clears them again. The
 * constructor looks up each id under source and stores the typed view on the target. unbind nulls
 * the same fields and drops the target, so a second unbind throws.
 */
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
 * Binds MySubPackageHolder's views by id; every view is required, so a missing id in the layout
 * throws during binding.
 */
public class MySubPackageHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind reads this as its marker that the bindings are already
   * cleared.
   */
  private MySubPackageHolder target;

  @UiThread
  public MySubPackageHolder_ViewBinding(MySubPackageHolder target, View source) {
    this.target = target;

    target.mDownloadGameIconImg = Utils.findRequiredViewAsType(source, R.id.download_game_icon_img, "field 'mDownloadGameIconImg'", ImageView.class);
    target.mTvDownloadChannel = Utils.findRequiredViewAsType(source, R.id.tv_download_channel, "field 'mTvDownloadChannel'", TextView.class);
    target.mTvDownloadGameName = Utils.findRequiredViewAsType(source, R.id.tv_download_game_name, "field 'mTvDownloadGameName'", TextView.class);
    target.mTvDownloadTime = Utils.findRequiredViewAsType(source, R.id.tv_download_time, "field 'mTvDownloadTime'", TextView.class);
    target.mTvDownloadTips = Utils.findRequiredViewAsType(source, R.id.tv_download_tips, "field 'mTvDownloadTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubPackageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mDownloadGameIconImg = null;
    target.mTvDownloadChannel = null;
    target.mTvDownloadGameName = null;
    target.mTvDownloadTime = null;
    target.mTvDownloadTips = null;
  }
}
