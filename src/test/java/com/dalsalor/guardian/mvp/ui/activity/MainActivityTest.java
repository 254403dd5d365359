/*
 * Checks the main shell activity. open builds it through a controller kept in a field and waits
 * for a first fragment, and close tears it down after each test. fresh resets the static
 * Constant.HAS_REQUEST_NOTICE, which an open sets to true and which outlives the activity. started
 * drains the queue of started intents until one matches a class, and next polls started. Together
 * they let tests skip screens the shell opens on its own, such as the notice.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.dialog.ConfirmDialog;
import com.dalsalor.guardian.mvp.ui.dialog.UpdateDialog;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;
import com.dalsalor.pay.PayActivity;
import com.dalsalor.pay.check.CheckGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/** The main shell: tabs, recharge, service, update, notice, share, red dots, exit. */
public class MainActivityTest extends ScreenTest {
    /**
     * Set by each open and used by close and by tests that pause and resume. It always refers to
     * the most recently opened activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void fresh() {
        Constant.HAS_REQUEST_NOTICE = false;
    }

    @After
    public void close() {
        // The isDestroyed check keeps close from tearing down twice when a test has already called
        // it, as the recharge test does.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Tab clicks and other checks need the shell's fragments attached, so open returns only
        // once at least one exists.
        waitUntil(() -> controller.get().getSupportFragmentManager().getFragments().size() > 0);
        return controller.get();
    }

    /** Waits for the screen to start an activity of that class and returns its intent. */
    private static Intent next(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        // Lambdas cannot assign a local variable, so the one-slot array carries out the intent
        // that started found.
        waitUntil(() -> (found[0] = started(from, type)) != null);
        return found[0];
    }

    /** The intent of an activity of that class the screen has started (others are dropped), or null. */
    static Intent started(Activity from, Class<?> type) {
        // Each getNextStartedActivity call removes the intent it returns. Intents of other classes
        // skipped here are gone for later checks, and null ends the loop when the queue runs dry.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void tabsSwitchTheirFragmentsAndSelectedStates() {
        MainActivity main = open();
        assertEquals(View.GONE, main.mLlCategory.getVisibility());
        // The three arrays are parallel: index i holds a tab, its label and the fragment class
        // that tab shows.
        View[] tabs = {main.mLlGame, main.mLlUser, main.mLlComments, main.mLlHome};
        TextView[] labels = {main.mTvGame, main.mTvUser, main.mTvComments, main.mTvHome};
        Class<?>[] types = {GameFragment.class, UserCenterFragment.class, FriendsFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            Class<?> type = types[i];
            waitUntil(() -> fragment(main, type) != null);
            for (int j = 0; j < types.length; j++) {
                Fragment f = fragment(main, types[j]);
                // Only the matching fragment may be added and visible, and only its label
                // selected. For example, after clicking mLlUser (i = 1), only UserCenterFragment
                // and mTvUser pass.
                assertEquals(i == j, f != null && f.isAdded() && !f.isHidden());
                assertEquals(i == j, labels[j].isSelected());
            }
            // The service icon is hidden on the FriendsFragment tab and visible on every other
            // tab.
            assertEquals(type != FriendsFragment.class, main.mServiceImg.getVisibility() == View.VISIBLE);
        }
        // Checked after the loop, which ends on the home tab.
        assertTrue(main.mIvHome.isEnabled() && !main.mIvGame.isEnabled());
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    @Test
    public void rechargeTabOpensPayOrTheLastRechargedGame() {
        MainActivity main = open();
        click(main.mLlCharge);
        Intent pay = next(main, PayActivity.class);
        // Logged out, recharge opens PayActivity. The default of 0 passed to getIntExtra would
        // expose a missing chargeFrom extra.
        assertEquals(1, pay.getIntExtra("chargeFrom", 0));
        close();

        // Logged in and reopened, recharge goes instead to CheckGameActivity for game 2101 from
        // the server's data.
        logIn("13800000001");
        main = open();
        click(main.mLlCharge);
        Intent check = next(main, CheckGameActivity.class);
        assertEquals("2101", check.getStringExtra("gameId"));
    }

    @Test
    public void serviceButtonAndUpdateShowTheStandInsData() throws Exception {
        MainActivity main = open();
        // The update dialog appears by itself once the shell opens.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.2.0\n修复已知问题", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        update.findViewById(R.id.btn_update_confirm).performClick();
        assertFalse(update.isShowing());
        Intent view = shadowOf(main).getNextStartedActivity();
        while (view.getComponent() != null) view = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8866/files/guardian.apk", view.getDataString());
        // Fetching that URL must answer with a string starting with status 200.
        assertTrue(get(view.getDataString()).startsWith("200 "));
        click(main.mServiceImg);
        // Both dialogs come through getLatestDialog, so the service dialog is told apart from the
        // update dialog by identity.
        waitUntil(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.contains("800123456") && text.contains("400-800-1234"));
    }

    @Test
    public void noticeOpensOnceAndThenOnlyTheTips() {
        MainActivity main = open();
        // On the first open the notice screen starts, with content from the server.
        Intent notice = next(main, NoticeActivity.class);
        assertTrue(notice.getStringExtra("content").startsWith("五一活动"));
        close();
        // The flag is reset by hand, as fresh does, before the second open.
        Constant.HAS_REQUEST_NOTICE = false;
        main = open();
        waitUntil(() -> Constant.HAS_REQUEST_NOTICE);
        waitUntil(() -> !SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "first_open_home", true));
        // The second open still requests the notice and clears first_open_home, yet no
        // NoticeActivity intent may be queued.
        assertNull(started(main, NoticeActivity.class));
    }

