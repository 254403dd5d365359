/*
 * Checks the share screen after an invited user's top-up has been paid. It covers the share link,
 * the commission summary, and the two fragment tabs that list gained users and earnings. The
 * recharge is posted and marked paid before sign-in, so the commission already exists when the
 * screen first loads.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.UserPagesTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;

public class MyShareActivityTest extends UserPagesTest {

    @Test
    public void showsTheShareLinkTheUsersGainedAndTheCommissionsOnThem() throws Exception {
        // 10002, invited by 10001, tops up 30 and pays
        call("recharge", new FormBody.Builder().add("sgid", "0").add("payType", "10002").add("amount", "30").build());
        // Only a paid order earns commission, so the newest order of user 10002 is marked paid on
        // the server.
        server.markPaid(server.lastOrderOf("10002").get("id").getAsString());
        signIn("13800000001");

        MyShareActivity a = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        // The two views fill asynchronously and independently, so the wait needs both of them to
        // be non-empty.
        waitUntil(() -> !text(a, R.id.tv_share_link).isEmpty() && !text(a, R.id.tv_share_profit).isEmpty());
        assertEquals("http://127.0.0.1:8866/share?u=10001", text(a, R.id.tv_share_link));
        // Worked figure: 5% of the 30 paid is 1.50, the only commission, giving one invitee and a
        // total of 1.50.
        assertEquals("佣金比例 5% · 已邀请 1 人 · 累计佣金 ¥1.50", text(a, R.id.tv_share_profit));

        // users gained: the header and one row
        View users = a.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> text(users, R.id.tv_share_list_header).equals("已邀请 1 人") && count(users, R.id.rcv_share_list) == 1);
        // The invitee's phone is shown masked, with its middle digits replaced by asterisks.
        assertEquals("138****0002", text(row(users, R.id.rcv_share_list, 0), R.id.tv_my_user_phone));

        // the earnings tab: 5% of the 30 paid
        click(a.findViewById(R.id.tab_my_earnings));
        // Fragment indexes follow the tab order: 0 is the users list and 1 the earnings list, read
        // after its tab is selected.
        View earnings = a.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> text(earnings, R.id.tv_share_list_header).equals("累计收益 ¥1.50（1 笔）") && count(earnings, R.id.rcv_share_list) == 1);
        assertEquals("1.50", text(row(earnings, R.id.rcv_share_list, 0), R.id.tv_my_earnings_values));
        // Each earnings row shows the commission next to the recharge it came from: 1.50 from 30.
        assertEquals("30", text(row(earnings, R.id.rcv_share_list, 0), R.id.tv_my_earnings_recharge_values));
    }
}
