package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import com.dalsalor.guardian.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PlatformPopHolder's category box by id; a layout without it throws during binding.
 */
public class PlatformPopHolder_ViewBinding implements Unbinder {
  private PlatformPopHolder target;

  @UiThread
  public PlatformPopHolder_ViewBinding(PlatformPopHolder target, View source) {
    this.target = target;

    target.gameType = Utils.findRequiredViewAsType(source, R.id.game_tab_btn, "field 'gameType'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformPopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameType = null;
  }
}
