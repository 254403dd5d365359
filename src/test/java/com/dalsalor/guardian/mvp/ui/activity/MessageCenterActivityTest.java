/*
 * Checks the message centre. Signed in, it lists two messages from the server, the unread first
 * with its dot shown. Tapping that row expands it, marks message 9901 read on the server, and the
 * redrawn list keeps that row open with its dot off. The user centre opened afterwards must keep
 * its own dot hidden. Logged out, the screen starts login and finishes without a single request.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.UserPagesTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageCenterActivityTest extends UserPagesTest {

    @Test
    public void openingAnUnreadMessageShowsItMarksItReadAndClearsTheDot() throws Exception {
        signIn("13800000001");
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitUntil(() -> count(a, R.id.rcv_list) == 2);
        View first = row(a, R.id.rcv_list, 0);
        assertEquals("返利到账", text(first, R.id.tv_message_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_message_dot).getVisibility());
        // The second message is already read, so its dot is INVISIBLE from the start.
        assertEquals(View.INVISIBLE, row(a, R.id.rcv_list, 1).findViewById(R.id.iv_message_dot).getVisibility());

        first.performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_message_content).getVisibility());
        // The server's record is awaited before the row's dot, since the dot changes only once the
        // answer arrives.
        waitUntil(() -> server.state().find("messages", "9901").get("read").getAsBoolean());
        waitUntil(() -> row(a, R.id.rcv_list, 0).findViewById(R.id.iv_message_dot).getVisibility() == View.INVISIBLE);
        // the answer redraws the row: its text stays open, the other row's stays closed
        assertEquals(View.VISIBLE, row(a, R.id.rcv_list, 0).findViewById(R.id.tv_message_content).getVisibility());
        assertEquals(View.GONE, row(a, R.id.rcv_list, 1).findViewById(R.id.tv_message_content).getVisibility());

        // nothing unread now: the user centre's dot stays off
        FragmentActivity tab = userCentre();
        waitUntil(() -> text(tab, R.id.tv_user_score).equals("积分 30"));
        // The score marks the user centre as loaded, and settle lets pending work run. A dot still
        // GONE then is the final state, not the state before loading.
        settle();
        assertEquals(View.GONE, tab.findViewById(R.id.iv_message_dot).getVisibility());
    }

    @Test
    public void loggedOutTheLoginScreenOpensInstead() {
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
        // A request count of 0 shows the logged-out screen makes no server call before leaving.
        assertEquals(0, server.requestCount());
    }
}
