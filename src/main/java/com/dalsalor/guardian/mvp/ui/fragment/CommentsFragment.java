/*
 * Lists one game's comments with swipe-to-refresh and automatic paging. initData reads the
 * arguments, hooks the swipe layout, builds the adapter and asks the presenter for page 1. The
 * presenter replies through showGameComments, which replaces rows on refresh and appends them
 * otherwise, through onRefreshDone, which stops the spinner and ends load-more, and through
 * toastMessage for errors. The page field is shared by the load-more listener and onRefresh, and
 * like taps update the row before the presenter is called.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerCommentsFragmentComponent;
import com.dalsalor.guardian.di.module.CommentsModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.presenter.CommentsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CommentsFragment extends BaseFragment<CommentsPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        GameCommentListContract.View2 {
    /**
     * Per-instance values, read from the arguments bundle that newInstance fills.
     */
    private int sortType;
    private String gameId,gameName;
    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private GameCommentAdapter commentAdapter;
    private int page = 1;

    public CommentsFragment() {
        // An empty arguments bundle set at construction lets newInstance write into getArguments()
        // directly, with no null check.
        setArguments(new Bundle());
    }

    public static CommentsFragment newInstance(int sortTypeIn, String gameIdIn,String gameNameIn) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.getArguments().putInt("sortType", sortTypeIn);
        fragment.getArguments().putString("gameId", gameIdIn);
        fragment.getArguments().putString("gameName", gameNameIn);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommentsFragmentComponent
                .newBuilder()
                .initialize(appComponent)
                .module(new CommentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing sortType reads as 0.
            sortType = args.getInt("sortType");
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
        }
        // Swipe gestures call onRefresh, which reloads page 1.
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        page = 1;
        if (!TextUtils.isEmpty(gameId)) {
            // The final true marks the first load as a refresh that replaces the adapter data.
            mPresenter.loadComments(gameId, page + "", sortType + "",true);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * 错误提示
     * @param message
     */
    @Override
    public void toastMessage(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onRefreshDone() {
        // A null swipe layout means the views are not bound, so the whole update is skipped.
        if(mSwipeLayout!=null){
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
            if (commentAdapter == null) {
                initAdapter();
            }
            // Ends load-more so the adapter stops requesting further pages.
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showGameComments(List<CommentItem> comments,boolean isRefresh) {
        // A null or empty list leaves the adapter and spinner unchanged; the spinner then stops
        // only through onRefreshDone.
        if (mSwipeLayout != null && comments!=null&&comments.size() > 0) {
            if(isRefresh){
                if (commentAdapter == null) {
                    initAdapter();
                }
                // Refresh replaces all rows, allows load-more again and stops the spinner.
                commentAdapter.setNewData(comments);
                commentAdapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            }else {
                commentAdapter.addData(comments);
                // loadMoreComplete lets the adapter request the following page on the next scroll
                // to the end.
                commentAdapter.loadMoreComplete();
            }
        }
    }

    private void initAdapter() {
        // The adapter starts from a new empty list on every call.
        commentAdapter = new GameCommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<CommentItem>());
        mRcvComment.setAdapter(commentAdapter);

        commentAdapter.bindToRecyclerView(mRcvComment);

        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentAdapter.setEnableLoadMore(true);
                // Each load-more advances the page before the request, so after page 1 the next
                // request is page 2, and its result is appended.
                page++;
                if (mPresenter != null) {
                    mPresenter.loadComments(gameId, page + "", sortType + "",false);
                }
            }
        }, mRcvComment);

        // The empty layout is shown while the adapter holds no rows.
        commentAdapter.setEmptyView(R.layout.rcv_empty_view);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl:
                    case R.id.ll_comment:

                        // A tap on the row or its comment area opens the reply screen for that
                        // comment, or the login screen when the app reports no login.
                        if (GuardianApplication.isLogin()) {

                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", ((CommentItem) (commentAdapter.getData().get(position))).getComment().getId());
                            intent.putExtra("parentid", ((CommentItem) (commentAdapter.getData().get(position))).getComment().getParentid());
                            intent.putExtra("gamename",gameName);
                            intent.putExtra("gameid",gameId);
                            launchActivity(intent);

                        } else {

                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }

                        break;
                    case R.id.ll_upvpote:

                        //判断是否登陆
                        UserDataBean userDataBean = GuardianApplication.getUserData();
                        // Liking needs stored user data with a non-empty userid; otherwise the
                        // login screen opens.
                        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getUserid())) {
                            ImageView ivUpvote = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView mUpvoteCountTv = (TextView) view.findViewById(R.id.tv_upvote_count);
                            //判断是否赞过
                            if (commentAdapter.getData().get(position).getComment().getThumb_status() == 1) {
                                ivUpvote.setSelected(false);
                                commentAdapter.getData().get(position).getComment().setThumb_status(2);
                                mUpvoteCountTv.setText((Integer.valueOf(mUpvoteCountTv.getText().toString()) - 1) + "");
                            } else {
                                ivUpvote.setSelected(true);
                                commentAdapter.getData().get(position).getComment().setThumb_status(1);
                                mUpvoteCountTv.setText((Integer.valueOf(mUpvoteCountTv.getText().toString()) + 1) + "");
                            }
                            // The presenter is told after the row has already changed, so the row
                            // does not wait for the request.
                            mPresenter.likeComment(commentAdapter.getData().get(position).getComment().getId());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging so that a later load-more continues from page 2.
        page = 1;
        if (mPresenter != null) {
            mPresenter.loadComments(gameId, page + "", sortType + "",true);

        }
    }
}
