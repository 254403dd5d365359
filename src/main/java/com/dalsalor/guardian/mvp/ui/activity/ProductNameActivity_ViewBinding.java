/*
 * Connects a ProductNameActivity to its layout. The constructor finds the header views, title bar,
 * collapsing toolbar, tabs, scroll view and goods list by id and assigns them to the activity's
 * fields, and unbind clears them again. The service icon, the more text and the download button
 * share one debouncing listener, which hands the clicked view to the activity's onViewClicked.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the product page's views by id and routes the service icon, the download button and the
 * "more" servers text to onViewClicked; every view is required.
 */
public class ProductNameActivity_ViewBinding implements Unbinder {
  private ProductNameActivity target;

  /**
   * The three clickable views are kept here, not read back from the activity, because unbind nulls
   * the activity's fields before it detaches the listeners.
   */
  private View serviceView;

  private View moreView;

  private View downloadView;

  @UiThread
  public ProductNameActivity_ViewBinding(final ProductNameActivity target, View source) {
    this.target = target;

    View view;
    // One instance serves all three views, so onViewClicked gets only the view and must tell them
    // apart by it. The debounce also drops a fast second tap on any of them.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.mGameIconImg = Utils.findRequiredViewAsType(source, R.id.iv_product_game_icon, "field 'mGameIconImg'", ImageView.class);
    target.mImgGameBlur = Utils.findRequiredViewAsType(source, R.id.img_game_blur, "field 'mImgGameBlur'", ImageView.class);
    target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_game_name, "field 'mGameNameTv'", TextView.class);
    target.mGameDescTv = Utils.findRequiredViewAsType(source, R.id.tv_product_game_desc, "field 'mGameDescTv'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mHeaderLayout'", AutoRelativeLayout.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.img_product_name_service, "field 'mServiceImg' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so a layout that puts a different
    // widget under this id fails here.
    target.mServiceImg = Utils.castView(view, R.id.img_product_name_service, "field 'mServiceImg'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(click);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_more_tv, "field 'mServiceMoreTv' and method 'onViewClicked'");
    target.mServiceMoreTv = Utils.castView(view, R.id.goods_more_tv, "field 'mServiceMoreTv'", TextView.class);
    moreView = view;
    view.setOnClickListener(click);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopLayout'", Toolbar.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_game_info, "field 'mToolBar'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_gameinfo, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_comment_title, "field 'mTabLayout'", TabLayout.class);
    // The download control is bound as a TextView, so any TextView subclass in the layout, such as
    // a Button, fits.
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onViewClicked'");
    target.mBtnDownload = Utils.castView(view, R.id.btn_download, "field 'mBtnDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(click);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ObservableScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductNameActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields below after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameIconImg = null;
    target.mImgGameBlur = null;
    target.mGameNameTv = null;
    target.mGameDescTv = null;
    target.mHeaderLayout = null;
    target.mServiceImg = null;
    target.mTitle = null;
    target.mServiceMoreTv = null;
    target.mTopLayout = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mBtnDownload = null;
    target.mScrollview = null;
    target.recyclerView = null;

    // Detaching the listeners removes the views' last path back to the activity, which the shared
    // listener holds.
    serviceView.setOnClickListener(null);
    serviceView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
