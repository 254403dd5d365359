/*
 * Shows the gifts the user has claimed, using an adapter declared inline and a presenter built by
 * hand from AppComponent's parts. initData sets up the list and requests the gifts at once. The
 * result arrives in showGiftList, while showEmpty and onLoadFailed both clear the list so the
 * empty view shows. Each row's copy button puts that gift's code on the clipboard.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.MyGiftModel;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult.Gift;
import com.dalsalor.guardian.mvp.presenter.MyGiftPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 我的礼包: the gifts the user has claimed, each with its code to copy.
 */
public class MyGiftActivity extends BaseActivity<MyGiftPresenter> implements MyGiftContract.MyGiftModel2 {
    private BaseQuickAdapter<Gift, BaseViewHolder> adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new MyGiftPresenter(
                new MyGiftModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application()),
                this, appComponent.rxErrorHandler(), appComponent.application(),
                appComponent.imageLoader(), appComponent.appManager());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_uc_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.my_gift_title);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.rcv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Built with null data, so the list starts empty until showGiftList supplies rows.
        adapter = new BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.rcv_my_gift_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, Gift item) {
                helper.setText(R.id.tv_gift_name, item.getName())
                        .setText(R.id.tv_gift_game, item.getGamename())
                        .setText(R.id.tv_gift_content, item.getContent())
                        .setText(R.id.tv_gift_code, getString(R.string.my_gift_code, item.getCode()));
                // Without this registration, taps on the copy button would never reach the
                // item-child listener below.
                helper.addOnClickListener(R.id.btn_gift_copy);
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The only child view registered is the copy button, so no check on the view id is
                // needed here.
                cm.setPrimaryClip(ClipData.newPlainText("gift", adapter.getData().get(position).getCode()));
                showMessage(getString(R.string.my_gift_copied));
            }
        });
        // all games ("" as the key word); the user is who signed in
        mPresenter.loadGifts("", GuardianApplication.isLogin() ? GuardianApplication.getUserData().getId() : "", false);
    }

    /**
     * Accepts a raw List and passes it unchecked to an adapter of Gift, so the presenter has to
     * deliver Gift items.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void showGiftList(List gifts, boolean isCacheIfExist) {
        adapter.setNewData(gifts);
    }

    @Override
    public void showEmpty() {
        adapter.setNewData(null);
    }

    @Override
    public void onLoadFailed() {
        adapter.setNewData(null);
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
