/*
 * Collects the text and up to nine pictures for a reply to one forum post, then has the presenter
 * send them. The picture grid's adapter asks, through the listener, for the gallery picker to
 * open, and the picks come back in onActivityResult, where they replace selectedMedia. The send
 * and back views share onClick, which turns the picks into file paths and calls sendReply with the
 * post's ids from the intent. When the presenter calls startWaiting, the forum is told to refresh
 * and the screen closes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.FullyGridLayoutManager;
import com.dalsalor.guardian.di.component.DaggerReplyFriendsComponent;
import com.dalsalor.guardian.di.module.ReplyFriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.presenter.ReplyFriendsPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.PhotoGridAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * A reply to forum post "fid" (of game "gameId"/"gameName"), from the post's detail: text and up
 * to nine pictures; once sent, "update_friends" reloads the post and the screen closes.
 */
public class ReplyFriendsActivity extends BaseActivity<ReplyFriendsPresenter>
        implements FriendDefaultGameContract.View2, View.OnClickListener {
    /**
     * The reply text box, looked up in initData.
     */
    EditText mEtComment;
    /**
     * Replaced by a new list on each gallery result; it is also passed back to the picker as its
     * preselection, so reopening the gallery shows the current picks.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    PhotoGridAdapter photoAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReplyFriendsComponent.builder()
                .appComponent(appComponent)
                .module(new ReplyFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.friends_reply);
        TextView send = (TextView) findViewById(R.id.tv_right_title);
        send.setText(R.string.friends_send);
        send.setVisibility(View.VISIBLE);
        send.setOnClickListener(this);
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        mEtComment = (EditText) findViewById(R.id.et_comment);
        RecyclerView grid = (RecyclerView) findViewById(R.id.recycler);
        // Three pictures per row.
        grid.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        photoAdapter = new PhotoGridAdapter(this, new PhotoGridAdapter.PhotoPickListener() {
            @Override
            public void openGallery2() {
                // Images only, at most nine, starting from the current picks; the result returns
                // to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(ReplyFriendsActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9).selectionMode(PictureConfig.MULTIPLE).selectionMedia(selectedMedia)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        photoAdapter.setSelectedMedia(selectedMedia);
        photoAdapter.setMaxCount(9);
        grid.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current picks unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // The field now points at a new list, so the adapter has to be given the new reference
            // as well, not just refreshed.
            photoAdapter.setSelectedMedia(selectedMedia);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button finishes; every other view using this listener, which here is the
        // send title, sends the reply.
        if (v.getId() == R.id.top_back_btn) {
            finish();
            return;
        }
        List<String> paths = new ArrayList<>();
        // The compressed file is preferred over the original; a picked item with neither path is
        // left out of the upload.
        for (LocalMedia media : selectedMedia) {
            if (!TextUtils.isEmpty(media.getCompressPath())) {
                paths.add(media.getCompressPath());
            } else if (!TextUtils.isEmpty(media.getPath())) {
                paths.add(media.getPath());
            }
        }
        Intent intent = getIntent();
        // The post and game ids come from the starting intent. The text is sent untrimmed and
        // unchecked, and the last argument is always "".
        mPresenter.sendReply(intent.getStringExtra("gameId"), intent.getStringExtra("gameName"), intent.getStringExtra("fid"),
                mEtComment.getText().toString(), paths, "");
    }

    @Override
    public void showDefaultGame(FriendDefaultGameResult.DefaultGame game) {
        // a reply goes to its post's game
    }

    @Override
    public void startWaiting() {
        // This posts the string "update_friends" under the tag "update_friends", so subscribers
        // registered for that tag reload the post before this screen finishes.
        EventBus.getDefault().post("update_friends", "update_friends");
        finish();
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
