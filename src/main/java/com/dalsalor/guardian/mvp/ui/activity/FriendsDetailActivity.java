/*
 * Shows one forum post and its replies through FriendsDetailPresenter. initData binds the views
 * and the empty reply list, then asks the presenter for the post. showDetail fills the header, the
 * picture grid and the replies when the post arrives. The last post received is kept in detail,
 * and the follow and reply taps read it, so before the first load they do nothing or send less.
 * Likes, follows and unfollows all go through the presenter together with the post id.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerFriendsDetailComponent;
import com.dalsalor.guardian.di.module.FriendsDetailModule;
import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.presenter.FriendsDetailPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.CommentImageAdapter;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import org.simple.eventbus.Subscriber;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * A forum post ("fid", from a row of the forum lists) with its replies and their pictures: like it, follow or
 * unfollow its author, and "回复" opens ReplyFriendsActivity; "update_friends" (a reply was sent)
 * loads it again.
 */
public class FriendsDetailActivity extends BaseActivity<FriendsDetailPresenter>
        implements FriendsDetailContract.FriendsDetailModel2, View.OnClickListener {
    /**
     * Post id from the launching intent; every reload and every action reuses it.
     */
    String fid;
    /**
     * Latest post from showDetail; it stays null until the first load returns, which is why
     * onClick checks it.
     */
    ForumDetailResult.Data detail;
    TextView mUserName;
    TextView mContent;
    TextView mThumbs;
    TextView mFollow;
    TextView mReward;
    ImageView mUserIcon;
    /**
     * Reply rows; the adapter is created with no data and filled by setNewData in showDetail.
     */
    BaseQuickAdapter<ForumDetailResult.Reply, BaseViewHolder> replies;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFriendsDetailComponent.builder()
                .appComponent(appComponent)
                .module(new FriendsDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friends_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fid = getIntent().getStringExtra("fid");
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.friends_detail_title);
        mUserName = (TextView) findViewById(R.id.tv_username);
        mContent = (TextView) findViewById(R.id.tv_content);
        mThumbs = (TextView) findViewById(R.id.tv_thumbs);
        mFollow = (TextView) findViewById(R.id.tv_follow);
        mReward = (TextView) findViewById(R.id.tv_reward);
        mUserIcon = (ImageView) findViewById(R.id.iv_user_icon);
        // One listener serves all four views; onClick tells them apart by id.
        for (int id : new int[]{R.id.top_back_btn, R.id.tv_thumbs, R.id.tv_follow, R.id.tv_reply}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Null data: the adapter starts empty until the post loads.
        replies = new BaseQuickAdapter<ForumDetailResult.Reply, BaseViewHolder>(R.layout.item_friends_reply, null) {
            @Override
            protected void convert(BaseViewHolder helper, ForumDetailResult.Reply item) {
                helper.setText(R.id.tv_username, item.getNickname());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getTime());
                // Each reply row gets its own picture grid, rebuilt with a new layout manager and
                // adapter every time the row is bound.
                showPictures((RecyclerView) helper.getView(R.id.rcv_grid), item.getImglist());
            }
        };
        list.setAdapter(replies);
        // Only the request is made here; the views are filled later through showDetail.
        mPresenter.loadDetail(fid);
    }

    @Override
    public void showDetail(ForumDetailResult.Data detail) {
        this.detail = detail;
        FriendsResult.DataBeanX.User user = detail.getUser();
        // A post without a user shows an empty name and is treated as not followed.
        mUserName.setText(user == null ? "" : user.getNickname());
        mContent.setText(detail.getContent());
        mThumbs.setText(getString(R.string.friends_thumbs, detail.getThumbs()));
        // The like view is styled as liked only when isthumbs is exactly 1.
        mThumbs.setSelected(detail.getIsthumbs() == 1);
        // isfollow is compared as the string "1"; null or any other value counts as not followed.
        boolean follows = user != null && "1".equals(user.getIsfollow());
        mFollow.setText(follows ? R.string.friends_followed : R.string.friends_follow);
        mFollow.setSelected(follows);
        // The reward view is visible only for question posts, although its text is set either way.
        mReward.setVisibility(detail.isQuestion() ? View.VISIBLE : View.GONE);
        mReward.setText(getString(R.string.friends_reward, detail.getReward()));
        // With no icon URL the view keeps whatever image the layout gives it.
        if (user != null && !TextUtils.isEmpty(user.getUsericon())) {
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, ImageConfigImpl.builder()
                    .url(user.getUsericon()).placeholder(R.drawable.user_icon).errorPic(R.drawable.user_icon).imageView(mUserIcon).build());
        }
        showPictures((RecyclerView) findViewById(R.id.rcv_grid), detail.getImglist());
        // setNewData replaces all replies, so a reload does not duplicate rows.
        replies.setNewData(detail.getReplies());
    }

    /** The pictures in a grid (none: no grid); a tap opens them in ViewBigImageActivity at the one tapped. */
    void showPictures(RecyclerView grid, final List<String> pictures) {
        // Null and empty lists both hide the grid, but the layout manager and adapter are still
        // attached below.
        grid.setVisibility(pictures == null || pictures.isEmpty() ? View.GONE : View.VISIBLE);
        // Three columns: for example, five pictures give one row of three and one row of two.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        CommentImageAdapter adapter = new CommentImageAdapter(this, R.layout.item_comment_image1, pictures);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // "code" carries the tapped position and "imageuri" a new ArrayList built from the
                // list, since putStringArrayListExtra needs an ArrayList; "selet" is passed as 2.
                startActivity(new Intent(FriendsDetailActivity.this, ViewBigImageActivity.class).putExtra("selet", 2)
                        .putExtra("code", position).putStringArrayListExtra("imageuri", new ArrayList<>(pictures)));
            }
        });
        grid.setAdapter(adapter);
    }

    @Subscriber(tag = "update_friends")
    void onFriendsUpdated(String tag) {
        // Reloads with the stored fid; the event's string is not used.
        mPresenter.loadDetail(fid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_thumbs:
                mPresenter.thumbsUp(fid);
                break;
            case R.id.tv_follow:
                // Ignored until the post and its user have loaded.
                if (detail != null && detail.getUser() != null) {
                    // Picks unfollow or follow from the last loaded state; the shown state is not
                    // changed here.
                    if ("1".equals(detail.getUser().getIsfollow())) {
                        mPresenter.unfollowUser(detail.getUser().getUserid(), fid);
                    } else {
                        mPresenter.followUser(detail.getUser().getUserid(), fid);
                    }
                }
                break;
            case R.id.tv_reply:
                // The game extras are added only once the post has loaded; before that
                // ReplyFriendsActivity gets just fid.
                Intent intent = new Intent(this, ReplyFriendsActivity.class).putExtra("fid", fid);
                if (detail != null) {
                    intent.putExtra("gameId", detail.getGameid()).putExtra("gameName", detail.getGamename());
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(this, message).show();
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
