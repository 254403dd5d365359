/*
 * Tests app start. splash runs SplashActivity through its delay and returns the intent it started.
 * The tests cover a stored user without a token being signed in once, a deep link on first launch
 * passing through WelcomeActivity and MainActivity to CommitRebateActivity, a link with a
 * non-numeric id, and a later launch going straight to MainActivity. The "first_open" and
 * "LOGIN_INIT" preferences choose which of these paths the splash takes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.GuardianApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: splash (channel, one-time re-login, service lookup), welcome pages, deep link. */
public class StartTest extends ScreenTest {

    /** Runs the splash past its delay and returns the screen it opened. */
    private Intent splash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Advancing the main looper by 2000 ms runs the splash's delayed navigation; the assertion
        // then proves it navigated and finished instead of waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storedUserWithoutTokenIsSignedInOnceAndTheChannelIsRead() {
        // deepCopy keeps logIn's returned object whole while the token is removed from the copy
        // that is stored.
        JsonObject user = logIn("13800000001").deepCopy();
        user.remove("token");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "user", user.toString());
        // A stored user without a token, together with a stored password, is the state that makes
        // the splash sign in again.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "password", "pass1234");
        splash(new Intent());
        waitUntil(() -> "tok-10001".equals(GuardianApplication.getUserData().getToken()));
        assertEquals(1, Constant.userId);
        // After one re-login the splash sets LOGIN_INIT, which the second half of the test relies
        // on.
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "LOGIN_INIT"));

        // The same tokenless user is stored again, but LOGIN_INIT is now true, so this launch must
        // not sign in. Waiting for any request lets the splash's other calls run before the token
        // is checked and found still null.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "user", user.toString());
        int before = server.requestCount();
        splash(new Intent());
        waitUntil(() -> server.requestCount() > before);
        assertNull(GuardianApplication.getUserData().getToken());
    }

    @Test
    public void deepLinkOfAFirstLaunchPassesWelcomeAndMainToCommitRebate() {
        // A commitRebate link with all its query values; the ids are numbers here so that they can
        // be read as int extras further on.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("guardian://app/commitRebate?classifygameId=5&welfareId=7&account=fan1&server=s1&role=r1"));
        Intent welcomeIntent = splash(link);
        assertEquals(WelcomeActivity.class.getName(), welcomeIntent.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, welcomeIntent).setup().get();
        click(welcome.findViewById(R.id.tv_welcome_skip));
        Intent mainIntent = shadowOf(welcome).getNextStartedActivity();
        // Skipping the welcome pages marks first_open, so later launches go straight to
        // MainActivity.
        assertTrue(SpUtils.getBoolean(welcome, "first_open"));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        // MainActivity passes the link on: the numeric query values become int extras, the text
        // values become string extras, and scheme is set to true.
        Intent rebate = MainActivityTest.started(main.get(), CommitRebateActivity.class);
        assertEquals(5, rebate.getIntExtra("classifygameId", 0));
        assertEquals(7, rebate.getIntExtra("welfareId", 0));
        assertEquals("fan1", rebate.getStringExtra("account"));
        assertEquals("r1", rebate.getStringExtra("role"));
        assertTrue(rebate.getBooleanExtra("scheme", false));
        // Taking the controller through its lifecycle to destroy ends MainActivity once the test
        // is done.
        main.pause().stop().destroy();
    }

    @Test
    public void aLinkWhoseIdIsNotANumberStillStarts() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("guardian://app/commitRebate?classifygameId=abc&welfareId=7"));
        // A classifygameId that is not a number must not stop start-up; the splash still opens the
        // welcome screen.
        assertEquals(WelcomeActivity.class.getName(), splash(link).getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToMainAndAFailedServiceLookupShowsItsError() {
        // first_open set means the welcome pages are skipped. The server is stopped so that the
        // service lookup fails and shows its network error toast.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_open", true);
        server.stop();
        Intent next = splash(new Intent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A launch without a link carries no "path" extra to MainActivity.
        assertFalse(next.hasExtra("path"));
        waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
