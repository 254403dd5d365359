/*
 * Builds the user centre from the stored user record and four presenter requests, and routes its
 * rows to their pages. setupFragmentComponent builds UserCenterPresenter by hand from the
 * AppComponent's parts, and initView binds every id in ROWS to onClick. refresh runs on resume or
 * when the tab is shown: it fills the header from GuardianApplication's user, then asks the
 * presenter for fresh data. The presenter answers through the VipContract.View2 methods, which
 * update the balance, VIP line, message dot and score.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.UserCenterModel;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.UserCenterPresenter;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.BuyActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.integration.mvp.ui.activity.GradeTaskActivity;
import com.dalsalor.integration.mvp.ui.activity.IntegralShopActivity;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import org.simple.eventbus.EventBus;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * The user centre tab (FragmentFactory tab 3): the stored user's avatar and nickname, and from the
 * server the balance, VIP level, score and new-message dot; each row opens its page, the balance
 * the purchase page. Logged out, the header, the balance and every row open the login screen; the
 * share row asks MainActivity for its share popup.
 */
public class UserCenterFragment extends BaseFragment<UserCenterPresenter> implements VipContract.View2, View.OnClickListener {
    /**
     * Parallel to PAGES: the row at index i opens PAGES[i], so both arrays must keep the same
     * length and order; each holds 13 entries.
     */
    private static final int[] ROWS = {R.id.uc_header, R.id.uc_row_message, R.id.uc_row_share, R.id.uc_row_withdraw,
            R.id.uc_row_game_account, R.id.uc_row_gift, R.id.uc_row_grade, R.id.uc_row_comment, R.id.uc_row_friends,
            R.id.uc_row_download, R.id.uc_row_order, R.id.uc_row_integral, R.id.tv_user_balance};
    /**
     * tv_user_balance, last in ROWS, pairs with BuyActivity, last here.
     */
    private static final Class<?>[] PAGES = {AccountActivity.class, MessageCenterActivity.class, MyShareActivity.class,
            WithdrawalsActivity.class, MyGameAccountActivity.class, MyGiftActivity.class, GradeTaskActivity.class,
            MyCommentActivity.class, MyFriendsActivity.class, MyDownloadActivity.class, OrderHistoryActivity.class,
            IntegralShopActivity.class, BuyActivity.class};
    private ImageView mIconImg;
    private TextView mNickNameTv;
    private TextView mVipTv;
    private TextView mBalanceTv;
    private TextView mScoreTv;
    private View mMessageDot;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // No Dagger component is built here. The presenter and its model are constructed directly
        // from the AppComponent's repository manager, Gson, application, error handler, image
        // loader and app manager.
        mPresenter = new UserCenterPresenter(
                new UserCenterModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application()),
                this, appComponent.rxErrorHandler(), appComponent.application(),
                appComponent.imageLoader(), appComponent.appManager());
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        mIconImg = (ImageView) view.findViewById(R.id.iv_user_icon);
        mNickNameTv = (TextView) view.findViewById(R.id.tv_user_nickname);
        mVipTv = (TextView) view.findViewById(R.id.tv_user_vip);
        mBalanceTv = (TextView) view.findViewById(R.id.tv_user_balance);
        mScoreTv = (TextView) view.findViewById(R.id.tv_user_score);
        mMessageDot = view.findViewById(R.id.iv_message_dot);
        // Every ROWS id must exist in fragment_user_center, or findViewById returns null and
        // setOnClickListener throws.
        for (int id : ROWS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // MainActivity opens its share popup (or the login screen) on this bus tag.
        view.findViewById(R.id.uc_row_share_app).setOnClickListener(v -> EventBus.getDefault().post("", "share_app"));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments kept by hiding still receive onResume along with their activity, so this check
        // keeps a hidden tab from reloading.
        if (!isHidden()) {
            refresh();
        }
    }

    /** MainActivity shows and hides the tabs rather than resuming them. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the tab again reloads it, covering the tab switches that onResume does not
            // see.
            refresh();
        }
    }

    private void refresh() {
        UserDataBean user = GuardianApplication.getUserData();
        // The dot is hidden before any request, so a stale dot does not outlive a logout;
        // showVipSwitch turns it back on.
        mMessageDot.setVisibility(View.GONE);
        // A null user or one with an empty id counts as logged out: placeholders are shown, and
        // the method returns before any server call.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            mNickNameTv.setText(R.string.uc_login_hint);
            mVipTv.setText("");
            mBalanceTv.setText(getString(R.string.uc_balance, "0"));
            mScoreTv.setText(getString(R.string.uc_score, "0"));
            mIconImg.setImageResource(R.drawable.user_icon);
            return;
        }
        // An empty nickname falls back to the phone number. An empty stored balance shows as "0"
        // until showBalance replaces it.
        mNickNameTv.setText(TextUtils.isEmpty(user.getNickname()) ? user.getPhone() : user.getNickname());
        mBalanceTv.setText(getString(R.string.uc_balance, TextUtils.isEmpty(user.getBalance()) ? "0" : user.getBalance()));
        // The avatar is fetched only for a non-empty icon URL, with the default icon as
        // placeholder and on error. With no URL, the ImageView keeps what it already shows.
        if (!TextUtils.isEmpty(user.getIcon())) {
            AppComponent appComponent = ((App) getActivity().getApplication()).getAppComponent();
            appComponent.imageLoader().loadImage(getActivity(), ImageConfigImpl.builder().url(user.getIcon())
                    .placeholder(R.drawable.user_icon).errorPic(R.drawable.user_icon).imageView(mIconImg).build());
        }
        // These four requests run on every refresh, and their results come back through the View2
        // methods below.
        mPresenter.loadUserInfo();
        mPresenter.loadVipInfo();
        mPresenter.signIn();
        mPresenter.submitUserInfo();
    }

    @Override
    public void onClick(View v) {
        // The loop finds the tapped id's index and opens the page at that index in PAGES, or
        // LoginActivity when logged out; for example, tapping tv_user_balance (index 12) opens
        // BuyActivity. The ids are distinct, so one tap launches one page.
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == v.getId()) {
                Class<?> page = GuardianApplication.isLogin() ? PAGES[i] : LoginActivity.class;
                launchActivity(new Intent(getActivity(), page));
            }
        }
    }

    @Override
    public void showBalance(String balance) {
        // Replaces the balance that refresh took from the stored user.
        mBalanceTv.setText(getString(R.string.uc_balance, balance));
    }

    @Override
    public void showVipInfo(GetVipResult.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Without a next level, only the level shows. Otherwise two spaces and uc_vip_next, filled
        // with the next level and the amount needed, follow it: level "V2", next "V3", need "100"
        // gives "V2  " plus that string. A null bean leaves the line unchanged.
        String next = TextUtils.isEmpty(dataBean.getNextLevel()) ? ""
                : "  " + getString(R.string.uc_vip_next, dataBean.getNextLevel(), dataBean.getNeed());
        mVipTv.setText(dataBean.getLevel() + next);
    }

    /** The new-message dot: the server answers code 0 while there are unread messages. */
    @Override
    public void showVipSwitch(boolean b) {
        mMessageDot.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /** UserCenterPresenter.submitUserInfo hands the user's score (getAppuserScore) here. */
    @Override
    public void showAwardError(String score) {
        mScoreTv.setText(getString(R.string.uc_score, score));
    }

    @Override
    public void showVipError(String message) {
        showMessage(message);
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
    }

    @Override
    public void showUserAwards(List<UserAwardResult.DataBean> dataBeans) {
    }

    @Override
    public void toastMessage(String s) {
        showMessage(s);
    }

    @Override
    public void showMessage(String message) {
        // A null activity, as when a reply lands after the fragment has detached, or an empty
        // message shows no toast.
        if (getActivity() != null && !TextUtils.isEmpty(message)) {
            Toasty.info(getActivity().getApplicationContext(), message).show();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
