/*
 * Butter Knife view binding for RebateListNewActivity. The constructor finds each bound view in
 * the source view, assigns it to the activity's fields and routes clicks on the back button and
 * tips row to onViewClicked; unbind reverses this.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class RebateListNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RebateListNewActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View topBackBtnView;

  private View rebateTipsView;

  @UiThread
  public RebateListNewActivity_ViewBinding(final RebateListNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    topBackBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_rebate, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_rebate_tips, "field 'mTipsLayout' and method 'onViewClicked'");
    target.mTipsLayout = Utils.castView(view, R.id.rl_rebate_tips, "field 'mTipsLayout'", RelativeLayout.class);
    rebateTipsView = view;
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
    RebateListNewActivity target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.mTipsLayout = null;

    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    rebateTipsView.setOnClickListener(null);
    rebateTipsView = null;
  }
}
