/*
 * Runs the platform-coin top-up screen. It shows the stored balance at once and asks the presenter
 * for a fresh one. On the pay button it checks the typed amount and hands it to one of three
 * presenter requests, chosen by the selected route. Each route answers through its own callback,
 * showPayOrder, showWechatPay or showWebPage, and the first two only write an unpaid-order line
 * into the result text. The right title opens OrderHistoryActivity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerPtbPayComponent;
import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.mvp.contract.PtbPayContract;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.presenter.PtbPayPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 平台币充值: shows the balance, takes an amount and a pay route (Alipay, WeChat or the web page)
 * and creates the top-up order; the payment itself is the billing service's, so the order is
 * shown as unpaid until the server says otherwise.
 */
public class PtbPayActivity extends BaseActivity<PtbPayPresenter> implements PtbPayContract.PtbPayContractModel, View.OnClickListener {

    private TextView mBalanceTv;
    private TextView mResultTv;
    private EditText mAmountEt;
    private RadioGroup mTypeRg;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPtbPayComponent.builder()
                .appComponent(appComponent)
                .ptbPayModule(new PtbPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ptb_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.ptb_title);
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.pay_history);
        mBalanceTv = (TextView) findViewById(R.id.tv_ptb_balance);
        mResultTv = (TextView) findViewById(R.id.tv_ptb_result);
        mAmountEt = (EditText) findViewById(R.id.et_ptb_amount);
        mTypeRg = (RadioGroup) findViewById(R.id.rg_ptb_type);
        // Listeners are attached before the login check; with no stored user, the screen closes
        // before any of them can be tapped.
        for (int id : new int[]{R.id.top_back_btn, R.id.layout_right_title, R.id.btn_ptb_pay}) {
            findViewById(id).setOnClickListener(this);
        }
        // The presenter reads the stored user for every call, so a logged-out user logs in first.
        if (!GuardianApplication.isLogin()) {
            showMessage(getString(R.string.pay_login_first));
            startActivity(new Intent(this, LoginActivity.class).putExtra("operate", "to_ptb"));
            finish();
            // Returning here keeps the lines below, which read the stored user, from running after
            // finish.
            return;
        }
        // The cached balance shows at once; refreshBalance then asks the presenter for a current
        // figure.
        showBalance(GuardianApplication.getUserData().getBalance());
        mPresenter.refreshBalance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.layout_right_title:
                launchActivity(new Intent(this, OrderHistoryActivity.class));
                break;
            case R.id.btn_ptb_pay:
                String money = mAmountEt.getText().toString().trim();
                // Checks run in order: first empty input, then a value that does not parse or is
                // not above zero. For example, 0 and -5 are refused, abc fails parsing, and 12.5
                // passes and is sent as the trimmed string, not as the parsed number.
                if (TextUtils.isEmpty(money)) {
                    showMessage(getString(R.string.pay_amount_empty));
                    return;
                }
                try {
                    if (Double.parseDouble(money) <= 0) {
                        showMessage(getString(R.string.pay_amount_wrong));
                        return;
                    }
                } catch (NumberFormatException e) {
                    showMessage(getString(R.string.pay_amount_wrong));
                    return;
                }
                // Any other id, including -1 when no route is checked, falls through to the plain
                // order request.
                int type = mTypeRg.getCheckedRadioButtonId();
                if (type == R.id.rb_ptb_wechat) {
                    mPresenter.requestWechatPay(money);
                } else if (type == R.id.rb_ptb_web) {
                    mPresenter.requestWebPay(money);
                } else {
                    mPresenter.requestPayOrder(money);
                }
                break;
        }
    }

    /** The Alipay route: the order is created; the billing service has not reported it paid. */
    @Override
    public void showPayOrder(String order) {
        // The amount is read back from the input field, while the WeChat callback takes it from
        // the returned order data.
        mResultTv.setText(getString(R.string.pay_unpaid, order, getString(R.string.pay_alipay), mAmountEt.getText().toString().trim()));
    }

    @Override
    public void showWechatPay(WechatResult.DataBean data) {
        // Uses the same unpaid-order line as the order route, filled from the returned order id
        // and amount.
        mResultTv.setText(getString(R.string.pay_unpaid, data.getOrderId(), getString(R.string.pay_wechat), data.getAmount()));
    }

    /** The web route opens the payment page of the order. */
    @Override
    public void showWebPage(Intent intent) {
        launchActivity(intent);
    }

    @Override
    public void showBalance(String balance) {
        // The balance string goes into the formatted label as given, with no parsing.
        mBalanceTv.setText(getString(R.string.ptb_balance, balance));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
