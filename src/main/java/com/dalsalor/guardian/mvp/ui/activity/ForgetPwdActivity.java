/*
 * Collects the phone, the SMS code and the new password twice, and hands them trimmed to
 * ForgetPwdPresenter. The send-code text asks for a code, and the submit button asks for a reset.
 * The presenter replies through the view: showMessage once a code has gone out, which starts a
 * 120-second countdown on the send-code text; toastMessage for errors; and onActionDone after a
 * reset, which closes the screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.CodeCountDownTimer;
import com.dalsalor.guardian.di.component.DaggerForgetPwdComponent;
import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.mvp.contract.ActionStatusContract;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 找回密码 (from LoginActivity): phone, SMS code and the new password twice.
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ActionStatusContract.View2, View.OnClickListener {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private EditText mPwdEt;
    private EditText mPwd2Et;
    /**
     * Counts down on the send-code text; it is created in initData and cancelled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPwdComponent.builder()
                .appComponent(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.forget_title);
        mPhoneEt = (EditText) findViewById(R.id.forget_tel_et);
        mCodeEt = (EditText) findViewById(R.id.forget_code_et);
        mPwdEt = (EditText) findViewById(R.id.forget_pwd_et);
        mPwd2Et = (EditText) findViewById(R.id.forget_pwd2_et);
        // Prefills the phone passed by the caller; with no "phone" extra the field stays empty.
        mPhoneEt.setText(getIntent().getStringExtra("phone"));
        // 120 seconds in total, updated every second.
        countDownTimer = new CodeCountDownTimer((TextView) findViewById(R.id.forget_input_tv), 120000, 1000);
        // One listener, this activity, serves back, send-code and submit; onClick tells them apart
        // by id.
        for (int id : new int[]{R.id.top_back_btn, R.id.forget_input_tv, R.id.forget_btn}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The phone is read and trimmed before the switch, so a number typed with spaces at either
        // end is sent without them.
        String phone = mPhoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.forget_input_tv:
                mPresenter.sendVerifyCode(phone);
                break;
            case R.id.forget_btn:
                mPresenter.resetPassword(phone, mCodeEt.getText().toString().trim(),
                        mPwdEt.getText().toString().trim(), mPwd2Et.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onActionDone() {
        Toasty.success(getApplicationContext(), "密码重置成功，请重新登录").show();
        finish();
    }

    @Override
    public void toastMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    /** Told once the code has been sent: the countdown starts. */
    @Override
    public void showMessage(String message) {
        // The countdown is not started in onClick, so a request that never gets this reply leaves
        // the text free to tap again.
        countDownTimer.start();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep ticking and updating the text after the screen is
        // gone.
        countDownTimer.cancelTimer();
    }
}
