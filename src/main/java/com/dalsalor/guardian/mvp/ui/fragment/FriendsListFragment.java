package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * What the forum's paged lists share (posts, follows, fans, followed games): ten rows a page, the
 * next page when the list's end shows, and a reload of the first page after the answer to a
 * like or (un)follow sent from a row.
 */
public abstract class FriendsListFragment<P extends IPresenter, T> extends BaseFragment<P> {
    static final int PAGE_SIZE = 10;
    /** The argument naming the game whose circle a list shows. */
    static final String GAME_ID = "gameId";
    RecyclerView mRecyclerView;
    BaseQuickAdapter<T, BaseViewHolder> adapter;
    int page = 1;
    /** A like or (un)follow was sent: its answer reloads the list. */
    boolean acting;

    static Bundle gameArgs(String gameId) {
        Bundle args = new Bundle();
        args.putString(GAME_ID, gameId);
        return args;
    }

    abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** Asks the presenter for one page; refresh says whether it replaces the list. */
    abstract void request(int page, boolean refresh);

    /** A tap on a row's follow, like or game view. */
    abstract void onRowAction(View view, T row);

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = createAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(page + 1, false);
            }
        }, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                acting = true;
                onRowAction(view, adapter.getData().get(position));
            }
        });
        refresh();
    }

    void refresh() {
        load(1, true);
    }

    private void load(int page, boolean refresh) {
        this.page = page;
        request(page, refresh);
    }

    void show(List<T> rows, boolean refresh) {
        if (refresh) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        if (rows.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /** No (more) rows: an empty first page empties the list. */
    public void showEmpty() {
        if (page == 1) {
            adapter.setNewData(null);
        }
        adapter.loadMoreEnd();
    }

    public void showError(String message) {
        adapter.loadMoreEnd();
        showMessage(message);
    }

    public void onLoadFailed() {
        showError("网络异常");
    }

    public void showMessage(String message) {
        Toasty.info(getActivity(), message).show();
        if (acting) {
            acting = false;
            refresh();
        }
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void killMyself() {
    }
}
