/*
 * Fills thirteen view fields of UploadFriendsActivity from the given root view and sets them back
 * to null on unbind. No click listeners are attached here, so unbind only clears fields. The
 * activity may use these fields only between the constructor's return and unbind, since they are
 * null before and after that span. A second unbind throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.AmountView;

/**
 * Binds the post screen's views by id; its clicks are set in code. Every view is required, so a
 * missing id in the layout throws during binding.
 */
public class UploadFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private UploadFriendsActivity target;

  @UiThread
  public UploadFriendsActivity_ViewBinding(UploadFriendsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from the layout
    // or the view there is not of the given class.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // The view at ll_game_msg must be a RelativeLayout or a subclass of it, since the cast is
    // checked against that class.
    target.mGameMsgLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_game_msg, "field 'mGameMsgLinearLayout'", RelativeLayout.class);
    target.mCheckGameTv = Utils.findRequiredViewAsType(source, R.id.tv_check_game, "field 'mCheckGameTv'", TextView.class);
    target.mGameIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mGameIconImageView'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.mGameNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameTextView'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    // top_back_btn must be an ImageView here, because it is cast to that class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'btnBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mAskLayout = Utils.findRequiredViewAsType(source, R.id.layout_upload_ask, "field 'mAskLayout'", RelativeLayout.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_friends_money, "field 'mMoneyTv'", TextView.class);
    // AmountView is the app's own widget, and the view at amount_view must be an instance of it.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFriendsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.mEtComment = null;
    target.mGameMsgLinearLayout = null;
    target.mCheckGameTv = null;
    target.mGameIconImageView = null;
    target.btnDelete = null;
    target.mGameNameTextView = null;
    target.mTitle = null;
    target.mRightTitle = null;
    target.btnBack = null;
    target.mRecyclerView = null;
    target.mAskLayout = null;
    target.mMoneyTv = null;
    target.amountView = null;
  }
}
