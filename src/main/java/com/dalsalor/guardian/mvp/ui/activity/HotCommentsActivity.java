/*
 * Lists hot comments in pages through HotCommentsPresenter. onRefresh asks for page 1 with refresh
 * true, and load-more increments page and asks with refresh false. The presenter answers through
 * showComments, showEmpty, showError or showLoadFailed, and all of these share the page field.
 * Failures step page back so the same page is asked for again, and an empty answer clears the list
 * only on page 1. The share button first fetches the link; showShareLink then builds a popup whose
 * platform buttons share it, and the reward answer returns through showLikeResult.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerHotCommentsComponent;
import com.dalsalor.guardian.di.module.HotCommentsModule;
import com.dalsalor.guardian.mvp.contract.HotCommentsContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The most liked comments (of one game when started with gameId, else of all games), paged. A row
 * opens its comment's replies; the title bar shares the app link, and a finished share asks for
 * the share reward (HotCommentsPresenter.likeComment, the signed share-score request). The
 * search bar opens SearchHotCommentActivity.
 */
public class HotCommentsActivity extends BaseActivity<HotCommentsPresenter> implements HotCommentsContract.HotCommentsView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_right_title)
    TextView mShareTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_hot_comment)
    RecyclerView mRecyclerView;

    /**
     * Never null: a missing extra becomes "" before being sent with every load.
     */
    private String gameId;
    /**
     * Page last asked for; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    private HotCommentAdapter adapter;
    /**
     * Kept so the panel's buttons can dismiss it; replaced each time a link arrives.
     */
    PopupWindow sharePopup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHotCommentsComponent.builder()
                .appComponent(appComponent)
                .module(new HotCommentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hot_comments;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId") == null ? "" : getIntent().getStringExtra("gameId");
        mTitleTv.setText(R.string.comment_hot_title);
        mShareTv.setText(R.string.hot_share);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotCommentAdapter(this, R.layout.rcv_hotcomment_item, new ArrayList<HotCommentResult.DataBeanX.DataBean>());
        adapter.bindToRecyclerView(mRecyclerView);
        // Set before any data arrives, so the empty layout shows whenever the list is empty,
        // including after an empty page 1.
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setLoadMoreView(new GameCommentAdapter.CommentLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; showError and showLoadFailed undo it on failure, so a
                // failed page 3 leaves page at 2 and the next scroll asks for 3 again.
                page++;
                mPresenter.loadComments(gameId, page + "", false);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                HotCommentResult.DataBeanX.DataBean item = adapter.getData().get(position);
                // Logged-out users go to LoginActivity with the same extras.
                Intent intent = new Intent(HotCommentsActivity.this, GuardianApplication.isLogin() ? ReplyCommentActivity.class : LoginActivity.class);
                intent.putExtra("id", item.getCommentId());
                intent.putExtra("parentid", "0");
                intent.putExtra("gamename", item.getGamename());
                // id carries the comment id, while gameid carries the row's getId value; parentid
                // is sent as "0".
                intent.putExtra("gameid", item.getId());
                launchActivity(intent);
            }
        });
        // The first page loads through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page here means a later load-more continues from page 2.
        page = 1;
        mPresenter.loadComments(gameId, page + "", true);
    }

    @OnClick({R.id.top_back_btn, R.id.tv_right_title, R.id.tv_hot_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                mPresenter.loadShareLink();
                break;
            case R.id.tv_hot_search:
                launchActivity(new Intent(this, SearchHotCommentActivity.class));
                break;
        }
    }

    @Override
    public void showComments(List<HotCommentResult.DataBeanX.DataBean> comments, boolean refresh) {
        mSwipeLayout.setRefreshing(false);
        // A refresh replaces the rows; load-more appends them and re-enables paging.
        if (refresh) {
            adapter.setNewData(comments);
        } else {
            adapter.addData(comments);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        mSwipeLayout.setRefreshing(false);
        // An empty first page clears the list so the empty view shows; an empty later page ends
        // paging and keeps the earlier rows.
        if (page == 1) {
            adapter.setNewData(new ArrayList<HotCommentResult.DataBeanX.DataBean>());
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String message) {
        mSwipeLayout.setRefreshing(false);
        // A refresh failure keeps the old rows and page 1; only a load-more failure steps back and
        // shows the failed footer.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showLoadFailed() {
        mSwipeLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        Toasty.error(getApplicationContext(), getString(R.string.reply_load_failed)).show();
    }

    /** The share panel (as the web page's): copy the link, or share it to QQ, WeChat, Moments or QZone. */
    @Override
    public void showShareLink(BaseResult result) {
        // The link is the result's data string and is final so the click listeners below can use
        // it.
        final String link = result.getData();
        View shareView = LayoutInflater.from(this).inflate(R.layout.popup_shared, null);
        ((TextView) shareView.findViewById(R.id.tv_show_link)).setText(link);
        shareView.findViewById(R.id.tv_paste_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is null; only the plain link text goes on the clipboard.
                cmb.setPrimaryClip(ClipData.newPlainText(null, link));
                Toasty.info(getApplicationContext(), "已复制到粘贴板").show();
                sharePopup.dismiss();
            }
        });
        // These three arrays are read together by index: the QQ and WeChat buttons ask for reward
        // type "4", and the Moments and QZone buttons ask for "3".
        int[] ids = {R.id.rl_qq, R.id.rl_weixin, R.id.rl_pyq, R.id.rl_kj};
        final String[] names = {QQ.NAME, Wechat.NAME, WechatMoments.NAME, QZone.NAME};
        final String[] types = {"4", "4", "3", "3"};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            shareView.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before sharing starts.
                    sharePopup.dismiss();
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(getString(R.string.comment_hot_title));
                    sp.setText(link);
                    sp.setTitleUrl(link);
                    sp.setUrl(link);
                    Platform platform = ShareSDK.getPlatform(names[index]);
                    // Each button gets its own ShareReward carrying its type, so the Moments
                    // button claims with "3".
                    platform.setPlatformActionListener(new ShareReward(types[index]));
                    platform.share(sp);
                }
            });
        }
        // A focusable popup; with outside touch on and the empty BitmapDrawable as background, a
        // tap outside closes it.
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.Animation);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the list only to reach its window, and shown at the bottom edge.
        sharePopup.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    /** Whatever the share's outcome, the share reward of its type is asked for. */
    private class ShareReward implements PlatformActionListener {
        /**
         * Reward type sent with the claim; each platform button fixes its own.
         */
        private final String type;

        ShareReward(String type) {
            this.type = type;
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            mPresenter.likeComment(type);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            mPresenter.likeComment(type);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            mPresenter.likeComment(type);
        }
    }

    @Override
    public void showLikeResult(String data) {
        // The presenter's data string is placed into the score message.
        Toasty.success(getApplicationContext(), getString(R.string.hot_share_score, data)).show();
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
