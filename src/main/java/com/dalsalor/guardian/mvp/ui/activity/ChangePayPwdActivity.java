/*
 * Changes the pay password using a verification code sent for the phone number. initData prefills
 * the phone field from the user data and builds the countdown timer. Tapping the input label asks
 * the presenter to send a code, and the countdown on that label starts only when stopWaiting is
 * called, not on the tap itself. Submit passes the user id, the trimmed new password, the
 * confirmation, the phone and the code, and success closes the page through onComplete.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.CodeCountDownTimer;
import com.dalsalor.guardian.app.utils.ToastUtil;
import com.dalsalor.guardian.di.component.ChangePayPwdComponent;
import com.dalsalor.guardian.di.module.ChangePayPwdModule;
import com.dalsalor.guardian.mvp.contract.GenericActionContract;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

/**
 * 修改支付密码页面
 */
public class ChangePayPwdActivity extends BaseActivity<ChangePayPwdPresenter> implements GenericActionContract.View2 {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.change_tel_et)
    EditText mPhoneEd;
    @BindView(R.id.change_code_et)
    EditText mCodeEd;
    @BindView(R.id.change_new_pay_pwd_ed)
    EditText mNewPwdEd;
    @BindView(R.id.change_new_pay_pwd2_ed)
    EditText mNewPwd2Ed;
    @BindView(R.id.change_pay_btn)
    Button mChangePayBtn;
    @BindView(R.id.change_input_tv)
    TextView mInpuTv;

    /**
     * Built once in initData and bound to the code label; stopWaiting is the only place that
     * starts it, so initData must have run first.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ChangePayPwdComponent
                .builder()
                .appComponent(appComponent)
                .changePayPwdModule(new ChangePayPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText(R.string.charge_pay_pwd);
        String phone = GuardianApplication.getUserData().getPhone();
        mPhoneEd.setText(phone);
        // Takes a 120000 ms span with a 1000 ms step, that is 120 seconds counted in one-second
        // steps on the code label.
        codeTimer = new CodeCountDownTimer(mInpuTv,120000,1000);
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

    @OnClick({R.id.top_back_btn, R.id.change_input_tv, R.id.change_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.change_input_tv://获取验证码
                // The code is requested for whatever the phone field holds at tap time, trimmed,
                // so an edited number replaces the prefilled one.
                mPresenter.sendVerifyCode(mPhoneEd.getText().toString().trim());
                break;
            case R.id.change_pay_btn://修改安全密码
                String userId = GuardianApplication.getUserData().getId();
                // The presenter receives the user id, new password, confirmation, phone and code,
                // in that order; every input is trimmed, and no field is checked here before the
                // call.
                mPresenter.changePayPassword(userId,
                        mNewPwdEd.getText().toString().trim(),
                        mNewPwd2Ed.getText().toString().trim(),
                        mPhoneEd.getText().toString().trim(),
                        mCodeEd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onComplete() {
        // Success uses ToastUtil rather than the Toasty info style of showMessage, then closes the
        // page.
        ToastUtil.showToast(getApplicationContext(),"修改安全密码成功");
        finish();
    }

    @Override
    public void toastMessage(String info) {
        Toasty.error(getApplicationContext(),info).show();
    }

    @Override
    public void stopWaiting() {
        codeTimer.start();
    }
}
