/*
 * Collects a game, an account and a positive amount, prices the amount with the per-game discount
 * rate the presenter returns, and passes the whole order to EnsureOrderActivity. The chosen game
 * lives in gameId, gameName and server, and rate with discount hold the last discount reply.
 * chooseGame clears rate and requests it again, so the price stays blank until showAccountDiscount
 * answers. Amount edits, game changes and discount replies all go through showAmounts, which
 * redraws the coin line and the price. toPay checks the inputs in a fixed order and opens the
 * order screen only once rate is known.
 */
package com.dalsalor.pay.charge.discount;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.pay.PayBaseActivity;
import com.dalsalor.pay.charge.submit.EnsureOrderActivity;
import com.dalsalor.pay.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 折扣充值: the game (from the caller's extras, or picked with the search button among the user's
 * game accounts), the account, the user's discount on that game from the server, and the amount;
 * "去支付" checks them and opens the order confirmation.
 */
public class DiscountChargeActivity extends PayBaseActivity {
    TextView mTitleTv;
    ImageView mBackImg;
    TextView mHistoryTv;
    TextView mTvGamename;
    TextView mTvPlatformName;
    ImageView mGameIcon;
    RoundImageView mPlatformIcon;
    TextView mTvDiscount;
    TextView mTvAccount;
    EditText mEtAmount;
    TextView mTvScoreTips;
    TextView mTvGameCoinTips;
    TextView mTvGameCoin;
    TextView mTvAmount;
    ImageView mBtnToSearch;
    TextView mBtnToPay;
    TextView tvTips1;
    TextView tvTips2;
    TextView tvTips3;
    LinearLayout mTipesLaytout;

