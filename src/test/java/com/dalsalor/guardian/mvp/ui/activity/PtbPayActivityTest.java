/*
 * Tests the platform-coin top-up screen reached from the purchase page. It covers orders by
 * Alipay, WeChat and the web route, the empty-amount check, and the redirect to log in. open waits
 * until the balance label shows an expected amount, which also checks the balance after a payment.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PtbPayActivityTest extends ScreenTest {

    /** The top-up page, as the purchase page's 平台币充值 opens it. */
    static PtbPayActivity open(String balance) {
        // The purchase page comes from BuyActivityTest's own open helper.
        BuyActivity buy = BuyActivityTest.open();
        click(buy.findViewById(R.id.btn_ptb_charge));
        PtbPayActivity a = opened(buy, PtbPayActivity.class);
        // Waiting on an exact balance both shows that the page has loaded and checks the balance.
        waitUntil(() -> text(a, R.id.tv_ptb_balance).equals("平台币余额：¥" + balance));
        return a;
    }

    /**
     * Fills in the amount, picks the payment radio button by view id, then presses pay.
     */
    static void pay(PtbPayActivity a, String amount, int type) {
        ((EditText) a.findViewById(R.id.et_ptb_amount)).setText(amount);
        click(a.findViewById(type));
        click(a.findViewById(R.id.btn_ptb_pay));
    }

    String lastOrder() {
        // The newest order of user 10001 on the server, the one the last payment made.
        return server.lastOrderOf("10001").get("id").getAsString();
    }

    @Test
    public void topUpShowsAnUnpaidOrderThatOnlyPaymentCredits() {
        logIn("13800000001");
        PtbPayActivity a = open("120");
        pay(a, "50", R.id.rb_ptb_alipay);
        waitUntil(() -> text(a, R.id.tv_ptb_result).length() > 0);
        // The result line names the new order, its payment route, its amount and its unpaid state.
        assertEquals("订单 " + lastOrder() + "：支付宝，¥50，待支付", text(a, R.id.tv_ptb_result));
        assertEquals("ptb-alipay", server.state().order(lastOrder()).get("kind").getAsString());
        // An unpaid order leaves the balance as it was: still 120.
        assertEquals("120", server.state().user("10001").get("balance").getAsString());
        server.markPaid(lastOrder());
        // Once the order is paid, a fresh page must show 120 + 50 = 170.
        open("170");
    }

    @Test
    public void wechatAndWebRoutesAndAnEmptyAmount() {
        logIn("13800000001");
        PtbPayActivity a = open("120");
        pay(a, "", R.id.rb_ptb_wechat);
        // An empty amount is refused with a toast.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        pay(a, "30", R.id.rb_ptb_wechat);
        waitUntil(() -> text(a, R.id.tv_ptb_result).length() > 0);
        assertEquals("订单 " + lastOrder() + "：微信支付，¥30，待支付", text(a, R.id.tv_ptb_result));
        pay(a, "40", R.id.rb_ptb_web);
        // The web route opens a page instead of writing a result line, so the wait is on the
        // started activity.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebFullActivity.class.getName(), web.getComponent().getClassName());
        // The page URL ends in the new order's id.
        assertEquals("http://127.0.0.1:8866/pay/" + lastOrder(), web.getStringExtra("url"));
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() {
        PtbPayActivity a = Robolectric.buildActivity(PtbPayActivity.class).setup().get();
        Intent login = shadowOf(a).getNextStartedActivity();
        // With nobody logged in the screen starts the login screen at once, with the operate extra
        // set to to_ptb.
        assertEquals(LoginActivity.class.getName() + " to_ptb", login.getComponent().getClassName() + " " + login.getStringExtra("operate"));
    }
}
