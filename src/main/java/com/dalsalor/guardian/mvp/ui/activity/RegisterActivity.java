/*
 * Registration screen: the user enters a phone number, requests a verification code, sets a
 * password and submits. Clicks go to the RegisterPresenter, which calls back startWaiting to begin
 * the code countdown and showLoginResult on success. The "operate" extra read in initData decides
 * where the user goes after registering, and it is passed back to LoginActivity when leaving.
 * Submission is gated by the clauseChecked flag.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.CodeCountDownTimer;
import com.dalsalor.guardian.di.component.RegisterComponent;
import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.presenter.RegisterPresenter;
import com.dalsalor.pay.PayActivity;
import com.dalsalor.pay.check.CheckGameActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.zhy.autolayout.AutoLinearLayout;

import es.dmoral.toasty.Toasty;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements LoginContract.View2 {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.vertify_tel_et)
    EditText mVertifyTelEt;
    @BindView(R.id.vertify_input_tv)
    TextView mVertifyInputTv;
    @BindView(R.id.vertify_code_et)
    EditText mVertifyCodeEt;
    @BindView(R.id.password_verify_et)
    EditText mPasswordVerifyEt;
    @BindView(R.id.vertify_clause_chb)
    CheckBox mClauseBox;
    @BindView(R.id.vertify_clause_tv)
    TextView mClauseTv;
    @BindView(R.id.vertify_register_btn)
    Button mVertifyRegisterBtn;
    @BindView(R.id.ll_bg)
    AutoLinearLayout ll_bg;

    /**
     * Created in initData and cancelled in onDestroy, so it is only usable between the two.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Toggled on each checkbox tap rather than read from the checkbox; because it starts true, the
     * first tap sets it false.
     */
    private boolean clauseChecked = true;
    /**
     * Becomes null when the intent has no "operate" extra, since getStringExtra then returns null.
     */
    private String operateType = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_vertify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText(R.string.register_tv);
        StatusBarCompat.compat(this);
        // Drives the send-code TextView with 120000 and 1000; it starts only when the presenter
        // calls startWaiting.
        countDownTimer = new CodeCountDownTimer(mVertifyInputTv, 120000, 1000);
        operateType = getIntent().getStringExtra("operate");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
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


    @OnClick({R.id.top_back_btn, R.id.vertify_input_tv, R.id.vertify_clause_tv, R.id.vertify_clause_chb, R.id.vertify_register_btn, R.id.ll_bg})
    public void onViewClicked(View view) {
        Intent toIntent;
        switch (view.getId()) {
            case R.id.top_back_btn:
                // Goes back to login with the same operate value so the follow-up destination is
                // kept.
                toIntent = new Intent(RegisterActivity.this, LoginActivity.class);
                toIntent.putExtra("operate", operateType);
                startActivity(toIntent);
                finish();
                break;
            case R.id.vertify_input_tv:
                // Passes the raw phone text; any checking is left to the presenter.
                mPresenter.sendVerificationCode(mVertifyTelEt.getText().toString());
                break;
            case R.id.vertify_clause_tv:
                break;
            case R.id.vertify_clause_chb:
                clauseChecked = !clauseChecked;
                LogUtils.getInstance().d("isChecked==", clauseChecked + "");
                break;
            case R.id.vertify_register_btn:
                if (clauseChecked) {
                    String deviceId = "";
                    // The IMEI is read only when READ_PHONE_STATE is granted; otherwise an empty
                    // device id is sent.
                    if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        deviceId = AppParamsUtils.getIMEI();
                    }
                    // Sends phone, user id as a string, password, code and device id in that
                    // order, all as typed without trimming.
                    mPresenter.register(
                            mVertifyTelEt.getText().toString(),
                            AppHelper.getUserId() + "",
                            mPasswordVerifyEt.getText().toString(),
                            mVertifyCodeEt.getText().toString(), deviceId);
                } else {
                    // With the clause flag false, nothing is sent to the presenter.
                    toastMessage("请先勾选条款");
                }
                break;
            case R.id.ll_bg:
                ScreenTools.hideIputKeyboard(RegisterActivity.this);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating mVertifyInputTv after the activity is gone.
        countDownTimer.cancelTimer();
        countDownTimer = null;
    }

    @Override
    public void startWaiting() {
        countDownTimer.start();
    }

    @Override
    public void showLoginResult(LoginResult loginData) {
        //注册成功后，把密码保存在SP
        SpUtils.putString(RegisterActivity.this, "password",
                mPasswordVerifyEt.getText().toString().trim());
        // Also stores "gametype" as true through the application context.
        SpUtils.putBoolean(AppHelper.getApplication(), "gametype", true);
        showMessage("注册成功");
        // getSubcid is parsed as an int; a non-numeric value throws NumberFormatException before
        // any navigation or finish.
        Constant.subChannelId = Integer.valueOf(loginData.getData().getSubcid());
        Intent intent;
        // "to_charge_detail" opens PayActivity with isFromCheckPage false, "to_ptb" opens
        // PtbPayActivity and "to_check_game" opens CheckGameActivity; an empty, null or other
        // value just closes this screen.
        if (!TextUtils.isEmpty(operateType)){
            if (operateType.equals("to_charge_detail")){
                intent = new Intent();
                intent.setClass(this, PayActivity.class);
                intent.putExtra("isFromCheckPage", false);
                startActivity(intent);
            }else if (operateType.equals("to_ptb")){
                intent = new Intent(this,PtbPayActivity.class);
                startActivity(intent);
            }else if (operateType.equals("to_check_game")){
                intent = new Intent();
                intent.setClass(this, CheckGameActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void toastMessage(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key acts like the top back button, and returning true stops the
        // default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent toIntent = new Intent(RegisterActivity.this, LoginActivity.class);
            toIntent.putExtra("operate", operateType);
            startActivity(toIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
