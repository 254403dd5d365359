/*
 * Lets the logged-in user change the login password. On submit it passes the user id, the password
 * saved locally under "password", and the trimmed old, new and confirm inputs to the presenter.
 * Success comes back through onComplete, which saves the new password locally and closes the page;
 * errors arrive through toastMessage.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.ChangeLoginPwdComponent;
import com.dalsalor.guardian.di.module.ChangeLoginPwdModule;
import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;
import com.dalsalor.guardian.mvp.presenter.ChangeLoginPwdPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

/**
 * 修改登录密码页面
 */
public class ChangeLoginPwdActivity extends BaseActivity<ChangeLoginPwdPresenter> implements GenericSubmitContract.View2 {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.change_old_login_pwd_ed)
    EditText mOldPwdEd;
    @BindView(R.id.change_new_login_pwd_ed)
    EditText mNewPwdEd;
    @BindView(R.id.change_new_login_pwd2_ed)
    EditText mNewPwd2Ed;
    @BindView(R.id.change_login_btn)
    Button mChangeLoginBtn;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ChangeLoginPwdComponent
                .builder()
                .appComponent(appComponent)
                .changeLoginPwdModule(new ChangeLoginPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText(R.string.charge_pwd);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(),message).show();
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

    @OnClick({R.id.top_back_btn, R.id.change_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.change_login_btn:
                String userId = GuardianApplication.getUserData().getId();
                // The stored password must be present before any request is made; if it is empty
                // or absent, the method stops with an error toast and sends nothing.
                String oldPwd = SpUtils.getString(this,"password");
                if(!TextUtils.isEmpty(oldPwd)){
                    // The presenter receives the user id, the stored password, the typed old
                    // password, the new password and the confirmation, in that order; all typed
                    // values are trimmed, so leading or trailing spaces never reach it.
                    mPresenter.changePassword(userId,oldPwd,mOldPwdEd.getText().toString().trim(),
                            mNewPwdEd.getText().toString().trim(),
                            mNewPwd2Ed.getText().toString().trim());
                }else{
                    toastMessage("获取数据出错");
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        showMessage("修改登录密码成功");
        // Saves the trimmed new-password text as the stored "password", so the next change starts
        // from the current value. It reads the input field again here, so that field must still
        // hold the new password when this runs.
        SpUtils.putString(this,"password",mNewPwdEd.getText().toString().trim());
        finish();
    }

    @Override
    public void toastMessage(String info) {
        Toasty.error(getApplicationContext(),info).show();
    }
}
