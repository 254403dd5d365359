/*
 * Drives the withdrawal form and the withdrawal records screen against the test server, then
 * checks both the screens and the server's stored state. Each test signs in first. The seeded user
 * 10001 starts with a balance of 120 and two stored withdrawals: 20 still pending and 50 already
 * paid out. Every successful or refused attempt is judged by the toast text and by the stored list
 * and balance.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.UserPagesTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WithdrawalsActivityTest extends UserPagesTest {

    /**
     * Waits until the balance label reads 120.0 before typing, so the amount is entered only after
     * the balance it is checked against has loaded. The account is always the same number; only
     * the amount and the pay password vary.
     */
    private WithdrawalsActivity fill(String amount, String payPwd) {
        WithdrawalsActivity a = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        waitUntil(() -> text(a, R.id.tv_withdrawals_balance).equals("120.0"));
        ((EditText) a.findViewById(R.id.et_withdrawals_money)).setText(amount);
        ((EditText) a.findViewById(R.id.et_withdrawals_account)).setText("13800000001");
        ((EditText) a.findViewById(R.id.et_withdrawals_nickname)).setText("张三");
        ((EditText) a.findViewById(R.id.et_withdrawals_paypwd)).setText(payPwd);
        return a;
    }

    @Test
    public void withdrawingMakesARecordAndLowersTheBalance() throws Exception {
        signIn("13800000001");
        WithdrawalsActivity a = fill("50", "123456");
        // the fee rate comes from the stand-in (5%)
        waitUntil(() -> {
            ((EditText) a.findViewById(R.id.et_withdrawals_money)).setText("50");
            return text(a, R.id.tv_withdrawals_charge).equals("（实际到账 ¥ 47.5，5.0% 支付宝渠道费）");
        });
        click(a.findViewById(R.id.btn_withdrawals));
        waitUntil(() -> "申请提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WithdrawalsRecordActivity.class.getName(), started(a));
        // Two withdrawals were already stored, so the new one sits at index 2, and the balance
        // falls from 120 to 120 − 50 = 70.
        JsonObject made = server.state().list("withdrawals").get(2);
        assertEquals("50 张三", made.get("amount").getAsString() + " " + made.get("name").getAsString());
        assertEquals("70", server.state().user("10001").get("balance").getAsString());
    }

    @Test
    public void anAmountAboveTheBalanceOrAWrongPayPasswordIsRefused() throws Exception {
        signIn("13800000001");
        // 500 exceeds the 120 balance. The toast is checked without waiting, so the refusal
        // happens on the screen before any request goes out.
        click(fill("500", "123456").findViewById(R.id.btn_withdrawals));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());

        // A fresh form with a valid amount but a wrong pay password is refused by the server, so
        // the stored list keeps its two entries and the balance stays 120.
        click(fill("50", "000000").findViewById(R.id.btn_withdrawals));
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.state().list("withdrawals").size());
        assertEquals("120", server.state().user("10001").get("balance").getAsString());
    }

    @Test
    public void recordsShowTheTotalsAndTheWithdrawalsNewestFirst() throws Exception {
        signIn("13800000001");
        WithdrawalsRecordActivity a = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        // Waits for both stored withdrawals to load before reading the totals.
        waitUntil(() -> count(a, R.id.withdrawals_rev) == 2);
        // count, total, paid out, balance, pending
        assertEquals("2 70 50 120 20", text(a, R.id.tv_w_count) + " " + text(a, R.id.tv_w_total) + " " + text(a, R.id.tv_w_suc)
                + " " + text(a, R.id.tv_get) + " " + text(a, R.id.tv_give));
        // row 0 is the header
        View newest = row(a, R.id.withdrawals_rev, 1);
        // Row 1 is the 20 withdrawal still under review and row 2 is the 50 already paid out, so
        // the total is 20 + 50 = 70 and the pending amount is 20.
        assertEquals("¥ 20", text(newest, R.id.tv_withdrawal_amount));
        assertEquals("审核中", text(newest, R.id.tv_withdrawal_state));
        assertEquals("已到账", text(row(a, R.id.withdrawals_rev, 2), R.id.tv_withdrawal_state));
    }
}
