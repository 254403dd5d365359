/*
 * Checks the purchase page opened from the user centre's balance. Tapping the ptb row checks it
 * and shows the secret password field. The wx row then moves the check and hides that field. The
 * charge button and the right-hand title link start the top-up and order-history screens.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.UserPagesTest;

import org.junit.Test;

public class BuyActivityTest extends UserPagesTest {

    /** The purchase page, as a tap on the user centre's balance opens it. */
    static BuyActivity open() {
        // Opened by a real tap on the hosted user centre, so the page receives the intent the app
        // itself builds.
        FragmentActivity host = userCentre();
        click(host.findViewById(R.id.tv_user_balance));
        return opened(host, BuyActivity.class);
    }

    @Test
    public void payTypesSwitchTheChecksAndTheLinksOpenTopUpAndOrders() {
        logIn("13800000001");
        BuyActivity a = open();
        // Lets the page's first request reach the server before any row is tapped.
        waitUntil(() -> server.requestCount() > 0);
        click(a.findViewById(R.id.rl_ptb));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_ptb_check).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.et_secret_password).getVisibility());
        click(a.findViewById(R.id.rl_wx));
        // The unchecked mark becomes INVISIBLE while the password field becomes GONE; each
        // assertion pins the exact visibility the page sets.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_ptb_check).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_wx_check).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.et_secret_password).getVisibility());

        click(a.findViewById(R.id.btn_ptb_charge));
        assertEquals(PtbPayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.layout_right_title));
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
