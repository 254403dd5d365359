/*
 * Shows a goods item built entirely from the launching intent's extras, asks the presenter for the
 * game's discount, and on pay builds the same set of extras that EnsureOrderActivity reads from
 * the recharge screen. The only state is the account field and the discount reply. onClick is
 * shared by the back and pay buttons, so back is handled first and everything after it is the pay
 * path.
 */
package com.dalsalor.pay.charge.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.pay.PayBaseActivity;
import com.dalsalor.pay.charge.submit.EnsureOrderActivity;

/**
 * 商品购买: a goods item of a game (the product page's extras: goodsId, goodsname, goodsmoney,
 * stock, exchange_money/exchange_unit, gameId, gameName, platformName, server); the user names the
 * game account to deliver to, then confirms the order, with the score and vouchers of the game's
 * discount handed on as the recharge screen does. The server prices it from the goods.
 */
public class GoodsChargeActivity extends PayBaseActivity implements View.OnClickListener {
    private EditText mAccountEt;
    /**
     * Null until showAccountDiscount stores the reply; paying waits for it because the order
     * screen reads its score and vouchers.
     */
    private AccountDiscountResult.Data discount;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_charge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.goods_title);
        ((TextView) findViewById(R.id.tv_goods_name)).setText(intent.getStringExtra("goodsname"));
        ((TextView) findViewById(R.id.tv_goods_game)).setText(getString(R.string.order_game,
                intent.getStringExtra("gameName") + "  " + intent.getStringExtra("platformName")));
        ((TextView) findViewById(R.id.tv_goods_price)).setText(getString(R.string.goods_price, intent.getStringExtra("goodsmoney")));
        ((TextView) findViewById(R.id.tv_goods_exchange)).setText(getString(R.string.goods_exchange,
                intent.getStringExtra("exchange_money"), intent.getStringExtra("exchange_unit")));
        ((TextView) findViewById(R.id.tv_goods_stock)).setText(getString(R.string.goods_stock, intent.getStringExtra("stock")));
        mAccountEt = (EditText) findViewById(R.id.et_goods_account);
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        findViewById(R.id.btn_goods_pay).setOnClickListener(this);
        // Requested as soon as the screen opens; onClick asks again if it has not arrived by the
        // time the user pays.
        mPresenter.loadDiscount(intent.getStringExtra("gameId"));
    }

    @Override
    public void showAccountDiscount(AccountDiscountResult.Data data) {
        discount = data;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_btn) {
            finish();
            return;
        }
        Intent from = getIntent();
        String account = mAccountEt.getText().toString().trim();
        // Login is checked on each tap, before the other checks; the stock is the text from the
        // extras and is never refreshed here.
        if (!GuardianApplication.isLogin()) {
            launchActivity(new Intent(this, LoginActivity.class));
        } else if (TextUtils.isEmpty(account)) {
            toastMessage(getString(R.string.goods_account_hint));
        } else if (parse(from.getStringExtra("stock")) <= 0) {
            toastMessage(getString(R.string.goods_no_stock));
        } else if (discount == null) {
            // the score and vouchers have not come back: ask again, as the recharge screen does
            mPresenter.loadDiscount(from.getStringExtra("gameId"));
        } else {
            Intent intent = new Intent(this, EnsureOrderActivity.class);
            putFromExtra(intent, from.getStringExtra("dot_from_tag"));
            intent.putExtra("gameId", from.getStringExtra("gameId"));
            intent.putExtra("gameName", from.getStringExtra("gameName"));
            intent.putExtra("server", from.getStringExtra("server"));
            intent.putExtra("account", account);
            // The goods item fills the recharge screen's slots: denomination carries goodsId, item
            // the goods name and payAmount the goods price as given, with no discount applied
            // here.
            intent.putExtra("denomination", from.getStringExtra("goodsId"));
            intent.putExtra("item", from.getStringExtra("goodsname"));
            intent.putExtra("payAmount", from.getStringExtra("goodsmoney"));
            intent.putExtra("gameCoin", getString(R.string.goods_exchange, from.getStringExtra("exchange_money"), from.getStringExtra("exchange_unit")));
            intent.putExtra("score", discount.getScore());
            intent.putParcelableArrayListExtra("vouchers", discount.getVouchers());
            launchActivity(intent);
        }
    }

    /**
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on bad
     * text; both give 0.
     */
    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
