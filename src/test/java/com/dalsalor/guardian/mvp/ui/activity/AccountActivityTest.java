/*
 * Checks the account screen for a logged-in user. It shows the phone and nickname, uploads an
 * avatar picked from a gallery result, and on logout clears the stored user and posts the
 * login_out EventBus event. Each test stores the user with logIn before building the activity,
 * because the screen's texts are checked straight after setup.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.GuardianApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;

public class AccountActivityTest extends ScreenTest {
    /**
     * Set by onLogout when the login_out event arrives; stays null if it never does.
     */
    private String loggedOut;

    /**
     * This test instance is itself the subscriber, so the method runs for a String posted with the
     * login_out tag while it is registered.
     */
    @Subscriber(tag = "login_out")
    void onLogout(String tag) {
        loggedOut = tag;
    }

    @Test
    public void showsTheUserAndUploadsAPickedAvatar() throws Exception {
        logIn("13800000001");
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("13800000001", a.mUserNameTv.getText().toString());
        assertEquals("青云剑客", a.mNickNameTv.getText().toString());

        // Tapping the avatar brings up the photo choice, whose photoBtn then starts an ACTION_PICK
        // for result.
        click(a.mRoundImg);
        a.photoBtn.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 640x480 PNG is written to a temp file so the screen has a decodable image when it
        // opens the returned URI.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick result as a gallery would, with the temp file's URI as data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The upload finishes off the main thread, so the test waits until the stored user's icon
        // names a server file for user 10001, then requires the server's copy to match it exactly.
        waitUntil(() -> GuardianApplication.getUserData().getIcon().contains("files/u10001-"));
        assertEquals(GuardianApplication.getUserData().getIcon(),
                server.state().userByPhone("13800000001").get("icon").getAsString());
    }

    @Test
    public void logOutClearsTheStoredUserAndPostsLoginOut() {
        logIn("13800000001");
        // Registered before the activity is built and unregistered right after the click, so the
        // event posted by the quit button is caught.
        EventBus.getDefault().register(this);
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(a.findViewById(com.dalsalor.guardian.R.id.btn_quit));
        EventBus.getDefault().unregister(this);
        // After the tap no user may be stored, the event must have arrived, and the screen must
        // have finished itself.
        assertFalse(GuardianApplication.isLogin());
        assertEquals("login_out", loggedOut);
        assertTrue(a.isFinishing());
    }
}
