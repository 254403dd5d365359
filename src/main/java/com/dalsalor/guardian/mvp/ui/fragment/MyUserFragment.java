/*
 * Shows how many users the logged-in user's share has brought in, as a header count over a paged
 * user list. initData reads the user id and asks MyUserPresenter for the share summary and for
 * page 1; the load-more listener raises page and asks for the next page with the flag set. Replies
 * arrive through showEarnings, showShareUsers, showEmpty and onLoadFailed, which set the rows and
 * the adapter's load-more footer. Paging works as in the earnings tab, but the list adapter is
 * declared inline rather than as a separate class.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerMyUserComponent;
import com.dalsalor.guardian.di.module.MyUserModule;
import com.dalsalor.guardian.mvp.contract.MyUserContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult.User;
import com.dalsalor.guardian.mvp.presenter.MyUserPresenter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 我的用户 (in MyShareActivity): how many users the share link brought, and their list, ten a page.
 */
public class MyUserFragment extends BaseFragment<MyUserPresenter> implements MyUserContract.MyUserContractModel {
    private static final int PAGE_SIZE = 10;
    /**
     * The 1-based page last requested. It is raised before each load-more request and read by
     * showEmpty to tell an empty first page from an exhausted list.
     */
    private int page = 1;
    private String userId;
    private TextView mHeaderTv;
    private BaseQuickAdapter<User, BaseViewHolder> adapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyUserComponent.builder()
                .setAppComponent(appComponent)
                .setMyUserModule(new MyUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_list, container, false);
        mHeaderTv = (TextView) view.findViewById(R.id.tv_share_list_header);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.rcv_share_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows a user's nickname, phone and creation time from the
        // ShareUserListResult.User item.
        adapter = new BaseQuickAdapter<User, BaseViewHolder>(R.layout.rcv_my_user_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, User item) {
                helper.setText(R.id.tv_my_user_nickname, item.getNickname())
                        .setText(R.id.tv_my_user_phone, item.getPhone())
                        .setText(R.id.tv_my_user_time, item.getCreate_time());
            }
        };
        adapter.bindToRecyclerView(list);
        // The empty layout shows whenever the adapter holds no rows, which is how showEmpty's
        // setNewData(null) becomes visible.
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mPresenter.loadShareUsers(userId, userId, String.valueOf(page), true);
            }
        }, list);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Logged out, the id is an empty string and both requests still go out with it; the same
        // id fills both leading parameters.
        userId = GuardianApplication.isLogin() ? GuardianApplication.getUserData().getId() : "";
        mPresenter.loadShareEarnings(userId, userId);
        mPresenter.loadShareUsers(userId, userId, String.valueOf(page), false);
    }

    @Override
    public void showEarnings(ShareEarningsResult result) {
        if (result.getData() != null) {
            // Only the count is used from the share summary, filling the my_user_count format;
            // with no data the header is left as it was.
            mHeaderTv.setText(getString(R.string.my_user_count, result.getData().getCount()));
        }
    }

    /** isCacheIfExist comes back as given: true for a further page. */
    @SuppressWarnings("unchecked")
    @Override
    public void showShareUsers(List users, boolean isCacheIfExist) {
        // The raw List is passed to the adapter unchecked, so the presenter must hand over User
        // items or binding a row fails.
        if (isCacheIfExist) {
            adapter.addData(users);
        } else {
            adapter.setNewData(users);
        }
        // Fewer than 10 users, for example 4 on page 3, ends paging; a full page of 10 re-arms
        // load-more for another request.
        if (users.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        // Page 1 with no users clears the list and shows the empty layout; a later empty page
        // keeps the rows and only ends paging.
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
        // A failed request ends load-more, so no further page is asked for after an error.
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
