/*
 * Shows the thread under one comment, made of the comment as a header and its replies in a list.
 * initData reads the comment, parent and game ids from the intent and asks the presenter for the
 * thread. The presenter answers with showReplyComments when there are no replies, or with
 * showReplyPage; both store the header comment through showComment. Likes on the header or on a
 * reply change the screen at once and then call likeComment. Sending posts a type "2" comment, and
 * startWaiting then reloads the thread.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerReplyCommentComponent;
import com.dalsalor.guardian.di.module.ReplyCommentModule;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult.Result.Comment;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.presenter.ReplyCommentPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

/**
 * The thread under a comment: the comment, its replies, likes on either, and a reply box. Started
 * from a comment row with id (the comment), parentid, gamename and gameid.
 */
public class ReplyCommentActivity extends BaseActivity<ReplyCommentPresenter> implements ReplyCommentContract.View2 {
    /** The comment type a reply is published with (a game review is "1"). */
    static final String TYPE_REPLY = "2";

    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_reply_nickname)
    TextView mNicknameTv;
    @BindView(R.id.tv_reply_content)
    TextView mContentTv;
    @BindView(R.id.tv_reply_time)
    TextView mTimeTv;
    @BindView(R.id.iv_reply_upvote)
    ImageView mUpvoteIv;
    @BindView(R.id.tv_reply_upvote_count)
    TextView mUpvoteCountTv;
    @BindView(R.id.tv_reply_empty)
    TextView mEmptyTv;
    @BindView(R.id.rcv_reply)
    RecyclerView mReplyRcv;
    @BindView(R.id.et_reply)
    EditText mReplyEt;

    /**
     * Intent extras, all read as Strings; an absent extra leaves the field null, and it is passed
     * on to the presenter as is.
     */
    private String commentId, parentId, gameName, gameId;
    /**
     * The header comment, set by showComment; it stays null until the first load answers, and the
     * header like and the send action both check for that.
     */
    private Comment comment;
    private BaseQuickAdapter<Comment, BaseViewHolder> replyAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReplyCommentComponent.builder()
                .appComponent(appComponent)
                .module(new ReplyCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        commentId = getIntent().getStringExtra("id");
        parentId = getIntent().getStringExtra("parentid");
        gameName = getIntent().getStringExtra("gamename");
        gameId = getIntent().getStringExtra("gameid");
        mTitleTv.setText(R.string.reply_title);
        // Reply rows show the reply's own like state; thumb_status 1 means liked by this user.
        replyAdapter = new BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.rcv_reply_item, new ArrayList<Comment>()) {
            @Override
            protected void convert(BaseViewHolder helper, Comment item) {
                helper.setText(R.id.tv_nickname, item.getNickname())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_upvote_count, String.valueOf(item.getThumbs()))
                        .addOnClickListener(R.id.ll_upvpote);
                helper.getView(R.id.iv_upvote).setSelected(item.getThumb_status() == 1);
            }
        };
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // view is the ll_upvpote container, so the icon and the count are looked up inside
                // it and both must be its descendants. The reply object from the adapter data is
                // changed in place.
                like(replyAdapter.getData().get(position), (ImageView) view.findViewById(R.id.iv_upvote),
                        (TextView) view.findViewById(R.id.tv_upvote_count));
            }
        });
        mReplyRcv.setLayoutManager(new LinearLayoutManager(this));
        mReplyRcv.setAdapter(replyAdapter);
        // First load of the thread; startWaiting makes the same call to reload after a reply is
        // published.
        mPresenter.replyToComment(commentId, parentId, gameId, true);
    }

    @OnClick({R.id.top_back_btn, R.id.ll_reply_upvote, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.ll_reply_upvote:
                // A tap before the first load has answered is ignored, because there is no comment
                // to like yet.
                if (comment != null) {
                    like(comment, mUpvoteIv, mUpvoteCountTv);
                }
                break;
            case R.id.tv_send:
                // The reply text is trimmed but not checked here. The user id of the header
                // comment is sent, or "" before the first load, and commentId names the comment
                // being replied to.
                mPresenter.postComment(gameName, gameId, TYPE_REPLY, mReplyEt.getText().toString().trim(),
                        comment == null ? "" : comment.getUserid(), "", "", commentId, "", "");
                break;
        }
    }

    /** Likes or un-likes at once on screen, then tells the server (which toggles too). */
    private void like(Comment c, ImageView icon, TextView count) {
        // A guest is sent to the login screen and nothing on screen changes.
        if (!GuardianApplication.isLogin()) {
            launchActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // thumb_status 1 means liked and 2 means not. Example: a liked comment showing 5 becomes
        // status 2, loses the selected icon and shows 4. The count is read back from the TextView
        // text, not from the model.
        boolean liked = c.getThumb_status() == 1;
        c.setThumb_status(liked ? 2 : 1);
        icon.setSelected(!liked);
        count.setText(String.valueOf(Integer.parseInt(count.getText().toString()) + (liked ? -1 : 1)));
        // The server's answer is not read back here, so the screen keeps the optimistic state.
        mPresenter.likeComment(c.getId());
    }

    @Override
    public void showReplyComments(ReplyCommentResult result) {
        // A thread with no replies still shows its header; the list is emptied so an earlier
        // reload's replies do not linger.
        showComment(result.getData());
        replyAdapter.setNewData(new ArrayList<Comment>());
        mEmptyTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReplyPage(ReplyCommentResult result, boolean canLoadMore) {
        showComment(result.getData());
        // This replaces the list with the returned page rather than appending to it.
        replyAdapter.setNewData(result.getData().getChild().getData());
        mEmptyTv.setVisibility(View.GONE);
    }

    private void showComment(ReplyCommentResult.DataBean data) {
        // The DataBean is stored as the Comment used by like and send, so it must be a Comment
        // subtype.
        comment = data;
        mNicknameTv.setText(data.getNickname());
        mContentTv.setText(data.getContent());
        mTimeTv.setText(data.getTime());
        mUpvoteCountTv.setText(String.valueOf(data.getThumbs()));
        mUpvoteIv.setSelected(data.getThumb_status() == 1);
    }

    @Override
    public void toastMessage(String s) {
        Toasty.error(getApplicationContext(), s).show();
    }

    /** A reply was published: clear the box and reload the thread. */
    @Override
    public void startWaiting() {
        // The box is cleared first, then the whole thread is fetched again so the new reply
        // appears.
        mReplyEt.setText("");
        mPresenter.replyToComment(commentId, parentId, gameId, true);
    }

    @Override
    public void onReplyDone() {
    }

    @Override
    public void showLoadFailed() {
        Toasty.error(getApplicationContext(), getString(R.string.reply_load_failed)).show();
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
