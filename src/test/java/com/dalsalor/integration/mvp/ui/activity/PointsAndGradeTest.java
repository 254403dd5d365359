/*
 * Opens the points shop and the grade task screen directly, with the task flag MainActivity uses,
 * and checks the title and the score or grade loaded for the signed-in user. Signed out, both
 * fields stay empty and the server receives no request.
 */
package com.dalsalor.integration.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The points shop and grade task pages MainActivity opens for TabPosition 8 and 7. */
public class PointsAndGradeTest extends ScreenTest {

    /**
     * Carries only FLAG_ACTIVITY_NEW_TASK and no extras, so both screens must find the user from
     * the login state alone.
     */
    private static Intent fromMain() {
        return new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void pointsShopShowsTheUsersScore() {
        logIn("13800000001");
        // Score 40 is set before the activity is built so the test can tell the loaded value from
        // the account's usual 30.
        server.state().userByPhone("13800000001").addProperty("score", 40);
        final IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class, fromMain()).setup().get();
        assertEquals("积分商城", text(shop, R.id.top_title_tv));
        waitUntil(() -> text(shop, R.id.tv_integral_score).equals("我的积分：40"));
    }

    @Test
    public void gradeTaskShowsTheUsersGrade() {
        logIn("13800000001");
        final GradeTaskActivity grade = Robolectric.buildActivity(GradeTaskActivity.class, fromMain()).setup().get();
        assertEquals("等级任务", text(grade, R.id.top_title_tv));
        waitUntil(() -> text(grade, R.id.tv_grade_task_grade).equals("我的等级：VIP2"));
    }

    @Test
    public void loggedOutPagesShowTheirTitleOnly() throws Exception {
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class, fromMain()).setup().get();
        GradeTaskActivity grade = Robolectric.buildActivity(GradeTaskActivity.class, fromMain()).setup().get();
        // With nothing expected to load there is no condition to wait on, so the test sleeps 300
        // ms and then runs pending main-looper tasks, giving any stray request time to land before
        // the emptiness checks.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("", text(shop, R.id.tv_integral_score));
        assertEquals("", text(grade, R.id.tv_grade_task_grade));
        assertEquals(0, server.requestCount());
    }
}
