/*
 * Confirms that a recently used game account belongs to the user before recharging it. initData
 * reads gameId and account and asks the presenter for the user's accounts of that game and server.
 * showChargeAccounts enables the confirm button only on a match. Every exit to recharging goes
 * through toPay, which opens PayActivity, with the verified game and account only when confirmed,
 * and then closes this screen.
 */
package com.dalsalor.pay.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.pay.PayActivity;
import com.dalsalor.pay.PayBaseActivity;

import java.util.List;

/**
 * 确认充值账号: the game and account the user recharged last (the caller's extras); the account is
 * checked against the user's accounts for that game on the server before "确认并充值" opens the
 * recharge screen with them. "充值其他游戏", or no recent game at all, opens it empty.
 */
public class CheckGameActivity extends PayBaseActivity implements View.OnClickListener {
    private TextView mResultTv;
    private View mConfirmBtn;
    private String gameId;
    private String account;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_check_game;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");
        account = intent.getStringExtra("input_account");
        // The gameAccound extra is read only when input_account is empty.
        if (TextUtils.isEmpty(account)) account = intent.getStringExtra("gameAccound");
        // With nothing to check the screen is skipped: toPay(false) opens an empty recharge screen
        // and finishes before any view is set up.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(account)) {
            toPay(false);
            return;
        }
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.check_title);
        ((TextView) findViewById(R.id.tv_check_game_name)).setText(intent.getStringExtra("gameName"));
        ((TextView) findViewById(R.id.tv_check_platform)).setText(intent.getStringExtra("platformName"));
        ((TextView) findViewById(R.id.tv_check_account)).setText(getString(R.string.check_account, account));
        ((TextView) findViewById(R.id.tv_check_server)).setText(getString(R.string.check_server, intent.getStringExtra("server")));
        mResultTv = (TextView) findViewById(R.id.tv_check_result);
        mConfirmBtn = findViewById(R.id.btn_check_confirm);
        for (int id : new int[]{R.id.top_back_btn, R.id.btn_check_confirm, R.id.btn_check_other}) {
            findViewById(id).setOnClickListener(this);
        }
        mPresenter.loadAccounts(gameId, intent.getStringExtra("server"));
    }

    /** The account is the user's if the server lists it among the user's accounts for the game. */
    @Override
    public void showChargeAccounts(List<ChargeAccountResult.DataBean> accounts, boolean canLoadMore) {
        boolean found = false;
        // Compares the account exactly with each listed one, and |= keeps the flag once set, so
        // accounts [a1, a2] with account a2 give true.
        for (ChargeAccountResult.DataBean a : accounts) found |= account.equals(a.getAccount());
        mResultTv.setText(found ? R.string.check_verified : R.string.check_not_found);
        mConfirmBtn.setEnabled(found);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_check_confirm:
                toPay(true);
                break;
            case R.id.btn_check_other:
                toPay(false);
                break;
        }
    }

    private void toPay(boolean checked) {
        Intent from = getIntent();
        Intent intent = new Intent(this, PayActivity.class);
        putFromExtra(intent, from.getStringExtra("dot_from_tag"));
        // chargeFrom is passed on, or 1 when the caller gave none; isFromCheckPage tells
        // PayActivity whether the game extras that follow were verified.
        intent.putExtra("chargeFrom", from.getIntExtra("chargeFrom", 1));
        intent.putExtra("isFromCheckPage", checked);
        if (checked) {
            intent.putExtra("gameId", gameId);
            intent.putExtra("gameName", from.getStringExtra("gameName"));
            intent.putExtra("gameIcon", from.getStringExtra("gameIcon"));
            intent.putExtra("platformName", from.getStringExtra("platformName"));
            intent.putExtra("input_account", account);
            intent.putExtra("server", from.getStringExtra("server"));
        }
        launchActivity(intent);
        // Because this screen finishes, going back from the recharge screen skips the check.
        finish();
    }
}
