/*
 * Collects five star ratings, the comment text and up to nine pictures, then hands them with the
 * game details from the intent to CommentPresenter.submitComment. Pictures come from
 * PictureSelector: the grid adapter's callback opens the picker, onActivityResult refills
 * selectedMedia, and submit sends each picture's compressed path. The presenter answers through
 * View2: setCommitEnabled toggles the publish text, toastMessage reports errors, and
 * showCommitResult finishes the screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.FullyGridLayoutManager;
import com.dalsalor.guardian.di.component.DaggerCommentActivityComponent;
import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.PhotoGridAdapter;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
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
 * Writes a comment on a game: five ratings, the text and pictures (picked as on the post screen).
 * Started by the comment list's write button with gameName, gameId, status (the comment type, "1")
 * and platformId. Once published it tells the comment tab ("comment_success", with the game id)
 * and closes.
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View2 {
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_right_title)
    TextView mCommitTv;
    @BindView(R.id.tv_comment_game)
    TextView mGameTv;
    @BindView(R.id.rb_embodiment)
    RatingBar mEmbodimentRb;
    @BindView(R.id.rb_flow)
    RatingBar mFlowRb;
    @BindView(R.id.rb_play)
    RatingBar mPlayRb;
    @BindView(R.id.rb_vision)
    RatingBar mVisionRb;
    @BindView(R.id.rb_story)
    RatingBar mStoryRb;
    @BindView(R.id.et_comment_content)
    EditText mContentEt;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * These intent extras are passed to submitComment unchanged; gameId is also the payload of the
     * success event.
     */
    private String gameName, gameId, status, platformId;
    /**
     * The current picks, handed to the grid adapter and given to the picker as its starting
     * selection.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentActivityComponent.newBuilder()
                .setAppComponent(appComponent)
                .setCommentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameId");
        status = getIntent().getStringExtra("status");
        platformId = getIntent().getStringExtra("platformId");
        mTitleTv.setText(R.string.comment_title);
        mCommitTv.setText(R.string.comment_publish);
        mGameTv.setText(gameName);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The picker allows images only, several at once and at most 9, compressed, starting from
        // the current picks. Its result comes back under CHOOSE_REQUEST.
        photoAdapter = new PhotoGridAdapter(this, () -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9).selectionMode(PictureConfig.MULTIPLE).compress(true).selectionMedia(selectedMedia).forResult(PictureConfig.CHOOSE_REQUEST));
        photoAdapter.setSelectedMedia(selectedMedia);
        mRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker leave the picks unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The list is refilled in place rather than reassigned, since this list object is the
            // one handed to the adapter. The result is the full new selection, so it replaces the
            // old picks.
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.top_back_btn, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                List<String> images = new ArrayList<>();
                // compress(true) in the picker setup is what gives each picture a compressed path.
                // With no picks, the list sent is empty.
                for (LocalMedia media : selectedMedia) images.add(media.getCompressPath());
                // The ratings go in a fixed order: embodiment, flow, play, vision, story.
                mPresenter.submitComment(gameName, gameId, status, mContentEt.getText().toString(), platformId,
                        rating(mEmbodimentRb), rating(mFlowRb), rating(mPlayRb), rating(mVisionRb), rating(mStoryRb),
                        images);
                break;
        }
    }

    private static String rating(RatingBar bar) {
        // getRating returns a float, and Math.round rounds half up: 3.5 stars is sent as "4" and
        // 2.0 as "2".
        return String.valueOf(Math.round(bar.getRating()));
    }

    @Override
    public void toastMessage(String message) {
        // Presenter errors appear as error toasts, while showMessage uses the info style.
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void setCommitEnabled(boolean enabled) {
        mCommitTv.setEnabled(enabled);
    }

    @Override
    public void showCommitResult(String data, String msg) {
        Toasty.success(getApplicationContext(), msg).show();
        // The event carries only the game id under the COMMENT_SUCCESS tag, and it is posted
        // before finish.
        EventBus.getDefault().post(gameId, DetailCommentFragment.COMMENT_SUCCESS);
        finish();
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
