/*
 * Takes a new pay password twice and sends both to the presenter with the stored user's id, or
 * opens ChangePayPwdActivity to change an existing one. The presenter reports back through the
 * View2 callbacks: startWaiting locks the set button while a request runs, toastMessage shows a
 * failure and unlocks it, and showMessage shows success.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerPasswordManageComponent;
import com.dalsalor.guardian.di.module.PasswordManageModule;
import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;
import com.dalsalor.guardian.mvp.presenter.SetPayPasswordPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 支付密码管理 (from AccountActivity): set the pay password here, or change it with an SMS code
 * in ChangePayPwdActivity.
 */
public class PasswordManageActivity extends BaseActivity<SetPayPasswordPresenter> implements SimpleRequestContract.View2, View.OnClickListener {

    private EditText mPwdEt;
    private EditText mPwd2Et;
    private View mSetBtn;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPasswordManageComponent.builder()
                .appComponent(appComponent)
                .passwordManageModule(new PasswordManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_password_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.password_manage_title);
        mPwdEt = (EditText) findViewById(R.id.set_pay_pwd_et);
        mPwd2Et = (EditText) findViewById(R.id.set_pay_pwd2_et);
        mSetBtn = findViewById(R.id.set_pay_btn);
        // One listener serves all three views, and onClick picks the action by view id.
        for (int id : new int[]{R.id.top_back_btn, R.id.password_change_pay_layout, R.id.set_pay_btn}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.password_change_pay_layout:
                launchActivity(new Intent(this, ChangePayPwdActivity.class));
                break;
            case R.id.set_pay_btn:
                // No check happens here: both entries, trimmed of outer spaces, go straight to the
                // presenter.
                mPresenter.setPayPassword(GuardianApplication.getUserData().getId(),
                        mPwdEt.getText().toString().trim(), mPwd2Et.getText().toString().trim());
                break;
        }
    }

    @Override
    public void startWaiting() {
        // Disabled so that a second tap cannot send the same request while the first is still
        // running.
        mSetBtn.setEnabled(false);
    }

    @Override
    public void toastMessage(String message) {
        // Re-enabled on failure so the user can correct the input and try again.
        mSetBtn.setEnabled(true);
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(String message) {
        // Success is shown without re-enabling the button or closing the screen.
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
