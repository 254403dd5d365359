/*
 * Lists the user's orders in pages through OrderHistoryPresenter. load asks for page mPage, and
 * the presenter answers through showOrderList, showEmpty or onLoadFailed. Each of these stops the
 * refresh spinner and tells the adapter whether more pages remain. A pull to refresh restarts at
 * page one and replaces the list, while scrolling to the end asks for the next page. A separate
 * request fetches the user's service contact, which the right title shows once it has arrived.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerOrderHistoryComponent;
import com.dalsalor.guardian.di.module.OrderHistoryModule;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenter;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import es.dmoral.toasty.Toasty;

/**
 * 充值记录: the user's orders (recharges, top-ups, purchases), newest first, ten a page; pull to
 * refresh, scroll to load the next page. The right title opens the customer service info.
 */
public class OrderHistoryActivity extends BaseActivity<OrderHistoryPresenter> implements OrderHistoryContract.OrderHistoryContractModel {
    /**
     * Kept as a string because that is how the presenter takes the page size; showOrderList parses
     * it back to measure a page.
     */
    private static final String PAGE_SIZE = "10";

    private SwipeRefreshLayout mRefresh;
    private BaseQuickAdapter<Map<String, Object>, BaseViewHolder> mAdapter;
    private UserServiceResult.DataBean mService;
    /**
     * The next page to request: load(false) resets it to 1 and every showOrderList advances it.
     */
    private int mPage = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderHistoryComponent.builder()
                .setAppComponent(appComponent)
                .setOrderHistoryModule(new OrderHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.pay_history);
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.pay_service);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.layout_right_title).setOnClickListener(v -> {
            // Until showUserService has stored the contact, a tap on the right title does nothing.
            if (mService != null) ServiceDialog.getInstance().show(this, mService);
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.order_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.rcv_order_history_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, Object> item) {
                // Each order is a raw map, so a missing key shows as the text null, or ¥null for
                // the amount, rather than failing.
                helper.setText(R.id.tv_order_game, String.valueOf(item.get("gamename")))
                        .setText(R.id.tv_order_amount, "¥" + item.get("amount"))
                        .setText(R.id.tv_order_id, String.valueOf(item.get("orderId")))
                        .setText(R.id.tv_order_status, String.valueOf(item.get("statusText")))
                        .setText(R.id.tv_order_time, String.valueOf(item.get("time")));
            }
        };
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.bindToRecyclerView(recyclerView);
        // Passing the recycler view lets the adapter call load(true) when the user scrolls near
        // the end.
        mAdapter.setOnLoadMoreListener(() -> load(true), recyclerView);
        mRefresh = (SwipeRefreshLayout) findViewById(R.id.order_refresh);
        mRefresh.setOnRefreshListener(() -> load(false));
        load(false);
        mPresenter.loadUserService(userId());
    }

    private String userId() {
        // With no stored user, the requests go out with an empty id instead of failing here.
        return GuardianApplication.getUserData() == null ? "" : GuardianApplication.getUserData().getId();
    }

    private void load(boolean more) {
        if (!more) mPage = 1;
        mPresenter.loadOrderHistory(userId(), mPage, PAGE_SIZE, more);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showOrderList(List list, boolean isLoadMore) {
        mRefresh.setRefreshing(false);
        if (isLoadMore) {
            mAdapter.addData(list);
        } else {
            mAdapter.setNewData(list);
        }
        // The counter moves on after both a refresh and a load-more. For example, a refresh that
        // returns page 1 leaves mPage at 2, so the next scroll asks for page 2.
        mPage++;
        // A short page ends paging. With a size of 10, a page of 7 rows shows the end footer,
        // while exactly 10 rows keeps load-more armed.
        if (list.size() < Integer.parseInt(PAGE_SIZE)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        mRefresh.setRefreshing(false);
        // An empty first page clears the list and shows the empty view; an empty later page only
        // ends paging and keeps the rows already shown.
        if (mPage == 1) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEmptyView(R.layout.rcv_empty_view);
        }
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void onLoadFailed() {
        mRefresh.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        mService = dataBean;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
