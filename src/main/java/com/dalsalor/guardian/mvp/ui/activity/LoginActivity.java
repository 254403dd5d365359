/*
 * Logs the user in with the typed phone and password through a Dagger-injected presenter. On
 * success it saves the password and a game-type flag in shared preferences, opens a follow-up
 * screen chosen by the "operate" extra, then closes. Choosing to register passes the same
 * "operate" value on to RegisterActivity, and a forgotten-password tap forwards the typed phone.
 * Presenter callbacks arrive through the LoginView methods: toastMessage shows an error toast,
 * showMessage a success toast.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerLoginComponent;
import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.mvp.contract.login.LoginView;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.pay.PayActivity;
import com.dalsalor.pay.check.CheckGameActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 登录: phone and password; after login the screen routes by its "operate" extra the way
 * RegisterActivity does.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    private EditText mPhoneEt;
    private EditText mPwdEt;
    /**
     * Overwritten in initData by getStringExtra, which gives null when the extra is absent. The
     * comparisons in onLoginSuccess put the literal first, so null just matches nothing.
     */
    private String operateType = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component with this activity as the view, which is what fills
        // mPresenter.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.login_title);
        mPhoneEt = (EditText) findViewById(R.id.login_phone_et);
        mPwdEt = (EditText) findViewById(R.id.login_pwd_et);
        // All four views share this activity's onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.top_back_btn, R.id.login_btn, R.id.login_register_tv, R.id.login_forget_tv}) {
            findViewById(id).setOnClickListener(this);
        }
        operateType = getIntent().getStringExtra("operate");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.login_btn:
                // Sends the trimmed phone and password; the third argument is always an empty
                // string here.
                mPresenter.login(mPhoneEt.getText().toString().trim(), mPwdEt.getText().toString().trim(), "");
                break;
            case R.id.login_register_tv:
                Intent toIntent = new Intent(this, RegisterActivity.class);
                toIntent.putExtra("operate", operateType);
                startActivity(toIntent);
                // This screen finishes, so registration replaces it on the back stack and carries
                // the operate value forward.
                finish();
                break;
            case R.id.login_forget_tv:
                // Prefills the reset screen with whatever phone is typed, possibly empty.
                startActivity(new Intent(this, ForgetPwdActivity.class).putExtra("phone", mPhoneEt.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginResult result) {
        // The password is read from the field at success time, not taken from the result.
        SpUtils.putString(this, "password", mPwdEt.getText().toString().trim());
        SpUtils.putBoolean(AppHelper.getApplication(), "gametype", true);
        showMessage("登录成功");
        // Skipped when subcid is null or empty. Otherwise Integer.valueOf must parse it, and
        // non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(result.getData().getSubcid())) {
            Constant.subChannelId = Integer.valueOf(result.getData().getSubcid());
        }
        // For example, "to_ptb" opens PtbPayActivity. Any other value, including null, opens
        // nothing and only finishes.
        if ("to_charge_detail".equals(operateType)) {
            startActivity(new Intent(this, PayActivity.class).putExtra("isFromCheckPage", false));
        } else if ("to_ptb".equals(operateType)) {
            startActivity(new Intent(this, PtbPayActivity.class));
        } else if ("to_check_game".equals(operateType)) {
            startActivity(new Intent(this, CheckGameActivity.class));
        }
        finish();
    }

    @Override
    public void toastMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(String message) {
        Toasty.success(getApplicationContext(), message).show();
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
