/*
 * Runs a keyword search over forum posts and pages the results in a list with load-more. A tap on
 * the search view stores the trimmed keyword and asks FriendsSearchPresenter for page 1; reaching
 * the end of the list asks for page + 1. The presenter answers through showFriends, showEmpty or
 * showError. The page field and the acting flag are shared between these callbacks: page decides
 * whether an empty answer clears the list, and acting turns the next showMessage after a row
 * action into a fresh search from page 1.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerFriendsSearchComponent;
import com.dalsalor.guardian.di.module.FriendsSearchModule;
import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.presenter.FriendsSearchPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * Forum search (from the forum tab): the posts whose text holds the keyword, ten a page; a row's
 * like and follow views like the post or (un)follow its author, then the search runs again.
 */
public class FriendsSearchActivity extends BaseActivity<FriendsSearchPresenter>
        implements FriendsSearchContract.FriendsSearchView, View.OnClickListener {
    /**
     * Kept as a string because the presenter takes it so; showFriends parses it to detect the last
     * page.
     */
    static final String PAGE_SIZE = "10";
    EditText mSearchEt;
    FriendsAdapter adapter;
    String keyword;
    /**
     * Last page asked for; it is set before each request, so it already holds the new page while
     * the answer is pending.
     */
    int page = 1;
    /**
     * Set by a row action and cleared by the next showMessage, which then runs the search again.
     */
    boolean acting;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFriendsSearchComponent.builder()
                .appComponent(appComponent)
                .module(new FriendsSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friends_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSearchEt = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendsAdapter(this, null);
        adapter.bindToRecyclerView(list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the stored keyword, so load-more continues the last submitted search even
                // if the text box was edited since.
                search(page + 1);
            }
        }, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                startActivity(new Intent(FriendsSearchActivity.this, FriendsDetailActivity.class)
                        .putExtra("fid", adapter.getData().get(position).getId()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                onPostAction(view, adapter.getData().get(position));
            }
        });
    }

    private void onPostAction(View view, FriendsResult.DataBeanX.DataBean post) {
        FriendsResult.DataBeanX.User user = post.getUser();
        // The game name opens that game's circle and returns before acting is set, so no search
        // rerun follows.
        if (view.getId() == R.id.tv_game_name) {
            startActivity(new Intent(this, FriendsActivity.class)
                    .putExtra("gameId", post.getGameid()).putExtra("gameName", post.getGamename()));
            return;
        }
        // Any other child view counts as an action: tv_thumbs likes the post, and everything else
        // toggles the follow.
        acting = true;
        if (view.getId() == R.id.tv_thumbs) {
            mPresenter.addFriendFromSearch(post.getId());
        } else if (user != null && "1".equals(user.getIsfollow())) {
            mPresenter.deleteFriend(user.getUserid());
        } else if (user != null) {
            mPresenter.addFriend(user.getUserid());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_btn) {
            finish();
            return;
        }
        // Blank or all-space input shows the hint and sends nothing; keyword keeps its previous
        // value.
        if (TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
            Toasty.info(this, getString(R.string.friends_search_hint)).show();
            return;
        }
        keyword = mSearchEt.getText().toString().trim();
        search(1);
    }

    /** Page 1 replaces the results. The server reads page, size and order from these places. */
    private void search(int page) {
        this.page = page;
        // For example, load-more after page 1 sends "2" in both page places, false for refresh,
        // "10" and "new".
        mPresenter.searchFriends(keyword, String.valueOf(page), page == 1, String.valueOf(page), PAGE_SIZE, "new");
    }

    @Override
    public void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean refresh) {
        if (refresh) {
            adapter.setNewData(friends);
            // The empty layout is set after the first refresh, so later empty results show it.
            adapter.setEmptyView(R.layout.rcv_empty_view);
        } else {
            adapter.addData(friends);
        }
        // A short page ends paging: 7 rows against a size of 10 shows the end footer, while
        // exactly 10 keeps load-more on and asks for another page.
        if (friends.size() < Integer.parseInt(PAGE_SIZE)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        // Only an empty first page clears the list; an empty later page keeps the earlier rows and
        // just ends load-more.
        if (page == 1) {
            adapter.setNewData(null);
        }
        adapter.loadMoreEnd();
    }

    @Override
    public void showError(String message) {
        // Errors end load-more, so the list stops asking for further pages by itself.
        adapter.loadMoreEnd();
        showMessage(message);
    }

    @Override
    public void showLoadError() {
        showError("网络异常");
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message).show();
        // Every presenter message passes through here, so the first message after a row action
        // starts the refresh, whatever that message says.
        if (acting) {
            acting = false;
            search(1);
        }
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
