/*
 * Opens the account check screen with the extras of a last recharged game and waits for the check
 * result. A verified account enables confirm, which starts PayActivity with the game id, the
 * account and isFromCheckPage true; an account the user does not hold leaves confirm disabled.
 * Built with no extras, the screen starts PayActivity at once with isFromCheckPage false.
 */
package com.dalsalor.pay.check;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.pay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CheckGameActivityTest extends ScreenTest {

    /** MainPresenter's extras for the last recharged game; waits for the check. */
    static CheckGameActivity open(String account) {
        // The same account goes into both gameAccound and input_account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckGameActivity.class).putExtra("chargeFrom", 1)
                .putExtra("gameName", "青云志").putExtra("gameId", "2101").putExtra("gameAccound", account)
                .putExtra("input_account", account).putExtra("server", "S1 青龙").putExtra("platformName", "游戏Fan");
        CheckGameActivity a = Robolectric.buildActivity(CheckGameActivity.class, intent).setup().get();
        // The result text is set only when the server answers the check.
        waitUntil(() -> !text(a, R.id.tv_check_result).isEmpty());
        return a;
    }

    @Test
    public void aVerifiedAccountGoesOnToRechargeWithItsGame() {
        logIn("13800000001");
        CheckGameActivity a = open("fan10001");
        assertEquals("账号已验证，可直接充值", text(a, R.id.tv_check_result));
        click(a.findViewById(R.id.btn_check_confirm));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // gameId is read as a string, matching how it was passed in.
        assertEquals("2101 fan10001 true", pay.getStringExtra("gameId") + " " + pay.getStringExtra("input_account")
                + " " + pay.getBooleanExtra("isFromCheckPage", false));
    }

    @Test
    public void anAccountTheUserDoesNotHoldIsNotConfirmedAndNoGameGoesStraightToRecharge() {
        logIn("13800000001");
        CheckGameActivity a = open("someone-else");
        assertEquals("未找到该账号的充值记录", text(a, R.id.tv_check_result));
        assertFalse(a.findViewById(R.id.btn_check_confirm).isEnabled());
        // RegisterActivity opens it with no extras
        Intent pay = shadowOf(Robolectric.buildActivity(CheckGameActivity.class).setup().get()).getNextStartedActivity();
        // The default given to getBooleanExtra is true, so the check passes only if false was put
        // explicitly.
        assertEquals(PayActivity.class.getName() + " false", pay.getComponent().getClassName() + " " + pay.getBooleanExtra("isFromCheckPage", true));
    }
}
