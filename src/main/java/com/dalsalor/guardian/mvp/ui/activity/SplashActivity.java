/*
 * Launch screen that sets up push tracking and the channel id, does a one-time background re-login
 * for a stored account that has no token, and reads any deep-link URI from the launching intent.
 * initData runs these steps in order. initSubChannel fills Constant.userId before the presenter's
 * user-service lookup uses it, and parseIntentData sets path before the delayed navigation reads
 * it. After 2000 ms it opens the welcome or the main screen, copies any "/commitRebate" parameters
 * into that intent, and finishes itself.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.di.component.DaggerSplashComponent;
import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.mvp.contract.UserServiceLookupContract;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.presenter.SplashPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.tencent.android.tpush.XGPushManager;

import es.dmoral.toasty.Toasty;

/**
 * Description:启动页
 */
public class SplashActivity extends BaseActivity<SplashPresenter>
        implements UserServiceLookupContract.View2 {
    private static final String logTag = SplashActivity.class.getSimpleName();
    private int startFlag = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with this activity as the view given to SplashModule; initData later
        // calls lookupUserService on it.
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        //先初始化信鸽推送
        Object xgStart = XGPushManager.onActivityStarted(this);
        // A non-null result from the push manager finishes the splash screen, but the layout id is
        // still returned either way.
        if (xgStart != null) {
            finish();
        }
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        initSubChannel();

        // The flag is written after the login request is sent, whether that request succeeds,
        // fails or is never sent, so this block runs once and a failed re-login is not repeated on
        // later launches.
        if (!SpUtils.getBoolean(this, "LOGIN_INIT")) {
            // Re-login happens only when a stored account exists but no token is held in memory.
            if (GuardianApplication.isLoggedIn() && Constant.token == null) {
                //有账号没有自动登录，更新token、id
                String pwd = SpUtils.getString(this, "password");
                String phone = GuardianApplication.getUserData().getPhone();
                // The stored password is RSA-encrypted with the embedded public key before
                // sending; the phone comes from the cached user data.
                pwd = Rsa.encrypt(pwd, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB");
                // The request runs asynchronously, and the delayed navigation below does not wait
                // for its result.
                RequestCenter.login(phone, pwd, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        // The cast matches the LoginResult.class argument passed to the request.
                        LoginResult loginResult = (LoginResult) responseObj;
                        saveUserData(loginResult);
                    }

                    @Override
                    public void onFailure(Object reasonObj) {

                    }

                    // Only result code 0 stores anything. The stored "user" value is the data
                    // object's toString(), and other codes leave the previous entry unchanged.
                    public void saveUserData(LoginResult loginResult) {
                        //保存用户信息、token。
                        if (loginResult.getCode() == 0) {
                            SpUtils.putString(AppHelper.getApplication(), "user", loginResult.getData().toString());
                        }
                    }
                }, LoginResult.class);
            }
            SpUtils.putBoolean(this, "LOGIN_INIT", true);
        }
        // Must run before the delayed navigation. putIntentExtras switches on path, and
        // parseIntentData assigns path on every branch, so it is never null there.
        parseIntentData();
        // Uses the channel id that initSubChannel has just read; an absent manifest entry yields
        // "0".
        mPresenter.lookupUserService(Constant.userId + "");

        // Keeps the splash visible for 2000 ms before choosing the next screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // While "first_open" has not been stored as true, the welcome screen opens; once
                // it is true, the main screen opens directly.
                if (!SpUtils.getBoolean(SplashActivity.this, "first_open")) {
                    //跳转到欢迎页页
                    Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                    putIntentExtras(intent);
                    startActivity(intent);
                    finish();
                } else {
                    startMainActivity();
                }
            }
        }, 2000);
    }

    /**
     * Forwards to the main screen with any deep-link extras and removes the splash from the back
     * stack.
     */
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        putIntentExtras(intent);
        startActivity(intent);
        finish();
    }

    private void initSubChannel() {
        AppHelper.initSubChannelId();
        try {
            // The DALSALOR_CHANNEL manifest meta-data is read into Constant.userId. If that entry is
            // missing, getInt returns 0. If the manifest has no meta-data at all, metaData is null
            // and this line throws NullPointerException, which the catch below does not handle.
            Constant.userId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("DALSALOR_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whenever the intent carries a URI, even one with an empty or unknown path. Only
     * "/commitRebate" copies query values into fields. Example: classifygameId=12 and welfareId=x
     * give classifyGameId 12 and leave welfareId at 0; absent account, server or role parameters
     * come back null.
     */
    private boolean parseIntentData() {
        String path;
        boolean isValid = false;
        Uri uri = getIntent().getData();
        LogUtils.d(logTag, "getUriData uri : " + uri);
        if (uri != null) {
            path = uri.getPath();
            LogUtils.d(logTag, "getUriData path : " + path);
            if (!TextUtils.isEmpty(path)) {
                this.path = path;
                switch (path) {
                    case "/commitRebate":
                        String classifyGameIdStr = uri.getQueryParameter("classifygameId");
                        String welfareIdStr = uri.getQueryParameter("welfareId");
                        // A non-numeric query value is ignored. When a parameter is absent or not
                        // numeric, the field keeps its earlier value, 0
                        // by default.
                        try {
                            if (!TextUtils.isEmpty(classifyGameIdStr))
                                classifyGameId = Integer.parseInt(classifyGameIdStr);
                        } catch (NumberFormatException e) {
                            LogUtils.d(logTag, "getUriData classifygameId : " + classifyGameIdStr);
                        }
                        try {
                            if (!TextUtils.isEmpty(welfareIdStr))
                                welfareId = Integer.parseInt(welfareIdStr);
                        } catch (NumberFormatException e) {
                            LogUtils.d(logTag, "getUriData welfareId : " + welfareIdStr);
                        }
                        account = uri.getQueryParameter("account");
                        server = uri.getQueryParameter("server");
                        role = uri.getQueryParameter("role");
                        break;
                    default:
                        break;
                }
            } else {
                this.path = "";
            }
            isValid = true;
        } else {
            this.path = "";
        }
        return isValid;
    }

    /**
     * Deep-link values written by parseIntentData and read by putIntentExtras; path is "" when no
     * usable URI was found.
     */
    private int classifyGameId;
    private int welfareId;
    private String account;
    private String server;
    private String role;
    private String path;

    /**
     * Only the "/commitRebate" path adds extras, with the ids as int extras and the rest as
     * strings that may be null; any other path leaves the intent untouched.
     */
    private void putIntentExtras(Intent intent) {
        switch (path) {
            case "/commitRebate":
                intent.putExtra("path", "/commitRebate");
                intent.putExtra("classifygameId", classifyGameId);
                intent.putExtra("welfareId", welfareId);
                intent.putExtra("account", account);
                intent.putExtra("server", server);
                intent.putExtra("role", role);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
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

    /**
     * Tips from the user-service lookup are shown as an error toast rather than the info style
     * used by showMessage.
     */
    @Override
    public void showUserService(String tips) {
        Toasty.error(getApplicationContext(), tips).show();
    }

}
