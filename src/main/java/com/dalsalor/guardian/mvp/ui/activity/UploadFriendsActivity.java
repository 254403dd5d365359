/*
 * Compose screen that publishes either a circle post or a paid question, chosen by the
 * "upload_friend" extra. "0" means a post; any other value, including a missing extra, switches to
 * question mode, which shows the reward amount field. On start it requests storage permission,
 * asks the presenter for a default game and fresh user info, and lets the user pick up to nine
 * images, whose compressed paths are sent on publish. The attached game comes from the presenter's
 * default or from extras on an intent delivered through onNewIntent, and the delete button clears
 * it. Success arrives through startWaiting, which posts an "update_friends" event and closes the
 * screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.FullyGridLayoutManager;
import com.dalsalor.guardian.di.component.DaggerUploadFriendsComponent;
import com.dalsalor.guardian.di.module.UploadFriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendGameSettingContract;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.PhotoGridAdapter;
import com.dalsalor.guardian.mvp.ui.widget.AmountView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class UploadFriendsActivity extends BaseActivity<UploadFriendsPresenter>
        implements View.OnClickListener, FriendGameSettingContract.View2 {
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.ll_game_msg)
    RelativeLayout mGameMsgLinearLayout;
    @BindView(R.id.tv_check_game)
    TextView mCheckGameTv;
    @BindView(R.id.iv_game_icon)
    ImageView mGameIconImageView;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.tv_game_name)
    TextView mGameNameTextView;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.top_back_btn)
    ImageView btnBack;

    /**
     * Attached game sent with the publish request; set by showDefaultGame or loadGameFromIntent,
     * emptied by the delete button.
     */
    private String gameId;
    private String gameName;
    private String gameIcon;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Replaced as a whole by each picker result, and passed back into the picker so earlier
     * choices start out selected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    private int defaultCount = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with this activity as the view given to UploadFriendsModule.
        DaggerUploadFriendsComponent
                .builder()
                .appComponent(appComponent)
                .uploadFriendsModule(new UploadFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_upload_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initUi();
    }

    private void initUi() {
        StatusBarCompat.compat(this);
        //上传提问
        uploadType = getIntent().getStringExtra("upload_friend");
        // Calling equals on the constant means a null extra counts as question mode, not as a
        // post.
        if (!friendCircleType.equals(uploadType)) {
            mAskLayout.setVisibility(View.VISIBLE);
            mEtComment.setHint(R.string.string_upload_friends_hint2);
            mTitle.setText("提问");
            // In question mode the reward amount may go down to 0.
            amountView.setMin_Amount(0);
        } else {
            mTitle.setText("发圈子");
        }
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText(R.string.friends_publish);
        initPhotoGrid();

        mRightTitle.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        mCheckGameTv.setOnClickListener(this);
        mGameMsgLinearLayout.setOnClickListener(this);

        // Runs after the listeners above are attached. It also starts the presenter's default-game
        // and user-info requests, whose results come back through showDefaultGame and
        // toastMessage.
        setupDeleteButton();
        ScreenTools.hideIputKeyboard(this);
    }

    /**
     * Value of "upload_friend" that selects a circle post; every other value selects a question.
     */
    private String friendCircleType = "0";//发朋友圈
    @BindView(R.id.layout_upload_ask)
    RelativeLayout mAskLayout;
    private String uploadType;//上传类型:0：朋友圈; 其他: 提问
    @BindView(R.id.tv_friends_money)
    TextView mMoneyTv;//用户余额
    @BindView(R.id.amount_view)
    AmountView amountView;
    /**
     * Balance as text, "0" until toastMessage refreshes it; publishing a question compares the
     * amount against it.
     */
    private String balance = "0";
    /**
     * Stays "0" for circle posts; in question mode it is rewritten from the parsed amount on each
     * publish attempt.
     */
    private String amount = "0";
    /**
     * Time of the last publish tap that got past the 5000 ms guard; 0 lets the first tap through.
     */
    private long lastClickTime = 0L;

    private void setupDeleteButton() {
        btnDelete.setOnClickListener(this);
        mPresenter.getDefaultGame();
        mPresenter.refreshUserInfo();
    }

    private void initPhotoGrid() {
        // Three-column vertical grid for the chosen images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        photoAdapter = new PhotoGridAdapter(this, photoPickListener);
        photoAdapter.setSelectedMedia(selectedMedia);
        // Matches maxSelectNum(9) in the picker, so the grid and the gallery agree on the limit.
        photoAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(photoAdapter);

        RxPermissions permissions = new RxPermissions(this);
        // Storage permission for the picker. A grant clears the picker library's cache directory;
        // a refusal only shows a toast, and the screen stays usable.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        onPermissionResult((Boolean) o);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onPermissionResult(Boolean bool) {
                        if (bool) {
                            PictureFileUtils.deleteCacheDirFile(UploadFriendsActivity.this);
                        } else {
                            Toast.makeText(UploadFriendsActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Opens the gallery for images only, one to nine at a time, with the camera allowed and
     * compression on, so getCompressPath is filled for the publish step. The current selection is
     * preloaded, and the result returns to onActivityResult as CHOOSE_REQUEST.
     */
    private PhotoGridAdapter.PhotoPickListener photoPickListener = new PhotoGridAdapter.PhotoPickListener() {

        @Override
        public void openGallery2() {
            PictureSelector.create(UploadFriendsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(0, 0)
                    .hideBottomControls(false)
                    .isGif(true)
                    .freeStyleCropEnabled(false)// 是否可拖动裁剪框(固定)
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectedMedia)// 是否传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(this, message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
     finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancelled picker keeps the previous
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The adapter gets the new list object, since the picker result replaces
                    // selectedMedia rather than changing it in place.
                    photoAdapter.setSelectedMedia(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    for (LocalMedia media : selectedMedia) {
                        Log.e("xxx", media.getCompressPath() + " " + FileUtils.getFileSize(media.getCompressPath()));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in loadGameFromIntent return these new extras instead of the
        // intent that first started the screen.
        this.setIntent(intent);
        loadGameFromIntent();
    }

    /**
     * Writes the three game fields from the intent before checking them. When the id or name is
     * missing, the fields may become null or empty, yet the displayed row keeps showing the
     * earlier game.
     */
    private void loadGameFromIntent() {
        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");
        gameName = intent.getStringExtra("gameName");
        gameIcon = intent.getStringExtra("gameIcon");
        LogUtils.getInstance();
        LogUtils.d(TAG, "" + uploadType);
        LogUtils.d(TAG, "gameid==" + gameId);
        LogUtils.d(TAG, "gamename==" + gameName);
        LogUtils.d(TAG, "gameicon==" + gameIcon);
        // A game is shown only when it has both an id and a name. The icon falls back to the
        // default image when empty. The game row is made visible when a game is shown.
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameName)) {
            mGameNameTextView.setText(gameName);
            mGameMsgLinearLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(gameIcon))
                ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader()
                        .loadImage(this, ImageConfigImpl.builder().url(gameIcon).placeholder(R.mipmap.ic_launcher_round).errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3)
                                .imageView(mGameIconImageView).build());
            else
                mGameIconImageView.setImageResource(R.mipmap.icon_game_default);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears id and name but not the icon. INVISIBLE hides the row while keeping its space
            // in the layout.
            case R.id.btn_delete:
                gameId = "";
                gameName = "";
                mGameNameTextView.setText("");
                mGameMsgLinearLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_game_msg:
            // Both the game row and the check-game text open the search screen with the
            // isUploadFriends flag.
            case R.id.tv_check_game:
                Intent intent = new Intent(UploadFriendsActivity.this,
                        SearchActivity.class);
                intent.putExtra("isUploadFriends", true);
                startActivity(intent);
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                // Taps within 5000 ms of the last accepted publish are dropped. For example, a
                // second tap 3 s later returns, and one 6 s later goes through.
                if (System.currentTimeMillis() - lastClickTime <= 5000) {
                    LogUtils.getInstance();
                    LogUtils.d("", "return==========");
                    return;
                }
                // The time is recorded before the amount checks, so an attempt rejected for
                // balance or format also starts a new 5 s window.
                lastClickTime = System.currentTimeMillis();
                List<String> listPath = new ArrayList<>();
                // Only images with a non-empty compressed path are sent. For example, three
                // selected images with one lacking a compressed path give two paths.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    if (!TextUtils.isEmpty((selectedMedia.get(i).getCompressPath()))) {
                        listPath.add(selectedMedia.get(i).getCompressPath());
                    }
                }
                // Question mode only. An empty amount counts as 0, and the float is stored back as
                // text, so "3" becomes "3.0". With balance "5.5", an amount of 10 is refused and 3
                // passes. A parse failure on either value shows a format toast, and break skips
                // the upload.
                if (!friendCircleType.equals(uploadType)) {
                    try {
                        float mBalance = Float.valueOf(balance);
                        float mAmount = 0;
                        if (!TextUtils.isEmpty(amountView.getText().toString()))
                            mAmount = Float.valueOf(amountView.getText().toString());
                        amount = mAmount + "";
                        if (mBalance < mAmount) {
                            Toasty.info(this, "余额不足").show();
                            break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toasty.info(this, "请输入正确的金额").show();
                        break;
                    }
                }
                // In post mode amount is still its initial "0", so no reward value is sent.
                mPresenter.uploadFriends(
                        gameName,
                        gameId,
                        mEtComment.getText().toString(),
                        listPath,
                        uploadType,
                        amount);

                break;
        }
    }

    @Override
    public void showDefaultGame(FriendDefaultGameResult.DefaultGame defaultGame) {
        // A null game changes nothing. A game with an empty id hides the row. Otherwise the id,
        // name and icon are shown, with the default image when the icon is empty.
        if (null != defaultGame) {
            if (!TextUtils.isEmpty(defaultGame.getGameid())) {
                gameId = defaultGame.getGameid();
                gameName = defaultGame.getGamename();
                mGameNameTextView.setText(gameName);
                if (!TextUtils.isEmpty(defaultGame.getGameicon()))
                    ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader()
                            .loadImage(this, ImageConfigImpl.builder().url(defaultGame.getGameicon()).placeholder(R.mipmap.ic_launcher_round).errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3)
                                    .imageView(mGameIconImageView).build());
                else
                    mGameIconImageView.setImageResource(R.mipmap.icon_game_default);
                mGameMsgLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mGameMsgLinearLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The message text is ignored. This only refreshes the balance from the cached user data,
     * which the publish check then uses.
     */
    @Override
    public void toastMessage(String msg) {
        //更新余额显示
        balance = GuardianApplication.getUserData().getBalance();
        mMoneyTv.setText(balance);
    }

    @Override
    public void startWaiting() {
        // Posts the string event with the "update_friends" tag, then closes the compose screen.
        EventBus.getDefault().post("update_friends", "update_friends");
        finish();
    }

}
