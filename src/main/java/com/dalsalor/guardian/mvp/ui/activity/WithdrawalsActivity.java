/*
 * Screen for requesting a cash withdrawal from the account balance. After Dagger injects the
 * presenter, initData asks it for the charge rate and attaches a watcher that previews the net
 * amount as the user types, and onResume asks for the balance each time the screen comes back. The
 * presenter answers through the View2 callbacks: showChargeRate stores the rate, toastMessage
 * delivers the balance string, and startWaiting signals a successful request. The submit click
 * checks the typed amount against the stored balance before handing the form fields to the
 * presenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerWithdrawalsComponent;
import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.mvp.contract.ChargeRateContract;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class WithdrawalsActivity extends BaseActivity<WithdrawalsPresenter> implements ChargeRateContract.View2 {

    @BindView(R.id.top_back_btn)ImageView mBackImg;
    @BindView(R.id.top_title_tv)TextView mTitleTv;
    @BindView(R.id.layout_right_title)LinearLayout mRightLayout;
    @BindView(R.id.tv_withdrawals_balance) TextView mBalanceTv;
    @BindView(R.id.et_withdrawals_money) EditText mMoneyEd;
    @BindView(R.id.et_withdrawals_account) EditText mAccountEd;
    @BindView(R.id.et_withdrawals_nickname) EditText mNickNameEd;
    @BindView(R.id.et_withdrawals_paypwd) EditText mPaypwdEd;
    @BindView(R.id.btn_withdrawals)TextView mWithdrawlasBtn;
    @BindView(R.id.tv_app_yue)TextView mTextViewYue;
    @BindView(R.id.tv_withdrawals_charge) TextView tv_withdrawals_charge;

    /**
     * Last balance parsed in toastMessage; it stays 0 until the presenter replies, so a submit
     * before that is rejected for any positive amount.
     */
    private float balance = 0f;
    /**
     * Fraction taken as the channel fee, set by showChargeRate; while it is still 0 the preview
     * shows the full amount as received.
     */
    private double chargeRate = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawalsComponent
                .builder()
                .appComponent(appComponent)
                .withdrawalsModule(new WithdrawalsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Replaces the balance label only when a currency name is configured; otherwise the
        // layout's own text stays.
        if(!TextUtils.isEmpty(Constant.APPCOIN)){
            mTextViewYue.setText(Constant.APPCOIN+": ");
        }
        StatusBarCompat.compat(this);
        mTitleTv.setText(R.string.string_withdrawls_title);
        mRightLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.string_withdrawls_record_title);
        // The rate arrives later through showChargeRate; previews computed before that use a rate
        // of 0.
        mPresenter.getChargeRate();
        setupMoneyWatcher();
    }

    private void setupMoneyWatcher() {
        mMoneyEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the fee line; any other text is parsed and previewed.
                if(!"".equals(charSequence.toString())){
                    tv_withdrawals_charge.setVisibility(View.VISIBLE);
                    double withdrawlasMoney;
                    try {
                        withdrawlasMoney = Double.parseDouble(charSequence.toString());
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." is not a number yet
                        tv_withdrawals_charge.setVisibility(View.GONE);
                        return;
                    }
                    // Net amount is gross minus gross times rate, e.g. 100 typed with a rate of
                    // 0.006 gives 100 - 0.6 = 99.4, and the label shows the rate times 100 as a
                    // percentage; the doubles are concatenated unformatted, so long binary
                    // fractions can appear.
                    double actualMoney = withdrawlasMoney - withdrawlasMoney*chargeRate;
                    tv_withdrawals_charge.setText("（实际到账 ¥ "+actualMoney+"，"+(chargeRate*100)+"% 支付宝渠道费）");
                }else{
                    tv_withdrawals_charge.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance is fetched again on every resume, so it is current after returning from the
        // record screen.
        mPresenter.getBalance();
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

    @OnClick({ R.id.top_back_btn ,R.id.btn_withdrawals, R.id.layout_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_withdrawals:
                float money = 0f;
                try {
                    String moneyst = mMoneyEd.getText().toString().trim();
                    money = Float.valueOf(moneyst);

                    // Written as a negated >= so that a NaN amount, for which every comparison is
                    // false, is also rejected here as insufficient balance.
                    if(!(balance >= money)){
                        showChargeError("账户余额不足");
                    }else{
                        // Zero, or a negative amount that passes the balance check, is rejected
                        // with the not-below-zero message.
                        if(money>0){
                            // The amount is sent as the float's string form, e.g. 12.5 becomes
                            // "12.5"; account, nickname and payment password are passed trimmed.
                            mPresenter.withdraw(money+"",
                                    mAccountEd.getText().toString().trim(),
                                    mNickNameEd.getText().toString().trim(),
                                    mPaypwdEd.getText().toString().trim());
                        }else{
                            showChargeError("提现的金额不能小于0");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the trimmed text is empty or not a number, since Float.valueOf
                    // then throws NumberFormatException.
                    showChargeError("请输入正确的金额");
                }
              break;
            case R.id.layout_right_title:
                launchActivity(new Intent(this,WithdrawalsRecordActivity.class));
                break;
        }
    }


    @Override
    public void startWaiting() {
        // Success callback: confirms the request and opens the withdrawal history, leaving this
        // screen on the back stack.
        showMessage("申请提现成功");
        launchActivity(new Intent(this,WithdrawalsRecordActivity.class));
    }
    @Override
    public void toastMessage(String msg) {
        try {
            // The balance arrives as a string; anything unparsable resets it to 0, which blocks
            // later submits of positive amounts.
            balance = Float.valueOf(msg);
        }catch (Exception e){
            e.printStackTrace();
            balance = 0f;
        }

        mBalanceTv.setText(balance+"");
    }

    @Override
    public void showChargeRate(double chargeRate) {
        this.chargeRate = chargeRate;
    }

    @Override
    public void showChargeError(String errorst) {
        Toasty.error(getApplicationContext(),errorst).show();
    }
}
