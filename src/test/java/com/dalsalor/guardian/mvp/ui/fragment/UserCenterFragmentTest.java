/*
 * Checks the user centre tab as hosted by userCentre() from UserPagesTest. Signed in, it waits for
 * score, balance and VIP progress built from the server's user record and for the unread-message
 * dot, then checks that rows start their screens; signed out, the test expects the nickname
 * placeholder and that a row opens login without any server request.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.UserPagesTest;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.integration.mvp.ui.activity.GradeTaskActivity;

import org.junit.Test;

/** The user centre tab as MainActivity shows it (FragmentFactory's tab 3). */
public class UserCenterFragmentTest extends UserPagesTest {

    @Test
    public void showsTheUserWithBalanceVipScoreAndMessageDotAndRowsOpenTheirPages() throws Exception {
        signIn("13800000001");
        // The balance is changed on the server's user record before the screen is built, so the
        // first load already returns 88.
        server.state().userByPhone("13800000001").addProperty("balance", "88");
        FragmentActivity host = userCentre();
        // The three fields fill asynchronously; waiting on all of them together keeps the
        // following assertions from reading a half-loaded header.
        waitUntil(() -> text(host, R.id.tv_user_score).equals("积分 30") && text(host, R.id.tv_user_balance).equals("余额 ¥88")
                && !text(host, R.id.tv_user_vip).isEmpty());
        assertEquals("青云剑客", text(host, R.id.tv_user_nickname));
        // paid 120 so far; VIP3 starts at 2000
        assertEquals("VIP2  距VIP3还差 ¥1880", text(host, R.id.tv_user_vip));
        waitUntil(() -> host.findViewById(R.id.iv_message_dot).getVisibility() == View.VISIBLE);

        // Each click must record exactly one started activity; started() reads the class name of
        // the next one.
        click(host.findViewById(R.id.uc_row_message));
        assertEquals(MessageCenterActivity.class.getName(), started(host));
        click(host.findViewById(R.id.uc_row_grade));
        assertEquals(GradeTaskActivity.class.getName(), started(host));
    }

    @Test
    public void loggedOutEveryRowOpensTheLoginScreen() {
        FragmentActivity host = userCentre();
        assertEquals("点击登录", text(host, R.id.tv_user_nickname));
        click(host.findViewById(R.id.uc_row_gift));
        assertEquals(LoginActivity.class.getName(), started(host));
        // Zero requests: signed out, the tab neither loads user data nor calls the server when a
        // row is tapped.
        assertEquals(0, server.requestCount());
    }
}
