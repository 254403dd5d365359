/*
 * Runs two presenters side by side. The injected MySharePresenter fetches the share link, and a
 * hand-built ShareProfitPresenter fetches the commission summary; this activity destroys the
 * second one itself. initData binds the views, creates or recovers the two tab fragments, shows
 * the users tab and requests the profit summary; the first onResume requests the link. Switching
 * tabs shows one fragment and hides the other in a single transaction, and recolours the two tab
 * labels.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMyShareComponent;
import com.dalsalor.guardian.di.module.MyShareModule;
import com.dalsalor.guardian.mvp.contract.MyShareContract;
import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.ShareProfitModel;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.dalsalor.guardian.mvp.presenter.MySharePresenter;
import com.dalsalor.guardian.mvp.presenter.ShareProfitPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 我的分享: the user's share link (copied on tap), the commission summary, and two tabs: the users
 * gained by sharing and the commissions earned from them.
 */
public class MyShareActivity extends BaseActivity<MySharePresenter>
        implements MyShareContract.MyShareContractModel, ShareProfitContract.View2, View.OnClickListener {
    /**
     * Created here rather than injected, so onDestroy must call its onDestroy.
     */
    private ShareProfitPresenter profitPresenter;
    private TextView mLinkTv;
    private TextView mProfitTv;
    private Fragment usersFragment;
    private Fragment earningsFragment;
    /**
     * Ensures the share link is requested only on the first onResume.
     */
    private boolean loaded;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyShareComponent.builder()
                .setAppComponent(appComponent)
                .setMyShareModule(new MyShareModule(this))
                .build()
                .inject(this);
        profitPresenter = new ShareProfitPresenter(
                new ShareProfitModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application()),
                this, appComponent.rxErrorHandler(), appComponent.application(),
                appComponent.imageLoader(), appComponent.appManager());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.my_share_title);
        mLinkTv = (TextView) findViewById(R.id.tv_share_link);
        mProfitTv = (TextView) findViewById(R.id.tv_share_profit);
        // A single listener serves these four views; onClick tells them apart by id.
        for (int id : new int[]{R.id.top_back_btn, R.id.btn_copy_link, R.id.tab_my_user, R.id.tab_my_earnings}) {
            findViewById(id).setOnClickListener(this);
        }
        // After the activity is recreated, the fragment manager already holds both fragments under
        // these tags. Reusing them avoids stacking a second pair in the same container.
        usersFragment = getSupportFragmentManager().findFragmentByTag("tab_users");
        earningsFragment = getSupportFragmentManager().findFragmentByTag("tab_earnings");
        // If either fragment is missing, a new pair is added to fl_my_share with the earnings
        // fragment hidden.
        if (usersFragment == null || earningsFragment == null) {
            usersFragment = new MyUserFragment();
            earningsFragment = new MyEarningsFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_my_share, usersFragment, "tab_users")
                    .add(R.id.fl_my_share, earningsFragment, "tab_earnings")
                    .hide(earningsFragment)
                    .commit();
        }
        // Starts on the users tab even when recovered fragments were in another state.
        selectTab(true);
        profitPresenter.loadShareProfit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the presenter opens the login screen from the resumed activity when no one is logged in
        if (!loaded) {
            loaded = true;
            mPresenter.loadShareInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            finish();
        } else if (id == R.id.btn_copy_link) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the link view currently shows, which is empty until showShareInfo
            // has run.
            cm.setPrimaryClip(ClipData.newPlainText("share", mLinkTv.getText()));
            showMessage(getString(R.string.my_share_copied));
        } else {
            // Every remaining id is one of the two tabs, and any id other than tab_my_user selects
            // earnings.
            selectTab(id == R.id.tab_my_user);
        }
    }

    private void selectTab(boolean users) {
        // Hiding instead of replacing keeps both fragments and their loaded lists alive across tab
        // switches.
        getSupportFragmentManager().beginTransaction()
                .show(users ? usersFragment : earningsFragment)
                .hide(users ? earningsFragment : usersFragment)
                .commit();
        ((TextView) findViewById(R.id.tab_my_user)).setTextColor(getResources().getColor(users ? R.color.colorPrimary : R.color.text_second));
        ((TextView) findViewById(R.id.tab_my_earnings)).setTextColor(getResources().getColor(users ? R.color.text_second : R.color.colorPrimary));
    }

    @Override
    public void showShareInfo(BaseResult result) {
        mLinkTv.setText(result.getData());
    }

    @Override
    public void showShareProfit(ShareProfitResult value) {
        ShareProfitResult.DataBean d = value.getData();
        // A result with no data leaves the summary text as it was.
        if (d != null) {
            // The arguments fill my_share_profit in this order: rate, invited count, total.
            mProfitTv.setText(getString(R.string.my_share_profit, d.getRate(), d.getInvited(), d.getTotal()));
        }
    }

    @Override
    public void showShareError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void toastMessage(String message) {
        showMessage(message);
    }

    /**
     * Required by ShareProfitContract.View2; this screen does nothing with these three callbacks.
     */
    @Override
    public void showSubmitResult(BaseResult value) {
    }

    @Override
    public void startWaiting() {
    }

    @Override
    public void showShareResult(int position, String title) {
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The hand-built presenter is destroyed after super.onDestroy, which handles the injected
        // one.
        profitPresenter.onDestroy();
    }
}
