/*
 * Shows one game's comments in a list whose footer switches between loading more comments and
 * collapsing back to the first page. initData reads the arguments, builds the adapter and footer
 * through initAdapter, and asks the presenter for page 1. The presenter answers through
 * showComments and showCommentsLoaded, which update the adapter data, the footer icon and text,
 * and the expanded flag. The fields page, expanded, comments and footerView are shared by those
 * callbacks, the footer click, the load-more listener, onRefresh and reloadComments. Item clicks
 * open the reply or login screen, and like toggles update the row before the presenter is told.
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
import butterknife.OnClick;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerAllCommentComponent;
import com.dalsalor.guardian.di.module.AllCommentModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.presenter.AllCommentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AllCommentFragment extends BaseFragment<AllCommentPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        AllCommentContract.AllCommentContractModel {
    /**
     * These belong to each instance and are read from the fragment arguments that newInstance sets.
     */
    private int sortType = 0;
    /**
     * gameId stays null when no arguments were set, and initData then skips the first load.
     */
    private String gameId, gameName, platformId;

    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;

    private GameCommentAdapter commentAdapter;
    /**
     * The 1-based page last requested; collapsing the footer sets it to 0 just before
     * incrementing, so the next request is page 1.
     */
    private int page = 1;
    /**
     * Collects the items received since the last refresh; initAdapter creates it and passes it to
     * the adapter as the initial backing list.
     */
    private ArrayList<CommentItem> comments;
    @BindView(R.id.tv_game_comment)
    TextView mCommentTv;
    /**
     * Footer row created in initAdapter; its collapsible_btn_icon and tv_more_tips show whether
     * tapping it will collapse (expanded true) or load more.
     */
    View footerView;


    /**
     * Values go into the arguments bundle so that initData can read them back after the framework
     * recreates the fragment.
     */
    public static AllCommentFragment newInstance(int sortTypeIn, String gameIdIn, String gameNameIn, String platformIdIn) {
        AllCommentFragment fragment = new AllCommentFragment();
        Bundle args = new Bundle();
        args.putInt("sortType", sortTypeIn);
        args.putString("gameId", gameIdIn);
        args.putString("gameName", gameNameIn);
        args.putString("platformId", platformIdIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this fragment as the view, then
        // injects this fragment's fields.
        DaggerAllCommentComponent
                .builder()
                .initialize(appComponent)
                .module(new AllCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing sortType falls back to 0.
            sortType = args.getInt("sortType", 0);
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
            platformId = args.getString("platformId");
        }
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and footer must exist before the first request, because the result callbacks
        // write to both.
        initAdapter();
        page = 1;
        if (!TextUtils.isEmpty(gameId)) {
            // Page and sort type go to the presenter as strings; true marks a refresh that
            // replaces the current list.
            mPresenter.loadComments(gameId, page + "", sortType + "",true,"0");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses the application context for the toast; getActivity() must still be attached when
        // this is called.
        Toasty.success(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showError(@NonNull String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showCommentsLoaded() {
        // Returns early when the list view is not bound, so a late result does not touch a missing
        // view.
        if (mRcvComment == null)
            return;
        if (commentAdapter == null) {
            initAdapter();
        }
        // More than 5 rows puts the footer in its collapse state: with 6 rows it shows the close
        // icon and the text "点击隐藏部分评论" and sets expanded, while with 5 or fewer the footer is
        // hidden.
        if (commentAdapter.getData().size() > 5) {
            ((ImageView) footerView.findViewById(R.id.collapsible_btn_icon)).setImageResource(R.drawable.ic_collapsible_close);
            ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击隐藏部分评论");
            expanded = true;
        } else {
            footerView.setVisibility(View.GONE);
        }

        // Tells the adapter that no further pages follow, which stops automatic load-more.
        commentAdapter.loadMoreEnd();
    }

    @Override
    public void showComments(List<CommentItem> list, boolean isRefresh, int nextPage) {
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                // On refresh the accumulated list is cleared before the new page is added to it
                // below.
                comments.clear();
                if (commentAdapter == null) {
                    initAdapter();
                }
                // A first page of fewer than 5 items hides the footer; for example, 4 comments
                // show no footer.
                if (list.size() < 5) {
                    footerView.setVisibility(View.GONE);
                }
                commentAdapter.setNewData(list);
                // Automatic load-more is switched off after a refresh, so later pages are
                // requested only through the footer tap.
                commentAdapter.setEnableLoadMore(false);
            } else {
                commentAdapter.addData(list);
                commentAdapter.loadMoreComplete();
            }
            // When nextPage equals the page just requested, that page is treated as the last one:
            // the footer offers collapse and load-more ends. For example, page 3 with nextPage 3
            // ends paging, while page 2 with nextPage 3 shows "点击查看更多评论".
            if (nextPage == page) {
                if (commentAdapter.getData().size() > 5) {
                    ((ImageView) footerView.findViewById(R.id.collapsible_btn_icon)).setImageResource(R.drawable.ic_collapsible_close);
                    expanded = true;
                }
                ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击隐藏部分评论");
                commentAdapter.loadMoreEnd();
            } else if (page > nextPage) {
                ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击隐藏部分评论");
            } else {
                ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击查看更多评论");
            }

            // Every non-empty result, whether a refresh or an appended page, is added to comments.
            comments.addAll(list);
        } else {
            if (isRefresh) {
                // An empty or null result changes nothing except hiding the footer when it was a
                // refresh.
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEmptyLoaded() {

    }

    /**
     * Each call creates a new comments list, footer and adapter and attaches them to the list
     * view; the callbacks call it again only when the adapter is still null.
     */
    private void initAdapter() {
        comments = new ArrayList<CommentItem>();
        // Inflated without a parent because the adapter adds it as its footer.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_rcv_foot, null);
        ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击查看更多评论");
        commentAdapter = new GameCommentAdapter(getActivity(), R.layout.rcv_game_comment_item, comments);
        mRcvComment.setAdapter(commentAdapter);

        // bindToRecyclerView lets the adapter drive the load-more and footer views of this list;
        // the footer is added after binding.
        commentAdapter.bindToRecyclerView(mRcvComment);
        commentAdapter.addFooterView(footerView);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // A tap on either the row area or its comment area opens the reply screen for
                    // that comment, or the login screen when the app reports no login.
                    case R.id.rl:
                    case R.id.ll_comment:
                        if (GuardianApplication.isLogin()) {
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            // The comment id and parent id come from the item at the tapped
                            // position, together with the fragment's game name and id.
                            intent.putExtra("id", commentAdapter.getData().get(position).getComment().getId());
                            intent.putExtra("parentid", commentAdapter.getData().get(position).getComment().getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    case R.id.ll_upvpote:

                        // Liking needs stored user data with a non-empty userid; otherwise the
                        // login screen opens.
                        UserDataBean userDataBean = GuardianApplication.getUserData();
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
                            // The presenter is called after the row has already changed, so the
                            // row shows the new state before the request finishes.
                            mPresenter.likeComment(commentAdapter.getData().get(position).getComment().getId());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                }
            }
        });

        // A footer tap with expanded set collapses the list: page becomes 0 and then 1, and page 1
        // is requested as a refresh that replaces the data. Otherwise the next page is requested
        // and appended, for example from page 2 to page 3.
        commentAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isResetPage = false;
                if (expanded) {
                    page = 0;
                    expanded = false;
                    ((ImageView) footerView.findViewById(R.id.collapsible_btn_icon)).setImageResource(R.drawable.ic_collapsible_open);
                    isResetPage = true;
                }
                // Load-more is enabled again so the adapter can show its loading state for this
                // request.
                commentAdapter.setEnableLoadMore(true);
                page++;
                if (mPresenter != null) {
                    mPresenter.loadComments(gameId, page + "", sortType + "",isResetPage,"0");
                }
            }
        });

        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is switched off while the request runs; the page is advanced and the
                // result is appended, not replaced.
                commentAdapter.setEnableLoadMore(false);
                page++;
                if (mPresenter != null) {
                    mPresenter.loadComments(gameId, page + "", sortType + "",false,"0");
                }
            }
        }, mRcvComment);
    }

    @Override
    public void onRefresh() {

        // Refresh always restarts from page 1 and replaces the list.
        page = 1;

        if (mPresenter != null) {
            mPresenter.loadComments(gameId, page + "", sortType + "",true,"0");
        }
    }

    /**
     * Opening the comment editor needs stored user data with a non-empty id; the editor receives
     * the game name, game id, platform id and the status "1".
     */
    @OnClick(R.id.tv_game_comment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击评论
            case R.id.tv_game_comment:
                UserDataBean userDataBean = GuardianApplication.getUserData();
                if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("status","1");
                    intent.putExtra("platformId", platformId);
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    launchActivity(intent);
                }
                break;
        }
    }

    /**
     * True while the footer is in its collapse state; set by the result callbacks and cleared by a
     * collapsing footer tap.
     */
    private boolean expanded;

    /**
     * Requests the given page as a refresh with the given status string, and does nothing when the
     * presenter or list view is missing. The page field is not changed here.
     */
    public void reloadComments(String pageNum,String status) {
        if (mPresenter != null && mRcvComment != null) {
            mPresenter.loadComments(gameId, pageNum + "", sortType + "",true,status);
        }
    }
}
