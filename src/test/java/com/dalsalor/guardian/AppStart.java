/*
 * Drives a first launch end to end under Robolectric. It resolves the launcher intent, builds each
 * activity from the intent the previous one started, and advances the main looper so posted delays
 * and later work run. The splash must start the welcome pager and finish itself. The welcome
 * pager's enter button must start the main shell and store first_open. Each screen reached goes
 * through show, which prints its visible texts and writes a numbered PNG, using a static counter
 * that rises with every call.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (README: mvn -q test -Dtest=AppStart): the launcher intent under the manifest's
 * Application, past the splash delay, through the welcome pages of a first launch into the main
 * shell. Each screen reached is printed with its visible texts and saved to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ScreenTest {

    @Test
    public void firstLaunchGoesThroughTheWelcomePagesToTheMainShell() {
        // Robolectric creates the Application class named in the manifest, so this confirms it is
        // the app's own class before any screen relies on it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GuardianApplication);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(splash);
        // Moves the paused main looper 2000 ms forward in simulated time so the splash's delayed
        // switch fires; without it no started activity is recorded and next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        show(welcome);
        ((ViewPager) welcome.findViewById(R.id.vp_welcome)).setCurrentItem(2, false);
        // Lets the pager settle on index 2, reached without animation, so the enter button is laid
        // out before the second capture and the click.
        shadowOf(Looper.getMainLooper()).idle();
        show(welcome);
        welcome.findViewById(R.id.btn_welcome_enter).performClick();
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flag is read after the click, so it holds the value the welcome screen stored on the
        // way into the main shell.
        assertTrue(SpUtils.getBoolean(welcome, "first_open"));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The main activity's fragments may be added after setup returns, so the capture waits
        // until at least one is attached; waitUntil fails after 10 seconds.
        waitUntil(() -> main.get().getSupportFragmentManager().getFragments().size() > 0);
        show(main.get());
        // Tears the main activity down through pause, stop and destroy once its capture is taken.
        main.pause().stop().destroy();
    }

    /**
     * Gives file names a rising two-digit prefix: in this test the first capture is
     * 01-SplashActivity.png and the second 02-WelcomeActivity.png.
     */
    private static int shown;

    /** Prints the screen's visible texts and saves its window as target/screens/NN-Name.png. */
    static void show(Activity activity) {
        // Runs pending main-looper work first, so both texts and pixels include layout passes and
        // posted updates.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("[screen] " + name + ": " + String.join(" | ", texts));
        // A view that has not been laid out reports 0 x 0, which createBitmap rejects; the floor
        // of 1 yields a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shown, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any write failure becomes an AssertionError, failing the test without a checked
            // exception on the signature.
            throw new AssertionError(e);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Buttons and EditTexts are TextViews too, so their labels and typed input are collected;
        // empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