    private String gameId = "";
    private String gameName = "";
    private String server = "";
    private String account = "";
    /**
     * Price multiplier from the discount reply, such as 0.85; null while no discount for the
     * current game has arrived, which keeps the price blank and blocks paying.
     */
    private BigDecimal rate;
    /**
     * The last discount reply, whose score and vouchers go to the order screen; it is set together
     * with rate, so a non-null rate means this is set too.
     */
    private AccountDiscountResult.Data discount;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_discount_charge;
    }

    /** The screen's title; the recharge entry (PayActivity) names it its own way. */
    protected int titleRes() {
        return R.string.discount_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleTv.setText(titleRes());
        mHistoryTv.setText(R.string.pay_history);
        // Without a login the user is sent to LoginActivity and the screen closes; the return
        // keeps the extras and watcher setup below from running.
        if (!GuardianApplication.isLogin()) {
            toastMessage(getString(R.string.pay_login_first));
            startActivity(new Intent(this, LoginActivity.class).putExtra("operate", "to_charge_detail"));
            finish();
            return;
        }
        Intent intent = getIntent();
        // Welfare screens put gameId as an int, the account check screen as text.
        Object id = intent.getExtras() == null ? null : intent.getExtras().get("gameId");
        String account = intent.getStringExtra("input_account");
        String server = intent.getStringExtra("server");
        // String.valueOf turns an int extra such as 12 into "12" and leaves text as it is; an
        // absent or empty id falls back to filling in only the account, if one was passed.
        if (id != null && !"".equals(String.valueOf(id))) {
            chooseGame(String.valueOf(id), intent.getStringExtra("gameName"), account, server);
        } else if (!TextUtils.isEmpty(account)) {
            setAccount(account);
        }
        mTvPlatformName.setText(intent.getStringExtra("platformName"));
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showAmounts();
            }
        });
    }

    /**
     * Null name and server become empty text. Clearing rate keeps the old game's discount from
     * pricing the new game until the new discount is requested and arrives.
     */
    private void chooseGame(String id, String name, String account, String server) {
        gameId = id;
        gameName = name == null ? "" : name;
        this.server = server == null ? "" : server;
        mTvGamename.setText(gameName);
        setAccount(account);
        rate = null;
        showAmounts();
        mPresenter.loadDiscount(gameId);
    }

    private void setAccount(String account) {
        this.account = account == null ? "" : account;
        mTvAccount.setText(this.account);
    }

    /** The amount typed, or null when empty or not a positive number. */
    private BigDecimal amount() {
        // Empty or non-numeric text makes the BigDecimal constructor throw NumberFormatException,
        // caught below; the signum check refuses zero and negatives, so "0" and "-5" both give
        // null.
        try {
            BigDecimal a = new BigDecimal(mEtAmount.getText().toString().trim());
            return a.signum() > 0 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String payAmount() {
        BigDecimal a = amount();
        // Rounds half up to cents, then drops trailing zeros: 100 at rate 0.85 gives 85.00, shown
        // as "85"; 10 at 0.856 gives 8.56. For 200 at 0.5, 100.00 strips to 1E+2, and
        // toPlainString still prints "100".
        return a == null || rate == null ? "" : a.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    private void showAmounts() {
        BigDecimal a = amount();
        // The coin line is cleared while the amount is invalid; the price line is always redrawn,
        // with an empty figure while the amount or rate is missing.
        mTvGameCoin.setText(a == null ? "" : getString(R.string.charge_money, a.toPlainString()));
        mTvAmount.setText(getString(R.string.charge_pay_amount, payAmount()));
    }

    @Override
    public void showAccountDiscount(AccountDiscountResult.Data data) {
        discount = data;
        // The rate is shown multiplied by ten, so 0.85 is shown as "8.5".
        rate = new BigDecimal(data.getChargeDiscount());
        mTvDiscount.setText(getString(R.string.charge_rate, rate.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString()));
        mTvScoreTips.setText(data.isFirst() ? R.string.charge_first : R.string.charge_refill);
        showAmounts();
    }

    /** The user's game accounts (of this game, or of all games when none is chosen yet). */
    @Override
    public void showChargeAccounts(final List<ChargeAccountResult.DataBean> accounts, boolean canLoadMore) {
        // Null or empty leaves nothing to pick: a toast is shown and no dialog opens.
        if (accounts == null || accounts.isEmpty()) {
            toastMessage(getString(R.string.charge_no_accounts));
            return;
        }
        String[] rows = new String[accounts.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = accounts.get(i).getGamename() + "  " + accounts.get(i).getAccount();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.charge_choose_account)
                .setItems(rows, (dialog, which) -> {
                    // An account of the game already chosen only replaces the account and keeps
                    // the rate; one of another game goes through chooseGame with the current
                    // server, so its discount is requested afresh.
                    ChargeAccountResult.DataBean a = accounts.get(which);
                    if (a.getGameId().equals(gameId)) {
                        setAccount(a.getAccount());
                    } else {
                        chooseGame(a.getGameId(), a.getGamename(), a.getAccount(), server);
                    }
                })
                .show();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                launchActivity(new Intent(this, OrderHistoryActivity.class));
                break;
            case R.id.btn_to_search:
                // Requests the user's accounts for gameId and server; the picker opens in
                // showChargeAccounts.
                mPresenter.loadAccounts(gameId, server);
                break;
            case R.id.btn_to_pay:
                toPay();
                break;
        }
    }

    private void toPay() {
        // The checks run in the order game, account, empty amount, invalid amount, rate, so only
        // the first problem is reported; testing the trimmed text before amount() tells an empty
        // amount from an invalid one.
        if (TextUtils.isEmpty(gameId)) {
            toastMessage(getString(R.string.charge_no_game));
        } else if (TextUtils.isEmpty(account)) {
            toastMessage(getString(R.string.charge_account_hint));
        } else if (TextUtils.isEmpty(mEtAmount.getText().toString().trim())) {
            toastMessage(getString(R.string.pay_amount_empty));
        } else if (amount() == null) {
            toastMessage(getString(R.string.pay_amount_wrong));
        } else if (rate == null) {
            // the discount has not come back: ask again rather than guess the price
            mPresenter.loadDiscount(gameId);
        } else {
            // Here rate is set, so discount is set too; denomination is the typed amount,
            // payAmount the discounted price computed as on screen, and gameCoin the coin line's
            // exact text.
            Intent intent = new Intent(this, EnsureOrderActivity.class);
            putFromExtra(intent, getIntent().getStringExtra("dot_from_tag"));
            intent.putExtra("gameId", gameId);
            intent.putExtra("gameName", gameName);
            intent.putExtra("server", server);
            intent.putExtra("account", account);
            intent.putExtra("denomination", amount().toPlainString());
            intent.putExtra("item", getString(R.string.charge_money, amount().toPlainString()));
            intent.putExtra("payAmount", payAmount());
            intent.putExtra("gameCoin", mTvGameCoin.getText().toString());
            intent.putExtra("score", discount.getScore());
            intent.putParcelableArrayListExtra("vouchers", discount.getVouchers());
            launchActivity(intent);
        }
    }
}
