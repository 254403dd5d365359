/*
 * Shows the signed-in user's comments in a list that pages with pull-to-refresh and load-more.
 * initData sets up the adapter and calls onRefresh to request page 1. Each load-more raises page
 * and asks the presenter for the next page with isLoadMore true. The presenter answers through
 * showComments, showEmpty or toastMessage, and the last two read the shared page counter to tell a
 * first load from a later page, so page must change before each request is sent.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.MyCommentComponent;
import com.dalsalor.guardian.di.module.MyCommentModule;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView2;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.presenter.MyCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.MessageAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The user's own comments, newest first, each with its like and reply counts and the replies it
 * got (folded under the arrow). Paged by pull-to-refresh and load-more; logged out, the presenter
 * sends the user to log in.
 */
public class MyCommentActivity extends BaseActivity<MyCommentPresenter> implements MyCommentView2,
        SwipeRefreshLayout.OnRefreshListener {
    /** Comments per page; a shorter page is the last one. */
    static final int PAGE_SIZE = 10;

    /**
     * Filled by MyCommentActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_my_comment)
    RecyclerView mRecyclerView;

    private MessageAdapter adapter;
    /**
     * Page of the request in flight or last done, starting at 1; toastMessage lowers it again
     * after a failed load-more, so the next load-more asks for the same page.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MyCommentComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MyCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.my_comment_title);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first result replaces this list through setNewData.
        adapter = new MessageAdapter(this, R.layout.rcv_my_comment_item, new ArrayList<MessageResult.MessageData.Message>());
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setLoadMoreView(new GameCommentAdapter.CommentLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showEmpty and toastMessage see page > 1 and
                // treat the answer as a load-more.
                page++;
                mPresenter.loadComments(page + "", true);
            }
        }, mRecyclerView);
        // Every child click on a row opens the same rules dialog, whatever view or position was
        // tapped.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                new AlertDialog.Builder(MyCommentActivity.this).setTitle(R.string.my_comment_rules)
                        .setMessage(R.string.my_comment_rules_text).setPositiveButton(android.R.string.ok, null).show();
            }
        });
        // The first load reuses the pull-to-refresh path, so page is reset to 1 and the result
        // replaces the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Back to 1 so that the answer replaces the list instead of appending to it.
        page = 1;
        mPresenter.loadComments(page + "", false);
    }

    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showComments(List<MessageResult.MessageData.Message> comments, boolean isLoadMore) {
        // Stops the pull spinner on both paths, even when the answer came from load-more.
        mSwipeLayout.setRefreshing(false);
        if (isLoadMore) {
            adapter.addData(comments);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(comments);
        }
        // A page shorter than PAGE_SIZE ends paging on either path. For example, 7 comments on
        // page 1 show all 7 with no load-more footer. Exactly 10 keeps load-more on, and an empty
        // next page then ends paging through showEmpty.
        if (comments.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showEmpty() {
        mSwipeLayout.setRefreshing(false);
        // Page 1 with nothing found clears the list so the empty view shows; on a later page only
        // paging stops and the rows already shown stay.
        if (page == 1) {
            adapter.setNewData(new ArrayList<MessageResult.MessageData.Message>());
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void toastMessage(String message) {
        mSwipeLayout.setRefreshing(false);
        // Only a failed load-more is rolled back; a failed refresh leaves page at 1 and keeps the
        // rows already shown.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Finishes after starting the new screen, so Back from that screen does not return to this
        // list.
        startActivity(intent);
        finish();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
