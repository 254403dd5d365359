/*
 * Shows the signed-in user's account page and lets them change their avatar or nickname, open the
 * password screens, or log out. initData reads the phone, nickname and avatar from the
 * application's user data. Changing the avatar runs as a chain: the bottom popup opens the album
 * or camera through PhotoPicker, and onActivityResult sends the picked path to cropping. The saved
 * crop then goes with userId to the presenter's upload, and success comes back through
 * onIconUploaded. The nickname label is also refreshed by the "update_nick_name" event subscriber,
 * and camera access on newer systems is gated by a runtime permission request tied to request code
 * 16.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.app.utils.PhotoPicker;
import com.dalsalor.guardian.di.component.DaggerAccountComponent;
import com.dalsalor.guardian.di.module.AccountModule;
import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import es.dmoral.toasty.Toasty;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 账号管理页面
 */
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.View2 {

    @BindView(R.id.account_icon_img)
    RoundImageView mRoundImg;
    @BindView(R.id.account_username_tv)
    TextView mUserNameTv;
    @BindView(R.id.account_nickname_tv)
    TextView mNickNameTv;
    @BindView(R.id.account_nickname_layout)
    RelativeLayout mNikeNameLayout;
    @BindView(R.id.account_login_layout)
    RelativeLayout mLoginLayout;
    @BindView(R.id.account_pay_layout)
    RelativeLayout mPayLayout;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    /**
     * Filled only in initData when a user is logged in and later used as the owner id for the
     * avatar upload, so it stays null if the page opened while logged out.
     */
    private String userId;
    private String userNickName;
    private String userPhone;
    /**
     * The three popup buttons are looked up once, when the popup view is first inflated, and the
     * same instances are reused on every later showing.
     */
    Button photoBtn;
    Button cameraBtn;
    Button cancelBtn;
    /**
     * Created lazily on the first avatar tap and kept for the life of the activity, so later taps
     * show the same window again rather than building a new one.
     */
    PopupWindow popupWindow = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // AccountModule receives this activity as the presenter's view, and injection fills
        // mPresenter, which the upload step in onActivityResult relies on.
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText(R.string.string_account);

        // When no user is logged in nothing is bound, so the labels keep their layout defaults and
        // the avatar its layout image.
        if(GuardianApplication.isLogin()){
            userId = GuardianApplication.getUserData().getId();
            userPhone = GuardianApplication.getUserData().getPhone();
            userNickName = GuardianApplication.getUserData().getNickname();
            LogUtils.getInstance().d("","appUserPhone:" + userPhone + ",appUserNickName:" + userNickName);
            mUserNameTv.setText(userPhone);
            mNickNameTv.setText(userNickName);

            // An empty icon URL skips the load entirely; with a URL, the default user icon shows
            // while loading and again if the load fails.
            if(!TextUtils.isEmpty(GuardianApplication.getUserData().getIcon())){
                ((com.jess.arms.base.App) getApplicationContext())
                        .getAppComponent()
                        .imageLoader()
                        .loadImage(AccountActivity.this, ImageConfigImpl.builder()
                                .url(GuardianApplication.getUserData().getIcon())
                                .placeholder(R.drawable.user_icon)
                                .errorPic(R.drawable.user_icon)
                                .cacheStrategy(3)
                                .imageView(mRoundImg)
                                .build());
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(),message).show();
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
    public void onIconUploaded(String message) {
        showMessage("头像上传成功");
        // message carries the new avatar URL; the image is shown at once and the URL is also
        // written into the user record.
        if(!TextUtils.isEmpty(message)){
            ((com.jess.arms.base.App) getApplicationContext())
                    .getAppComponent()
                    .imageLoader()
                    .loadImage(AccountActivity.this, ImageConfigImpl.builder()
                            .url(message)
                            .placeholder(R.drawable.user_icon)
                            .errorPic(R.drawable.user_icon)
                            .cacheStrategy(3)
                            .imageView(mRoundImg)
                            .build());
            UserDataBean userDataBean = GuardianApplication.getUserData();
            if(userDataBean != null){
                userDataBean.setIcon(message);
                // Persists the whole user record under the "user" key in its toString form; the
                // logout branch clears this same key.
                SpUtils.putString(AppHelper.getApplication(),"user",userDataBean.toString());
            }
        }
    }

    @Override
    public void toastMessage(String message) {
        Toasty.error(getApplicationContext(),message).show();
    }

    @OnClick({R.id.top_back_btn, R.id.account_icon_img, R.id.account_nickname_layout, R.id.account_login_layout, R.id.account_pay_layout,R.id.btn_quit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Logout clears the saved user record, sets "gametype" to true, posts "login_out" with
            // the same string as its tag, and resets the global sub-channel id to 0 before closing
            // the page.
            case R.id.btn_quit :
                //进行退出登录
                SpUtils.putString(AppHelper.getApplication(),"user","");
                SpUtils.putBoolean(AppHelper.getApplication(),"gametype",true);
                EventBus.getDefault().post("login_out", "login_out");
                Constant.subChannelId = 0;
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.account_icon_img:
                showPhotoPopup(view);
                break;
            case R.id.account_nickname_layout:
                intent = new Intent(this, NickNameActivity.class);
                launchActivity(intent);
                break;
            case R.id.account_login_layout:
                // Each of the two password rows reports a click event through ReportManager before
                // opening its screen; the nickname row sends no report.
                ReportManager.sendAppEvent(statistics.setHasFrom("acccenter", "clkuploginpw", "21"));
                intent = new Intent(this, ChangeLoginPwdActivity.class);
                launchActivity(intent);
                break;
            case R.id.account_pay_layout:
                ReportManager.sendAppEvent(statistics.setHasFrom("acccenter", "clkuppaypw", "21"));
                intent = new Intent(this, PasswordManageActivity.class);
                launchActivity(intent);
                break;
        }
    }

    /**
     * Each showing re-applies the window settings and re-attaches all listeners to the reused
     * popup and buttons, so each new handler replaces the previous one rather than stacking.
     */
    private void showPhotoPopup(View v) {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
            photoBtn = (Button) view.findViewById(R.id.dialog_photo_btn);
            cameraBtn = (Button) view.findViewById(R.id.dialog_camera_btn);
            cancelBtn = (Button) view.findViewById(R.id.dialog_cancel_btn);

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        //设置PopupWindow出现和消失动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setTouchable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        //使它获取焦点
        popupWindow.setFocusable(true);
        //这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half opacity while the popup is up; the dismiss listener below
        // restores full opacity, so every path that closes the popup goes through dismiss.
        ChannelUtils.setBackgroundAlpha(this, 0.5f);

        //监听脱出Menu消失
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup closes it and consumes the event; any other touch
                // returns false and reaches the popup's own views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ChannelUtils.setBackgroundAlpha(AccountActivity.this, 1f);
            }
        });

        // Anchored to the bottom edge, centered horizontally, with no offset; the anchor view only
        // supplies the window to attach to.
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes right after the album is launched; the chosen image returns
                // later through onActivityResult.
                PhotoPicker.getInstance().openAlbum(AccountActivity.this);
                popupWindow.dismiss();
            }
        });

        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks apply only from API 23; on older systems the camera
                // opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    //检查权限
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(AccountActivity.this,
                            Manifest.permission.CAMERA);
                    if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {//已有权限
                        PhotoPicker.getInstance().openCamera(AccountActivity.this);
                        popupWindow.dismiss();
                    } else {//没有权限,申请权限。
                        // Without permission the popup closes and the request goes out with code
                        // 16; a grant does not open the camera by itself, so the user taps the
                        // camera button again, and a refusal is reported in
                        // onRequestPermissionsResult.
                        popupWindow.dismiss();
                        ActivityCompat.requestPermissions(AccountActivity.this, new String[]{Manifest.permission.CAMERA}, 16);
                    }
                } else {
                    PhotoPicker.getInstance().openCamera(AccountActivity.this);
                    popupWindow.dismiss();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread when an event tagged "update_nick_name" is posted, so it can set the
     * label directly.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "update_nick_name")
    private void getUpdateNickName(String nickName){
        mNickNameTv.setText(nickName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker picks the callback from requestCode; album and camera results both go to
        // cropping, and only the finished crop leads to an upload.
        PhotoPicker.getInstance().handleResult(this, requestCode, resultCode, data, new PhotoPicker.PhotoPickerCallback() {
            @Override
            public void onAlbumResult(String path) {
                //相册拍照方式启动
                PhotoPicker.getInstance().cropImage(AccountActivity.this,path);
            }

            @Override
            public void onCameraResult(String path) {
                //相机拍照启动
                PhotoPicker.getInstance().cropImage(AccountActivity.this,path);
            }

            @Override
            public void onImageSaved(String path) {
                //图片保存成功回调
                File file = new File(path);
                // Uploads only when the saved path names an existing regular file, so a missing
                // crop output sends nothing.
                if(file.isFile()){
                    mPresenter.uploadFile(userId,file);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.getInstance().d("","requestCode:======" + requestCode);
        // Code 16 matches the camera request above; the current permission state is read again
        // instead of using grantResults, and only a refusal produces feedback.
        if ((requestCode == 16) && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            toastMessage("照相权限未打开");
        }
    }
}
