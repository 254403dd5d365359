/*
 * Lists the user's game accounts. The presenter and MyGameAccountModel are built by hand from
 * AppComponent's parts, with no Dagger component. The first onResume asks the presenter for
 * accounts, and the answer comes back through showAccountList, showEmpty or showError. A copy
 * button puts an account's name and password on the clipboard, and tapping a row opens
 * VipErrorActivity for that game.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.contract.MyGameAccountContract;
import com.dalsalor.guardian.mvp.model.MyGameAccountModel;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.presenter.MyGameAccountPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.AccountAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 我的游戏账号: the user's accounts on the games' platforms; copy one's account and password, or tap
 * it to report a wrong VIP level for that game (VipErrorActivity).
 */
public class MyGameAccountActivity extends BaseActivity<MyGameAccountPresenter> implements MyGameAccountContract.MyGameAccountModel2 {
    private AccountAdapter adapter;
    /**
     * Set on the first onResume, so returning to this screen, for example from VipErrorActivity,
     * does not load the list again.
     */
    private boolean loaded;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Assigned directly instead of injected; the activity is passed in as the presenter's
        // view.
        mPresenter = new MyGameAccountPresenter(
                new MyGameAccountModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application()),
                this, appComponent.rxErrorHandler(), appComponent.application(),
                appComponent.imageLoader(), appComponent.appManager());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_uc_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.game_account_title);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView hint = (TextView) findViewById(R.id.tv_list_hint);
        hint.setText(R.string.game_account_hint);
        hint.setVisibility(View.VISIBLE);
        RecyclerView list = (RecyclerView) findViewById(R.id.rcv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // No initial data, so the list is empty until the first result arrives.
        adapter = new AccountAdapter(this, R.layout.rcv_my_game_account_item, null, "0");
        adapter.bindToRecyclerView(list);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the copy button has an effect; other child clicks are ignored.
                if (view.getId() == R.id.btn_game_account_copy) {
                    MyAccountResult.Result.Account item = adapter.getData().get(position);
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip holds the account and password joined by one space, e.g. "player01
                    // abc123".
                    cm.setPrimaryClip(ClipData.newPlainText("account", item.getAccount() + " " + item.getPassword()));
                    showMessage(getString(R.string.game_account_copied));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                MyAccountResult.Result.Account item = adapter.getData().get(position);
                // VipErrorActivity receives the row's gameId and gameName as extras.
                launchActivity(new Intent(MyGameAccountActivity.this, VipErrorActivity.class)
                        .putExtra("gameId", item.getGameid()).putExtra("gameName", item.getGamename()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the presenter opens the login screen from the resumed activity when no one is logged in
        if (!loaded) {
            loaded = true;
            // Loaded from onResume and not from initData, so the request is made only once the
            // activity is in the resumed state.
            mPresenter.loadAccounts("", false);
        }
    }

    @Override
    public void showAccountList(List<MyAccountResult.Result.Account> accounts, boolean isCacheIfExist) {
        adapter.setNewData(accounts);
    }

    @Override
    public void showEmpty() {
        // A null list clears the rows and lets the empty view show.
        adapter.setNewData(null);
    }

    @Override
    public void showError(String message) {
        // Errors appear as the same info toast used for ordinary messages.
        showMessage(message);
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
}
