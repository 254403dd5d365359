/*
 * Fills MainActivity's fields from the source view by id: the fragment container, the icon, label
 * and clickable row of each of six tabs, the root layout, the service button and two dot views.
 * The six tab rows and the service image each get a debouncing listener forwarding to the single
 * onViewClicked. Those seven views are also kept in this binding's own fields. unbind reverses
 * both steps: it clears every activity field, removes the seven listeners and drops the target,
 * and it refuses a second call.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds the main shell's tab bar, container, service button and red dots by id, and routes the
 * six tabs and the service button to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as released.
   */
  private MainActivity target;

  /**
   * Each of the seven view fields holds a clicked view only so unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View viewLlHome;

  private View viewLlCharge;

  private View viewLlComments;

  private View viewLlGame;

  private View viewLlUser;

  private View viewMainServiceImg;

  private View viewLlCategory;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts. A view of another class fails with an error
    // naming the field, just as a missing id does.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // Each tab row is looked up once as a View and cast to RelativeLayout for the field. The same
    // object keeps its listener in viewLlHome.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", RelativeLayout.class);
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tab forwards to the same method, so onViewClicked must branch on v.getId() to pick
        // the tab.
        target.onViewClicked(v);
      }
    });
    // The charge, comments, game, user and category tabs repeat the home tab's pattern: icon and
    // label as fields only, and the row as both field and click source.
    target.mIvCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge, "field 'mLlCharge' and method 'onViewClicked'");
    target.mLlCharge = Utils.castView(view, R.id.ll_charge, "field 'mLlCharge'", RelativeLayout.class);
    viewLlCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvComments = Utils.findRequiredViewAsType(source, R.id.iv_comments, "field 'mIvComments'", ImageView.class);
    target.mTvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mTvComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'mLlComments' and method 'onViewClicked'");
    target.mLlComments = Utils.castView(view, R.id.ll_comments, "field 'mLlComments'", RelativeLayout.class);
    viewLlComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'mIvGame'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
    target.mLlGame = Utils.castView(view, R.id.ll_game, "field 'mLlGame'", RelativeLayout.class);
    viewLlGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'mLlUser' and method 'onViewClicked'");
    target.mLlUser = Utils.castView(view, R.id.ll_user, "field 'mLlUser'", RelativeLayout.class);
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is bound as a field but gets no listener.
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", LinearLayout.class);
    // The service image is the one clickable view that is not a tab row; it follows the same
    // field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.main_service_img, "field 'mServiceImg' and method 'onViewClicked'");
    target.mServiceImg = Utils.castView(view, R.id.main_service_img, "field 'mServiceImg'", ImageView.class);
    viewMainServiceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both dots are bound as plain Views with no type check, so any view class in the layout will
    // do.
    target.mMessagePoint = Utils.findRequiredView(source, R.id.message_point, "field 'mMessagePoint'");
    target.mForumPoint = Utils.findRequiredView(source, R.id.message_forum_point, "field 'mForumPoint'");
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'mLlCategory' and method 'onViewClicked'");
    target.mLlCategory = Utils.castView(view, R.id.ll_category, "field 'mLlCategory'", RelativeLayout.class);
    viewLlCategory = view;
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
    // Copied to a local so the activity's fields can be cleared after this.target is set to null.
    MainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no view references after
    // unbind.
    target.mContainer = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mIvCharge = null;
    target.mTvCharge = null;
    target.mLlCharge = null;
    target.mIvComments = null;
    target.mTvComments = null;
    target.mLlComments = null;
    target.mIvGame = null;
    target.mTvGame = null;
    target.mLlGame = null;
    target.mIvUser = null;
    target.mTvUser = null;
    target.mLlUser = null;
    target.mActivityMain = null;
    target.mServiceImg = null;
    target.mMessagePoint = null;
    target.mForumPoint = null;
    target.mIvCategory = null;
    target.mTvCategory = null;
    target.mLlCategory = null;

    // Clearing listeners stops the views from holding listeners that reach back to the activity.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlCharge.setOnClickListener(null);
    viewLlCharge = null;
    viewLlComments.setOnClickListener(null);
    viewLlComments = null;
    viewLlGame.setOnClickListener(null);
    viewLlGame = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewMainServiceImg.setOnClickListener(null);
    viewMainServiceImg = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
  }
}
