/*
 * Shows a game's comments in a swipe-refreshable list, asking the presenter's loadComments for
 * page 1 on refresh and for the next page on load-more. The presenter answers through
 * showComments, onEmptyLoaded, showCommentsLoaded or showError. Each of these stops the spinner
 * and tells the adapter whether more pages exist. The page field is shared by the request
 * callbacks and these handlers: it is raised before a load-more request and lowered again when
 * that load-more fails. Like, reply and write taps first send users who are not logged in to
 * LoginActivity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.GongLueFragmentComponent;
import com.dalsalor.guardian.di.module.GongLueModule;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueView;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.presenter.GongLuePresenter;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The strategy-side comment list of a game: every comment, paged by pull-to-refresh and
 * load-more, with likes, replies and the write button. Its arguments: gameId, gameName,
 * platformId.
 */
public class GongLueFragment extends BaseFragment<GongLuePresenter> implements GongLueView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned by GongLueFragment_ViewBinding before initData runs, so both views are non-null
     * there.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;

    /**
     * Read from the arguments in initData and passed unchanged to the presenter and to the screens
     * this fragment opens.
     */
    private String gameId, gameName, platformId;
    /**
     * Number of the page last requested: reset to 1 by onRefresh, raised by load-more, and lowered
     * by showError only while a load-more is pending.
     */
    private int page = 1;
    private GameCommentAdapter commentAdapter;

    /**
     * The bundle keys here must match the ones initData reads back.
     */
    public static GongLueFragment newInstance(String gameId, String gameName, String platformId) {
        GongLueFragment fragment = new GongLueFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("gameName", gameName);
        args.putString("platformId", platformId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with a module that holds this fragment as its view, so the
        // presenter's results arrive at the GongLueView methods below.
        GongLueFragmentComponent.create()
                .appComponent(appComponent)
                .gongLueModule(new GongLueModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments set as newInstance does; getArguments() returns null when none were
        // set.
        gameId = getArguments().getString("gameId");
        gameName = getArguments().getString("gameName");
        platformId = getArguments().getString("platformId");
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new GameCommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<CommentItem>());
        // The adapter is bound to the RecyclerView before setEmptyView, because the empty layout
        // is inflated against the bound RecyclerView.
        commentAdapter.bindToRecyclerView(mRcvComment);
        commentAdapter.setEmptyView(R.layout.rcv_empty_view);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so showComments can compare the page just
                // fetched with nextPage; false makes the result append.
                page++;
                mPresenter.loadComments(gameId, page + "", "0", false, "0");
            }
        }, mRcvComment);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's comment object is changed in place, so a later rebind of the row shows
                // the toggled like state.
                AllGameCommentResult.Result.Comment comment = commentAdapter.getData().get(position).getComment();
                if (!GuardianApplication.isLogin()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (view.getId() == R.id.ll_upvpote) {
                    // thumb_status 1 counts as liked and toggles to 2; any other value toggles to
                    // 1. Example: status 1 with "5" shown becomes status 2 and "4"; status 2 with
                    // "5" becomes 1 and "6". The count text must hold a plain integer or parseInt
                    // throws.
                    boolean liked = comment.getThumb_status() == 1;
                    comment.setThumb_status(liked ? 2 : 1);
                    view.findViewById(R.id.iv_upvote).setSelected(!liked);
                    TextView count = (TextView) view.findViewById(R.id.tv_upvote_count);
                    count.setText(String.valueOf(Integer.parseInt(count.getText().toString()) + (liked ? -1 : 1)));
                    // The icon and count change before this request is sent, so the row does not
                    // wait on the server.
                    mPresenter.likeComment(comment.getId());
                } else {
                    // Any other registered child view opens the reply screen for this comment and
                    // its parent.
                    launchActivity(new Intent(getActivity(), ReplyCommentActivity.class).putExtra("id", comment.getId())
                            .putExtra("parentid", comment.getParentid()).putExtra("gamename", gameName).putExtra("gameid", gameId));
                }
            }
        });
        // The first page loads as soon as the view is set up, through the same path a
        // pull-to-refresh uses.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // true makes showComments replace the adapter data instead of appending.
        page = 1;
        mPresenter.loadComments(gameId, page + "", "0", true, "0");
    }

    @OnClick(R.id.tv_game_comment)
    public void onViewClicked(View view) {
        // Logged-out users go to LoginActivity; otherwise the compose screen opens with status "1"
        // and this game's ids.
        launchActivity(!GuardianApplication.isLogin() ? new Intent(getActivity(), LoginActivity.class)
                : new Intent(getActivity(), CommentActivity.class).putExtra("gameName", gameName).putExtra("gameId", gameId)
                .putExtra("status", "1").putExtra("platformId", platformId));
    }

    @Override
    public void showComments(List<CommentItem> list, boolean isRefresh, int nextPage) {
        // The spinner is stopped for refresh and load-more results alike.
        mSwipeLayout.setRefreshing(false);
        if (isRefresh) {
            commentAdapter.setNewData(list);
        } else {
            commentAdapter.addData(list);
        }
        // Example: after load-more page is 3; nextPage 3 ends paging, nextPage 4 just completes
        // this load. A refresh that has more pages calls neither.
        if (page >= nextPage) {
            commentAdapter.loadMoreEnd();
        } else if (!isRefresh) {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onEmptyLoaded() {
        // An empty first page clears the list so the empty view shows; an empty later page keeps
        // the rows already shown.
        mSwipeLayout.setRefreshing(false);
        if (page == 1) {
            commentAdapter.setNewData(new ArrayList<CommentItem>());
        }
    }

    @Override
    public void showCommentsLoaded() {
        // Marks the end of paging, so scrolling to the bottom sends no more requests.
        commentAdapter.loadMoreEnd();
    }

    @Override
    public void showError(String message) {
        mSwipeLayout.setRefreshing(false);
        // page is lowered only for a failed load-more, so the retry asks for the same page; a
        // failed refresh leaves page at 1.
        if (commentAdapter.isLoading()) {
            page--;
            commentAdapter.loadMoreFail();
        }
        // The application context lets the toast outlive this fragment's activity.
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
