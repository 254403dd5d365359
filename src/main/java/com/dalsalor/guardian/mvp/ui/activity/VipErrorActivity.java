/*
 * Collects a text description and up to three gallery images, then hands the game id, the text and
 * the image file paths to the presenter's submitVipError. The selection list is shared with
 * PhotoGridAdapter: the adapter calls openGallery2, the picker answers in onActivityResult, and
 * the new list is handed back to the adapter. The presenter replies through showSubmitResult,
 * which toasts and closes, or through toastMessage, which only toasts.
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
import com.dalsalor.guardian.di.component.DaggerVipErrorComponent;
import com.dalsalor.guardian.di.module.VipErrorModule;
import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;
import com.dalsalor.guardian.mvp.presenter.VipErrorPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.PhotoGridAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP等级纠错 for one game (extras gameId, gameName): a description and VIP-level screenshots are
 * sent as a report; on success the screen closes.
 */
public class VipErrorActivity extends BaseActivity<VipErrorPresenter> implements ApplicationSubmitContract.View2, View.OnClickListener {
    private EditText mContentEt;
    /**
     * The current picker selection. Each picker result replaces it rather than merging into it,
     * and it is passed back to the picker so earlier picks stay selected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as its view.
        DaggerVipErrorComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new VipErrorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_error;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.vip_error_title);
        ((TextView) findViewById(R.id.tv_vip_error_game)).setText(getString(R.string.vip_error_game,
                TextUtils.isEmpty(getIntent().getStringExtra("gameName")) ? "" : getIntent().getStringExtra("gameName")));
        // One click handler serves both buttons, and onClick tells them apart by id.
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        findViewById(R.id.btn_vip_error_submit).setOnClickListener(this);
        mContentEt = (EditText) findViewById(R.id.et_vip_error_content);
        RecyclerView grid = (RecyclerView) findViewById(R.id.recycler);
        // A vertical grid with three images per row.
        grid.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The anonymous listener reads the selectedMedia field when it is called, so it sees the
        // latest list even after onActivityResult has replaced it.
        photoAdapter = new PhotoGridAdapter(this, new PhotoGridAdapter.PhotoPickListener() {
            @Override
            public void openGallery2() {
                // maxSelectNum(3) and the adapter's setMaxCount(3) are separate limits. They must
                // be changed together, or the picker and the grid will disagree.
                PictureSelector.create(VipErrorActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3).selectionMode(PictureConfig.MULTIPLE).selectionMedia(selectedMedia)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        // The adapter gets this same list object, so it shows the current picks until
        // onActivityResult hands it a new one.
        photoAdapter.setSelectedMedia(selectedMedia);
        photoAdapter.setMaxCount(3);
        grid.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished pick for this request code is taken. A cancelled picker leaves the
        // earlier selection as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker's result replaces the field, so removing an image in the picker removes
            // it here too.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            photoAdapter.setSelectedMedia(selectedMedia);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the back button is treated as submit.
        if (v.getId() == R.id.top_back_btn) {
            finish();
            return;
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            // The compressed file is used when the picker produced one; otherwise the original
            // path is sent. An empty selection sends an empty list.
            paths.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        // The text is passed as typed, and no check for empty text is made before the call.
        mPresenter.submitVipError(getIntent().getStringExtra("gameId"), mContentEt.getText().toString(), paths);
    }

    @Override
    public void showSubmitResult(String result) {
        // The screen closes after the result toast. A failure reported through toastMessage keeps
        // the form open for another try.
        showMessage(result);
        finish();
    }

    @Override
    public void toastMessage(String s) {
        showMessage(s);
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getApplicationContext(), message).show();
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
