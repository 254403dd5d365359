/*
 * Paged list of the user's past withdrawals with a summary header. initData fetches page 1 with
 * the refresh flag set, then builds the adapter, inflates the header whose five text views receive
 * the summary fields, and wires pull-to-refresh and load-more. The page counter is shared state:
 * pull-to-refresh resets it to 1 and load-more increments it before each request. The presenter
 * replies through showWithdrawalsList with data, startWaiting when no more data remains, and
 * stopWaiting on a failed request.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerWithdrawalsRecordComponent;
import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsRecordPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.WithdrawalsRecordAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreWhiteView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class WithdrawalsRecordActivity extends BaseActivity<WithdrawalsRecordPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, WithdrawalsListContract.View2 {

    @BindView(R.id.top_back_btn)ImageView mBackImg;
    @BindView(R.id.top_title_tv)TextView mTitleTv;
    @BindView(R.id.withdrawals_rev)RecyclerView mRecyclerView;
    @BindView(R.id.withdrawals_refresh)SwipeRefreshLayout mRefreshLayout;

    /**
     * 1-based index of the most recently requested page; sent to the presenter as a string.
     */
    private int page = 1;
    private String userId;
    private WithdrawalsRecordAdapter adapter;
    private View headerView;
    TextView countTv;
    TextView successTv;
    TextView totalTv;
    TextView getTv;
    TextView giveTv;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawalsRecordComponent
                .builder()
                .appComponent(appComponent)
                .withdrawalsRecordModule(new WithdrawalsRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        // Requires user data to be present in the application before this screen opens.
        userId = GuardianApplication.getUserData().getId();
        mTitleTv.setText(R.string.string_withdrawls_record_title);
        // true marks a request whose reply replaces the list; load-more passes false so its reply
        // is appended.
        mPresenter.getWithdrawalsList(userId,page+"",true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new WithdrawalsRecordAdapter(this);
        // Inflated without a parent, so root layout params from the XML are not applied; the
        // header scrolls as the adapter's first row.
        headerView = LayoutInflater.from(this).inflate(R.layout.rcv_withdrawals_header,null);
        countTv = headerView.findViewById(R.id.tv_w_count);
        successTv = headerView.findViewById(R.id.tv_w_suc);
        totalTv = headerView.findViewById(R.id.tv_w_total);
        getTv = headerView.findViewById(R.id.tv_get);
        giveTv = headerView.findViewById(R.id.tv_give);
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomNoMoreWhiteView());
        // Must come before setEmptyView below, which inflates the empty layout against the bound
        // RecyclerView.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so the request asks for the next page, e.g. 2
                // after the first load.
                page++;
                mPresenter.getWithdrawalsList(userId, page + "",false);
            }
        },mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.top_back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void showWithdrawalsList(List<WithdrawalItem> data, boolean refresh,String wns,String total,String succeeded,String received,String gave) {
        // Returns early when the bound views are no longer set.
        if(null == mRefreshLayout)
            return;
        // A null or empty page changes neither the header nor the list.
        if(null == data || data.size()<=0){
            return;
        }
        totalTv.setText(TextUtils.isEmpty(total)?"":total);
        successTv.setText(TextUtils.isEmpty(succeeded)?"":succeeded);
        countTv.setText(TextUtils.isEmpty(wns)?"":wns);
        getTv.setText(TextUtils.isEmpty(received)?"":received);
        giveTv.setText(TextUtils.isEmpty(gave)?"":gave);
        // Refresh replaces the rows, re-enables load-more that startWaiting or stopWaiting may
        // have turned off, and stops the spinner; otherwise rows are appended and the footer
        // leaves its loading state.
        if(refresh){
            adapter.setNewData(data);
            adapter.setEnableLoadMore(true);
            mRefreshLayout.setRefreshing(false);
        }else{
            adapter.addData(data);
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void toastMessage(String msg) {

    }

    /**
     * Ends both spinners and shows the no-more-data footer; load-more is disabled only if a load
     * was in progress.
     */
    @Override
    public void startWaiting() {
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
        if(adapter.isLoading()){
            adapter.setEnableLoadMore(false);
        }
        adapter.loadMoreEnd();
    }

    /**
     * Failure path: stops both spinners and disables load-more if it was loading; a later refresh
     * turns load-more back on.
     */
    @Override
    public void stopWaiting() {
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
        if(adapter.isLoading()){
            adapter.setEnableLoadMore(false);
        }
        toastMessage("网络异常");
    }




    @Override
    public void onRefresh() {
        // Restarts from page 1; the refresh flag makes the reply replace the rows rather than
        // append to them.
        page = 1;
        mPresenter.getWithdrawalsList(userId,page+"",true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
