package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.server.BackendStandIn;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the screen tests share: the backend stand-in on the app's api_base_url, fresh for each
 * test, and waiting for work the screens hand to Rx io threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected BackendStandIn server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so the state one test changes never reaches another.
        server = BackendStandIn.start();
        // ButterKnife turns clicks back on through a posted runnable, which a looper reset between
        // tests drops: start each test with clicks on.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitUntil(Callable<Boolean> condition) {
        // Wall-clock time, because the work waited for runs on real threads outside the paused
        // looper.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling before each check lets main-thread callbacks posted from io threads run
                // first.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
                // The sleep gives the io threads real time between checks.
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and runs the main looper, so ButterKnife's posted runnable turns clicks back on. */
    public static void click(View v) {
        v.performClick();
        // Without this idle, clicks stay off and the next performClick in the same test does
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen the last tap started, from the intent the tap started it with. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Takes the started intent off the queue, so each start can be read only once. With
        // nothing started it is null and getComponent fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Shows the fragment in an otherwise empty screen. */
    public static <T extends Fragment> T host(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Stores a seeded user as logged in, the way the login screen leaves it (SpUtils "user"). */
    protected JsonObject logIn(String phone) {
        JsonObject user = server.state().userByPhone(phone);
        // The copy gets the extra userid field. The server's own record is left as it was.
        JsonObject stored = user.deepCopy();
        stored.addProperty("userid", user.get("id").getAsString());
        SpUtils.putString(AppHelper.getApplication(), "user", stored.toString());
        return user;
    }

    /** Stores the user as logged in and signs in on the stand-in, as the login screen does. */
    protected JsonObject signIn(String phone) throws Exception {
        JsonObject u = logIn(phone);
        // Uses the seeded password, so the server's session matches the stored user.
        call("userLogin", new FormBody.Builder().add("username", phone).add("password", u.get("password").getAsString()).build());
        return u;
    }

    /** Posts a form straight to the stand-in's api. */
    protected static void call(String api, FormBody body) throws Exception {
        // The port must match the one the server listens on. The response is closed only to free
        // the connection.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8866/api/" + api).post(body).build()).execute().close();
    }

    /** GETs an address as a web view or browser would: "<status> <body>". */
    protected static String get(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Reads and closes the body. A plain 200 answer comes back as "200 " followed by the
            // body.
            return r.code() + " " + r.body().string();
        }
    }
}
