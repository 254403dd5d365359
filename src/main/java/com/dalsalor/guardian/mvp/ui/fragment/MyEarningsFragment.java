/*
 * Shows the logged-in user's share commissions as a header with the total and count over a paged
 * list. initData reads the user id and asks MyEarningsPresenter for the summary and for page 1;
 * scrolling to the list's end raises page and asks for the next page with the load-more flag set.
 * Replies come back through showEarnings, showEarningsList, showEmpty and onLoadFailed, which set
 * the rows and switch the adapter's load-more footer between complete and ended. The page counter
 * is the state shared between the listener and those replies.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.MyEarningsComponent;
import com.dalsalor.guardian.di.module.MyEarningsModule;
import com.dalsalor.guardian.mvp.contract.MyEarningsContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.presenter.MyEarningsPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.EarningsAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 我的收益 (in MyShareActivity): the commission total and the commissions, ten a page.
 */
public class MyEarningsFragment extends BaseFragment<MyEarningsPresenter> implements MyEarningsContract.MyEarningsView2 {
    /**
     * Compared against each page's row count: a page with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The 1-based page last requested. The load-more listener raises it before each request, and
     * showEmpty reads it to tell a first page from a later one.
     */
    private int page = 1;
    private String userId;
    private TextView mHeaderTv;
    private EarningsAdapter adapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        MyEarningsComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MyEarningsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_list, container, false);
        mHeaderTv = (TextView) view.findViewById(R.id.tv_share_list_header);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.rcv_share_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EarningsAdapter(getActivity(), R.layout.rcv_my_earnings_item, null);
        adapter.bindToRecyclerView(list);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mPresenter.loadEarningsList(userId, userId, String.valueOf(page), true);
            }
        }, list);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Logged out, the id is an empty string, and both requests still go out with it.
        userId = GuardianApplication.isLogin() ? GuardianApplication.getUserData().getId() : "";
        // The same id fills both of the presenter's leading parameters, here and in every list
        // request.
        mPresenter.loadEarningsSummary(userId, userId);
        mPresenter.loadEarningsList(userId, userId, String.valueOf(page), false);
    }

    @Override
    public void showEarnings(ShareEarningsResult result) {
        if (result.getData() != null) {
            // Total and count fill the my_earnings_total format in that order; with no data the
            // header keeps its earlier text.
            mHeaderTv.setText(getString(R.string.my_earnings_total, result.getData().getTotal(), result.getData().getCount()));
        }
    }

    @Override
    public void showEarningsList(List<ShareEarningsListResult.DataBeanX.DataBean> list, boolean isLoadMore) {
        // isLoadMore echoes the flag the request was made with: a later page is appended, and a
        // first page replaces whatever is shown.
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        // For example, 7 rows on page 2 end paging and the footer shows there is no more. Exactly
        // 10 rows re-arm load-more, and if the next page then comes back empty, showEmpty ends it.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        // An empty first page clears the list so the empty layout set in initView shows; an empty
        // later page keeps the rows and only ends paging.
        if (page == 1) {
            adapter.setNewData(null);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void onLoadFailed() {
        // A failed request ends load-more, so the listener asks for no further pages after an
        // error.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
