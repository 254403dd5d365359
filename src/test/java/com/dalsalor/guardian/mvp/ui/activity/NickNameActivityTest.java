/*
 * Exercises the nickname editor reached from the account page. A valid name is sent to the server,
 * stored in the app's user data and shown back on the account page. A blank or too-long name is
 * refused on the device with a toast.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.GuardianApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NickNameActivityTest extends ScreenTest {

    /**
     * Builds the editor from the intent that the nickname row's click started, so it gets the same
     * extras as in the app.
     */
    private NickNameActivity openFromAccount(AccountActivity account) {
        click(account.mNikeNameLayout);
        return Robolectric.buildActivity(NickNameActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savedNameReachesTheStandInTheStoredUserAndTheAccountPage() {
        logIn("13800000001");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        NickNameActivity a = openFromAccount(account);
        a.mNickNameEd.setText("小青");
        click(a.mNickNameBtn);
        // Waiting for the editor to finish lets the save round trip complete before the stored
        // values are read.
        waitUntil(a::isFinishing);
        assertEquals("小青", server.state().userByPhone("13800000001").get("nickname").getAsString());
        assertEquals("小青", GuardianApplication.getUserData().getNickname());
        // The account page, built before the editor, shows the new name too, so the change reaches
        // the open page and not only the stores.
        assertEquals("小青", account.mNickNameTv.getText().toString());
    }

    @Test
    public void emptyOrOverLongNameShowsItsErrorAndSendsNothing() {
        logIn("13800000001");
        NickNameActivity a = openFromAccount(Robolectric.buildActivity(AccountActivity.class).setup().get());
        int before = server.requestCount();
        // A whitespace-only name counts as empty, so input is trimmed before it is checked.
        a.mNickNameEd.setText("  ");
        click(a.mNickNameBtn);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // Six characters, one over the five-character limit.
        a.mNickNameEd.setText("abcdef");
        click(a.mNickNameBtn);
        assertEquals("昵称长度不能超过5个字符", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server: the request count is unchanged.
        assertEquals(before, server.requestCount());
    }
}