    @Test
    public void sharePopupSharesThroughShareSdkAndCopiesTheLink() {
        logIn("13800000001");
        MainActivity main = open();
        click(main.mLlUser);
        click(main.findViewById(R.id.uc_row_share_app));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String link = ((TextView) popup.getContentView().findViewById(R.id.tv_show_link)).getText().toString();
        assertTrue(link, link.contains("share?") && link.contains("u=10001"));
        // The score is read before sharing, so the reward is checked as the change of +10.
        int score = server.state().userByPhone("13800000001").get("score").getAsInt();
        popup.getContentView().findViewById(R.id.rl_qq).performClick();
        // The QQ platform object keeps the last params it was asked to share; their title URL must
        // be the link the popup shows.
        assertEquals(link, ShareSDK.getPlatform(QQ.NAME).getLastShareParams().getTitleUrl());
        waitUntil(() -> server.state().userByPhone("13800000001").get("score").getAsInt() == score + 10);
        popup.getContentView().findViewById(R.id.tv_paste_link).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // Copying puts the link on the clipboard, shows a toast and also closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void redDotsFollowTheStandIn() {
        logIn("13800000001");
        MainActivity main = open();
        waitUntil(() -> main.mMessagePoint.getVisibility() == View.VISIBLE && main.mForumPoint.getVisibility() == View.VISIBLE);
        click(main.mLlComments);
        // Opening the forum tab hides its dot at once, and the server then stores forumReadAt for
        // the user.
        assertEquals(View.GONE, main.mForumPoint.getVisibility());
        waitUntil(() -> server.state().userByPhone("13800000001").has("forumReadAt"));
        click(main.mLlUser);
        assertEquals(View.GONE, main.mMessagePoint.getVisibility());
        controller.pause().resume();
        click(main.mLlHome);
        controller.pause().resume();
        // After a pause and resume on another tab the message dot shows again. The forum dot stays
        // hidden because the read time was saved.
        waitUntil(() -> main.mMessagePoint.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.mForumPoint.getVisibility());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast and starts nothing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(started(main, MainActivity.class));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent exit = started(main, MainActivity.class);
        assertTrue(exit.getBooleanExtra("exit", false));
        // The second press starts MainActivity with exit=true. Delivering that intent back through
        // newIntent makes the activity finish.
        controller.newIntent(exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void anInstalledAppOfTheStandInsAssistiveListAsksToExit() {
        PackageInfo cheat = new PackageInfo();
        cheat.packageName = "com.cheat.speedgear";
        cheat.applicationInfo = new ApplicationInfo();
        cheat.applicationInfo.packageName = cheat.packageName;
        // The package is installed through the shadow package manager before open, so the shell's
        // check sees it while starting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cheat);
        MainActivity main = open();
        Dialog[] confirm = new Dialog[1];
        waitUntil(() -> {
            // Every shown dialog is scanned, not just the latest, since the update dialog may show
            // after the confirm dialog.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ConfirmDialog) confirm[0] = d;
            return confirm[0] != null;
        });
        assertEquals("检测到有辅助软件", ((TextView) confirm[0].findViewById(R.id.tv_dialog_content)).getText().toString());
        confirm[0].findViewById(R.id.btn_dialog_confirm).performClick();
        // Confirming asks to exit the same way a double back press does: MainActivity with
        // exit=true.
        assertTrue(started(main, MainActivity.class).getBooleanExtra("exit", false));
    }
}
