/*
 * Reads the order from its intent extras, shows the game, account and item, and hosts
 * PayTypeFragment in fl_pay_container with the price, coin text, balance, score and vouchers. The
 * fragment calls back through PayAction. pay checks the balance on the balance route and asks the
 * presenter to create the order, and showChargeOrder later shows the outcome, naming the route
 * remembered in payType. showVouchers swaps the voucher list into the same container on the back
 * stack, and back pops it.
 */
package com.dalsalor.pay.charge.submit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.ValueHolder;
import com.dalsalor.integration.mvp.ui.activity.IntegralShopActivity;
import com.dalsalor.pay.PayBaseActivity;
import com.dalsalor.pay.charge.submit.paytype.PayTypeFragment;
import com.dalsalor.pay.charge.submit.voucher.VoucherFragment;
import com.dalsalor.pay.entity.ScoreVoucherResult;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 确认订单: the order a charge screen made up (game, account, what is bought) with the pay part
 * (PayTypeFragment) and the voucher list (VoucherFragment). Paying creates the order on the
 * server; the billing service then decides, and until it reports the order paid it is shown as
 * unpaid.
 */
public class EnsureOrderActivity extends PayBaseActivity implements PayTypeFragment.PayAction, VoucherFragment.BackAction {
    private TextView mResultTv;
    /**
     * The route of the last accepted pay call, kept so that showChargeOrder can name it; it is set
     * only after the balance check passes.
     */
    private int payType;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ensure_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.order_title);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_ensure_game)).setText(getString(R.string.order_game, intent.getStringExtra("gameName")));
        ((TextView) findViewById(R.id.tv_ensure_account)).setText(getString(R.string.order_account, intent.getStringExtra("account")));
        ((TextView) findViewById(R.id.tv_ensure_item)).setText(getString(R.string.order_item, intent.getStringExtra("item")));
        mResultTv = (TextView) findViewById(R.id.tv_ensure_result);
        // The pay part gets all its data as newInstance arguments; score is 0 when the extra is
        // absent.
        PayTypeFragment payTypeFragment = PayTypeFragment.newInstance(intent.getStringExtra("payAmount"), intent.getStringExtra("gameCoin"),
                balance(), intent.getIntExtra("score", 0), intent.<ScoreVoucherResult.ScoreVoucher>getParcelableArrayListExtra("vouchers"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_pay_container, payTypeFragment).commit();
    }

    private String balance() {
        String b = GuardianApplication.getUserData() == null ? null : GuardianApplication.getUserData().getBalance();
        // A missing user or an empty balance shows, and is compared, as "0".
        return TextUtils.isEmpty(b) ? "0" : b;
    }

    @Override
    public void pay(int payType) {
        Intent intent = getIntent();
        // Only the balance route is checked locally: a balance of 50 against a payAmount of 85
        // compares below zero, so a toast is shown and no order is created; WeChat and Alipay go
        // straight on.
        if (payType == PayTypeFragment.PAY_YUE
                && new BigDecimal(balance()).compareTo(new BigDecimal(intent.getStringExtra("payAmount"))) < 0) {
            toastMessage(getString(R.string.order_yue_short));
            return;
        }
        this.payType = payType;
        mPresenter.createOrder(intent.getStringExtra("gameId"), intent.getStringExtra("server"),
                intent.getStringExtra("denomination"), intent.getStringExtra("account"));
    }

    /** The order exists; its payment is the billing service's, which has not reported it paid. */
    @Override
    public void showChargeOrder(ValueHolder o) {
        // Any route other than Alipay and balance, which leaves WeChat, takes the last branch.
        int way = payType == PayTypeFragment.PAY_ALI ? R.string.pay_alipay
                : payType == PayTypeFragment.PAY_YUE ? R.string.pay_yue : R.string.pay_wechat;
        ValueHolder.Order order = o.getData();
        // The result line fills the paid or unpaid template with the server's order id and amount,
        // not the amount from the extras.
        mResultTv.setText(getString(order.isPaid() ? R.string.pay_paid : R.string.pay_unpaid,
                order.getOrderId(), getString(way), order.getAmount()));
        if (!order.isPaid()) {
            toastMessage(getString(R.string.order_unfinished));
        }
    }

    @Override
    public void showVouchers() {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", getIntent().<ScoreVoucherResult.ScoreVoucher>getParcelableArrayListExtra("vouchers"));
        VoucherFragment fragment = new VoucherFragment();
        fragment.setArguments(args);
        // Replacing with addToBackStack keeps PayTypeFragment on the back stack, so back() or the
        // system back returns to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_pay_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void back() {
        getSupportFragmentManager().popBackStack();
    }

    /** Score vouchers are got in the points shop. */
    @Override
    public void toScore(String id, int goodstype) {
        launchActivity(new Intent(this, IntegralShopActivity.class).putExtra("id", id).putExtra("goodstype", goodstype));
    }
}
