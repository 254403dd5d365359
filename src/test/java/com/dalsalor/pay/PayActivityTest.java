/*
 * Drives the recharge flow: PayActivity shows a discount loaded from the server, an amount is
 * typed, EnsureOrderActivity confirms and pays, and the test server's order records are checked.
 * The discount shown is a rate (refill or first charge) times the VIP multiplier, and the order
 * amount is the typed amount times that discount. fromWelfare, toOrder and pay are public static
 * helpers other charge tests reuse; toOrder needs a signed-in user and a screen that shows
 * tv_check_discount, et_amount and btn_to_pay.
 */
package com.dalsalor.pay;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.integration.mvp.ui.activity.IntegralShopActivity;
import com.dalsalor.pay.charge.submit.EnsureOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayActivityTest extends ScreenTest {

    /** The welfare screens' recharge extras (WelfareApplyDetailActivity, RebateRecordFragment). */
    public static Intent fromWelfare() {
        // gameId goes in as an int here, while pid and the account go in as strings.
        return new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("gameId", 2101)
                .putExtra("pid", "6").putExtra("platformName", "游戏Fan").putExtra("gameName", "青云志")
                .putExtra("input_account", "fan10001").putExtra("chargeFrom", 3).putExtra("isFromCheckPage", true);
    }

    /** Waits for the discount, types the amount and goes on to the order confirmation. */
    public static EnsureOrderActivity toOrder(Activity a, String amount) {
        // The amount is typed only after the discount appears, so the order is priced with the
        // loaded rate.
        waitUntil(() -> !text(a, R.id.tv_check_discount).isEmpty());
        ((EditText) a.findViewById(R.id.et_amount)).setText(amount);
        click(a.findViewById(R.id.btn_to_pay));
        // Robolectric only records the started Intent, so the confirmation screen is built by hand
        // from it.
        return Robolectric.buildActivity(EnsureOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    /** Pays the confirmed order and returns the answer shown. */
    public static String pay(EnsureOrderActivity order) {
        click(order.findViewById(R.id.btn_pay));
        // The result text is filled after the server answers the payment request.
        waitUntil(() -> !text(order, R.id.tv_ensure_result).isEmpty());
        return text(order, R.id.tv_ensure_result);
    }

    @Test
    public void rechargeCreatesAnOrderAtTheRefillRateAndShowsItUnpaid() {
        logIn("13800000001");
        PayActivity a = Robolectric.buildActivity(PayActivity.class, fromWelfare()).setup().get();
        EnsureOrderActivity order = toOrder(a, "100");
        // refill rate 0.5 (a paid order on 2101 exists) times VIP2's 0.9
        assertEquals("4.5折", text(a, R.id.tv_check_discount));
        // 100 × 0.45 = 45 to pay.
        assertEquals("实付：¥45", text(a, R.id.tv_amount_pay));
        assertEquals("账号：fan10001", text(order, R.id.tv_ensure_account));
        String answer = pay(order);
        // Takes the newest order of user 10001, the signed-in account.
        JsonObject o = server.lastOrderOf("10001");
        // No payment option was tapped, so the default method is the one named in the result,
        // followed by the amount and the unpaid status.
        assertEquals("订单 " + o.get("id").getAsString() + "：微信支付，¥45，待支付", answer);
        // The stored amount is the discounted 45, not the 100 typed.
        assertEquals("charge 2101 fan10001 45 unpaid", o.get("kind").getAsString() + " " + o.get("gameId").getAsString() + " "
                + o.get("account").getAsString() + " " + o.get("amount").getAsString() + " " + o.get("status").getAsString());
    }

    @Test
    public void anEmptyAmountOrNoGameIsRefused() {
        logIn("13800000001");
        PayActivity a = Robolectric.buildActivity(PayActivity.class, fromWelfare()).setup().get();
        waitUntil(() -> !text(a, R.id.tv_check_discount).isEmpty());
        // Tapped with the amount left empty: the screen refuses before starting anything.
        click(a.findViewById(R.id.btn_to_pay));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // the recharge tab opens it with no game
        PayActivity tab = Robolectric.buildActivity(PayActivity.class).setup().get();
        ((EditText) tab.findViewById(R.id.et_amount)).setText("100");
        click(tab.findViewById(R.id.btn_to_pay));
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());
        // Neither refusal may have started the confirmation screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void searchPicksAGameAccountAndAFirstChargeGetsTheFirstChargeRate() {
        logIn("13800000001");
        PayActivity a = Robolectric.buildActivity(PayActivity.class).setup().get();
        click(a.findViewById(R.id.btn_to_search));
        // The search button opens a list dialog of the user's game accounts once they load.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("三国战纪  fan10001sg", dialog.getListView().getAdapter().getItem(1));
        // Position 1 with id 1 picks the second account without a row view.
        dialog.getListView().performItemClick(null, 1, 1);
        EnsureOrderActivity order = toOrder(a, "100");
        // The tip is read on PayActivity, which stays alive behind the confirmation screen.
        assertEquals("首充折扣", text(a, R.id.tv_score_tips));
        // Switches the payment method away from the default before paying.
        click(order.findViewById(R.id.rl_ali));
        // no paid order on 2102: first-charge rate 0.1 times 0.9
        assertEquals("支付宝，¥9，待支付", pay(order).replaceAll(".*：", ""));
    }

    @Test
    public void balanceMustCoverTheOrderAndVouchersLeadToThePointsShop() {
        logIn("13800000001");
        // 1000 at the 0.45 discount makes a 450 order, more than the account balance.
        EnsureOrderActivity order = toOrder(Robolectric.buildActivity(PayActivity.class, fromWelfare()).setup().get(), "1000");
        click(order.findViewById(R.id.rl_yue));
        click(order.findViewById(R.id.btn_pay));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Still one order in total, so the refused balance payment created none.
        assertEquals(1, server.state().orders().size());

        assertEquals("积分：30", text(order, R.id.tv_score));
        click(((RecyclerView) order.findViewById(R.id.rcv_voucher)).findViewHolderForAdapterPosition(0).itemView);
        click(((RecyclerView) order.findViewById(R.id.rcv_voucher)).findViewHolderForAdapterPosition(1).itemView);
        // After tapping both voucher rows, the next started activity must be the points shop,
        // opened with id "2".
        Intent shop = shadowOf(order).getNextStartedActivity();
        assertEquals(IntegralShopActivity.class.getName() + " 2", shop.getComponent().getClassName() + " " + shop.getStringExtra("id"));
    }
}
