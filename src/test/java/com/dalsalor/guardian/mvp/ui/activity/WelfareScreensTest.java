/*
 * Tests the welfare screens against the server's welfare and application records:
 * WelfareDetailActivity, the CommitRebateActivity form, WelfareApplyDetailActivity and the two
 * rebate lists. Tests change the server records through record before opening a screen to set up a
 * case, such as a refused application or an activity that is running again. The helpers open
 * screens with two int extras, join several texts or fields with "|" for one comparison, and
 * consume started intents. They also drive the account lookup popup and the calendar popup.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.pay.PayActivity;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/** Welfare detail, the application form, an application's detail and the application records. */
public class WelfareScreensTest extends ScreenTest {

    // ---- welfare detail ----

    @Test
    public void welfareDetailShowsTheTiersAndApplyOpensTheForm() {
        logIn("13800000001");
        WelfareDetailActivity a = open(WelfareDetailActivity.class, "classifygameId", 2101, "welfareId", 3301);
        // Every other field is filled in the same response as the title, so waiting for the title
        // is enough before reading them.
        waitUntil(() -> text(a, R.id.tv_detail_activity).equals("青云志充值返利"));
        assertEquals("青云志|2024-05-01 - 2099-12-31  期间任选一天|单日充值|游戏内邮件发放|同一角色限申请一次|点此可查看申请记录处理进度",
                texts(a, R.id.tv_game_name, R.id.tv_detail_time, R.id.tv_detail_content_title, R.id.tv_detail_means, R.id.tv_detail_des, R.id.tv_detail_tips));
        // Welfare 3301 has two tiers, which appear as two rows, and its single price is hidden.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rcv_detail)).getAdapter().getItemCount());
        assertFalse(a.tv_price.isShown());
        click(a.findViewById(R.id.btn_detail_commit));
        Intent form = next(a, CommitRebateActivity.class);
        // The default of -1 for isApplyAgain makes sure a 0 was really put, not merely missing.
        assertEquals("2101|3301|0", form.getIntExtra("classifygameId", 0) + "|" + form.getIntExtra("welfareId", 0) + "|" + form.getIntExtra("isApplyAgain", -1));
    }

    @Test
    public void welfareDetailWithASinglePriceAndAnApplicationWaitingForItsAward() {
        logIn("13800000001");
        WelfareDetailActivity a = open(WelfareDetailActivity.class, "classifygameId", 2101, "welfareId", 3302);
        waitUntil(() -> text(a, R.id.tv_detail_activity).equals("青云志自选好礼"));
        // Welfare 3302 shows one price in place of tiers, and the tips line counts the
        // applications still waiting for an award choice.
        assertEquals("￥50|任选一件|有1条申请待选择奖品", texts(a, R.id.tv_price, R.id.tv_rebate_content, R.id.tv_detail_tips));
        assertFalse(shown(a, R.id.ll_rebate_default));
        click(a.findViewById(R.id.rl_detail_header));
        // Tapping the header opens application 5502, the one waiting for its award.
        assertEquals(5502, next(a, WelfareApplyDetailActivity.class).getIntExtra("applyResultId", 0));
    }

    // ---- the application form ----

    @Test
    public void applyingCreatesTheApplicationOpensItAndPrefillsTheNextVisit() {
        logIn("13800000001");
        // Once the earlier application 5501 is marked refused (status 5), the user may apply
        // again.
        record("applications", "5501").addProperty("handleStatus", 5); // the earlier one was refused
        CommitRebateActivity a = form();
        assertTrue(shown(a, R.id.ll_remark));
        typeAccount(a, "fan");
        pick(a, 0);
        // Picking a lookup row fills the field as phone followed by the account in parentheses.
        assertEquals("13800000001(fan10001)", a.mAccountEd.getText().toString());
        fill(a, "剑仙", "S2 白虎");
        click(a.mEditTime);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The date popup is the latest PopupWindow; chooseDay selects yesterday on its calendar.
        chooseDay((MaterialCalendarView) latestPopup().getContentView().findViewById(R.id.calendarView), yesterday);
        // The form shows the chosen day formatted as yyyy-MM-dd.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        assertEquals(day, text(a, R.id.tv_commit_time));
        assertTrue(a.mCommitBtn.isEnabled());
        a.mCommitBtn.performClick();

        Intent detail = next(a, WelfareApplyDetailActivity.class);
        assertEquals(2101, detail.getIntExtra("classifygameId", 0));
        JsonObject applied = record("applications", String.valueOf(detail.getIntExtra("applyResultId", 0)));
        // The new application holds every value entered, plus the user id and the chosen day.
        assertEquals("3301|fan10001|剑仙|S2 白虎|首充|10001|" + day,
                fields(applied, "welfareId", "account", "roleName", "server", "remark", "userId", "joinTime"));

        // A second visit fills account, role and server with the values used in the last
        // application.
        CommitRebateActivity again = form();
        assertEquals("fan10001|剑仙|S2 白虎", texts(again, R.id.et_rebate_account, R.id.et_rebate_role, R.id.et_rebate_service));
    }

    @Test
    public void theFormRefusesAnUnknownAccountAnUnreachedAmountAMissingRoleAndAnEarlierApplication() {
        CommitRebateActivity a = form();
        // Opening the records without a user sends the app to LoginActivity first.
        click(a.mRightTitleTv); // the records need a user
        next(a, LoginActivity.class);
        logIn("13800000001");
        typeAccount(a, "nobody");
        // An account that matches nothing shows the tips line and keeps submit disabled.
        waitUntil(() -> shown(a, R.id.tv_account_tips));
        assertFalse(a.mCommitBtn.isEnabled());

        typeAccount(a, "fan10001sg"); // one match, charged nothing for this game
        // A single match is checked at once: 0 charged against a 100 threshold, so the button
        // shows how much is missing and stays disabled.
        waitUntil(() -> text(a, R.id.btn_rebate_commit).equals("已充值¥0，还差¥100"));
        assertFalse(a.mCommitBtn.isEnabled());

        typeAccount(a, "fan10001");
        pick(a, 0);
        a.mCommitBtn.performClick();
        // The role name is checked on submit; the empty role is refused with a toast.
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast());

        fill(a, "剑仙", "S1 青龙"); // 5501 of this user is still running for the activity
        // Lets pending main-looper work run before the tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.mCommitBtn.performClick();
        waitUntil(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.et_continue_content) != null);
        // The popup names the earlier application and its status instead of opening the detail
        // screen.
        assertEquals("您已于2024-05-03 10:00:00申请过该活动，状态：已发放",
                ((TextView) latestPopup().getContentView().findViewById(R.id.et_continue_content)).getText().toString());
        // The application count stays at 3 and nothing is started, so the refusal happens before
        // any application is created.
        assertEquals(3, server.state().list("applications").size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---- an application's detail ----

    @Test
    public void pickingTheAwardSendsTheApplicationToReview() {
        logIn("13800000001");
        // Application 5502 is waiting for an award, so submit stays disabled until an award is
        // chosen.
        WelfareApplyDetailActivity a = detail("5502", 2101, "选择奖品后，我们才能尽快发放奖励");
        assertEquals("3选1", text(a, R.id.tv_select_num));
        assertFalse(a.llCommit.isEnabled());
        click(a.tvCopy);
        // The copy button puts the code "A5502" on the clipboard.
        assertEquals("A5502", clipboard(a));

        ((RecyclerView) a.findViewById(R.id.rv_award)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("提交", text(a, R.id.tv_commit));
        click(a.llCommit);
        waitUntil(() -> a.tvStatus.getText().toString().equals("BUFF平台正在审核，请耐心等待"));
        // receiveAward is a JSON array, so fields prints it as JSON; handleStatus 2 is the review
        // state this status text stands for.
        assertEquals("[\"神兵\"]|2", fields(record("applications", "5502"), "receiveAward", "handleStatus"));
    }

    @Test
    public void anAwardedApplicationShowsItsStepsAndCopiesItsGiftCode() {
        logIn("13800000001");
        // With autoSend 0 the award is a gift code to be redeemed, so the detail shows the code
        // and a copy button.
        record("welfares", "3301").addProperty("autoSend", 0); // a code to redeem, not an in-game mail
        WelfareApplyDetailActivity a = detail("5501", 2101, "已为您发放礼包码，需在游戏中兑换");
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_status)).getAdapter().getItemCount());
        assertEquals("QY-REBATE-01", text(a, R.id.tv_code));
        click(a.findViewById(R.id.tv_code_copy));
        assertEquals("QY-REBATE-01", clipboard(a));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheDetailItsButtonsDoNothing() {
        logIn("13800000001");
        // With the server stopped the detail never loads, so the buttons have nothing to act on
        // and start no screen.
        server.stop();
        WelfareApplyDetailActivity a = open(WelfareApplyDetailActivity.class, "applyResultId", 5502, "classifygameId", 2101);
        click(a.btnDetail);
        click(a.findViewById(R.id.tv_copy));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aRefusedApplicationIsMadeAgainOnlyWhileTheActivityRuns() {
        logIn("13800000002");
        WelfareApplyDetailActivity a = detail("5503", 2102, "不好意思，您的申请未能通过");
        assertEquals("角色信息不符", text(a, R.id.tv_msg));
        click(a.mReselectBtn);
        // Welfare 3303 has ended, so applying again is refused with a toast and no screen starts.
        waitUntil(() -> "活动已结束，不能重新申请".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Setting overDate to 0 makes the activity count as running; the second tap then opens the
        // form in apply-again mode with the old account.
        record("welfares", "3303").addProperty("overDate", 0);
        click(a.mReselectBtn);
        Intent form = next(a, CommitRebateActivity.class);
        assertEquals("1|3303|2102|bing10002", form.getIntExtra("isApplyAgain", 0) + "|" + form.getIntExtra("welfareId", 0)
                + "|" + form.getIntExtra("classifygameId", 0) + "|" + form.getStringExtra("account"));
    }

    @Test
    public void aChargingApplicationTopsUpOnThePayScreenOnlyWhileTheActivityRuns() {
        logIn("13800000002");
        // handleStatus 1 turns 5503 into a charging application, which shows the recharge row.
        record("applications", "5503").addProperty("handleStatus", 1);
        WelfareApplyDetailActivity a = detail("5503", 2102, "您暂未达到充值档位");
        assertTrue(shown(a, R.id.rl_recharge));
        click(a.findViewById(R.id.tv_recharge));
        waitUntil(() -> "活动已结束，不能再充值".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        record("welfares", "3303").addProperty("overDate", 0);
        click(a.findViewById(R.id.tv_recharge));
        Intent pay = next(a, PayActivity.class);
        // The pay screen receives chargeFrom 3, the game id and the account to charge.
        assertEquals("3|2102|bing10002", pay.getIntExtra("chargeFrom", 0) + "|" + pay.getIntExtra("gameId", 0) + "|" + pay.getStringExtra("input_account"));
    }

    // ---- application records and the older rebate list ----

    @Test
    public void recordsByStatusWithCountsRefreshAndOpenTheirDetail() {
        logIn("13800000001");
        // Status 2 moves 5501 into tab 1, the platform-review tab. Tab 0 lists every application
        // and holds 2 rows, and the platform red dot shows 1.
        record("applications", "5501").addProperty("handleStatus", 2); // in platform review
        RebateListNewActivity a = Robolectric.buildActivity(RebateListNewActivity.class).setup().get();
        waitUntil(() -> rows(tab(a, 0)) == 2 && rows(tab(a, 1)) == 1);
        assertEquals("1", a.platformRedDotView.getText().toString());
        assertEquals(View.GONE, a.gameRedDotView.getVisibility());
        assertEquals("青云志自选好礼", ((TextView) row(tab(a, 0), 0).findViewById(R.id.tv_title)).getText().toString());

        record("applications", "5501").addProperty("handleStatus", 3); // moved on to the game vendor
        ((SwipeRefreshLayout.OnRefreshListener) tab(a, 2)).onRefresh();
        // Status 3 now places 5501 in tab 2 and moves the count to the game red dot.
        waitUntil(() -> rows(tab(a, 2)) == 1 && "1".equals(a.gameRedDotView.getText().toString()));

        row(tab(a, 0), 1).performClick();
        Intent detail = next(a, WelfareApplyDetailActivity.class);
        assertEquals("5501|2101", detail.getIntExtra("applyResultId", 0) + "|" + detail.getIntExtra("classifygameId", 0));
    }

    @Test
    public void aRefusedRecordIsMadeAgainFromItsRow() {
        logIn("13800000002");
        record("welfares", "3303").addProperty("overDate", 0);
        RebateListNewActivity a = Robolectric.buildActivity(RebateListNewActivity.class).setup().get();
        // Tab 4 holds refused applications; 3303 has been reopened so that its row offers a new
        // application.
        waitUntil(() -> rows(tab(a, 4)) == 1);
        TextView again = (TextView) row(tab(a, 4), 0).findViewById(R.id.btn_recharge);
        assertEquals("重新申请", again.getText().toString());
        again.performClick();
        assertEquals(1, next(a, CommitRebateActivity.class).getIntExtra("isApplyAgain", 0));
    }

    @Test
    public void theOlderListShowsTheRunningRebatesByTypeAndOpensOne() {
        logIn("13800000001");
        RebateListNewActivity records = Robolectric.buildActivity(RebateListNewActivity.class).setup().get();
        // The tips layout is the way from the records to the older rebate list.
        click(records.mTipsLayout);
        next(records, RebateListActivity.class);

        RebateListActivity a = Robolectric.buildActivity(RebateListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_game_list);
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        ((TabLayout) a.findViewById(R.id.tab_rebate)).getTabAt(1).select();
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("青云志充值返利", text(a, R.id.tv_title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = next(a, WelfareDetailActivity.class);
        assertEquals("2101|3301", detail.getIntExtra("classifygameId", 0) + "|" + detail.getIntExtra("welfareId", 0));
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> screen, String k1, int v1, String k2, int v2) {
        // Both values go in as int extras, the type the screens read classifygameId, welfareId and
        // applyResultId as.
        Intent intent = new Intent().putExtra(k1, v1).putExtra(k2, v2);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String texts(Activity a, int... ids) {
        // The separator is added only between items, so ids A and B give "a|b", and no ids give
        // "".
        String out = "";
        for (int id : ids) out += (out.isEmpty() ? "" : "|") + text(a, id);
        return out;
    }

    private static boolean shown(Activity a, int id) {
        // Checks the view's own visibility, unlike isShown, which also needs every parent to be
        // shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent next(Activity a, Class<?> screen) {
        // Waits with peek so that the started intent is not consumed; getNextStartedActivity then
        // pops it, so the next call sees only intents started later.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JsonObject record(String kind, String id) {
        // Linear search by the "id" field; returns null when nothing matches. Tests change server
        // data by editing the returned object.
        for (JsonObject o : server.state().list(kind)) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private static String fields(JsonObject o, String... keys) {
        String out = "";
        // Primitives are printed as their plain value, and arrays or objects as JSON, so ["神兵"]
        // keeps its brackets and quotes.
        for (String k : keys) out += (out.isEmpty() ? "" : "|") + (o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString());
        return out;
    }

    private static CommitRebateActivity form() {
        // Always opens welfare 3301 of game 2101 and waits for its title, so the form's data has
        // loaded before a test types.
        CommitRebateActivity a = open(CommitRebateActivity.class, "classifygameId", 2101, "welfareId", 3301);
        waitUntil(() -> text(a, R.id.tv_game_name).equals("青云志充值返利"));
        return a;
    }

    /** Types into the account field; the lookup runs after 3 s without typing. */
    private static void typeAccount(CommitRebateActivity a, String account) {
        a.mAccountEd.setText(account);
        // Advancing 3 s reaches the end of the quiet period that starts the lookup.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Picks a row of the account popup the lookup opened, then waits for the amount check. */
    private static void pick(CommitRebateActivity a, int row) {
        waitUntil(() -> a.accountPopup != null && a.accountPopup.isShowing());
        View popup = a.accountPopup.getContentView();
        // Measuring and laying out the popup at 1080 px lets the RecyclerView create view holders,
        // without which findViewHolderForAdapterPosition returns null.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        popup.layout(0, 0, 1080, popup.getMeasuredHeight());
        // Blanking the label lets the wait below tell the fresh answer of the amount check apart
        // from an older label.
        a.mCommitBtn.setText(""); // the amount check's answer puts the label back
        ((RecyclerView) popup.findViewById(R.id.rcv_account_popup)).findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.rl_account).performClick();
        // Done once the popup has closed and the amount check has restored "点击申请".
        waitUntil(() -> !a.accountPopup.isShowing() && text(a, R.id.btn_rebate_commit).equals("点击申请"));
    }

    private static void fill(CommitRebateActivity a, String role, String server) {
        a.mRoleEd.setText(role);
        a.mServiceEd.setText(server);
        a.et_remark.setText("首充");
    }

    /** What a tap on a day of the calendar does. */
    private static void chooseDay(MaterialCalendarView calendar, Calendar day) {
        try {
            // The private onDateClicked is reached by reflection; a lookup or call failure becomes
            // an AssertionError so the test fails.
            Method click = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
            click.setAccessible(true);
            click.invoke(calendar, CalendarDay.from(day), true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static PopupWindow latestPopup() {
        // Popups are looked up through the application shadow, which keeps the latest PopupWindow
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static WelfareApplyDetailActivity detail(String applyResultId, int game, String status) {
        // Takes the id as a String to match record's ids, but passes it as an int extra.
        WelfareApplyDetailActivity a = open(WelfareApplyDetailActivity.class, "applyResultId", Integer.parseInt(applyResultId), "classifygameId", game);
        waitUntil(() -> a.tvStatus.getText().toString().equals(status));
        return a;
    }

    private static String clipboard(Activity a) {
        // Uses the older android.text.ClipboardManager, whose getText returns the primary clip's
        // text.
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static Fragment tab(RebateListNewActivity a, int position) {
        // Returns the fragment the pager's adapter gives for that position.
        return ((FragmentPagerAdapter) a.mViewPager.getAdapter()).getItem(position);
    }

    private static int rows(Fragment tab) {
        // Returns -1 while the tab has no view yet, so waitUntil keeps polling instead of
        // throwing.
        if (tab.getView() == null) return -1;
        return ((BaseQuickAdapter) ((RecyclerView) tab.getView().findViewById(R.id.rcv_game_list)).getAdapter()).getData().size();
    }

    private static View row(Fragment tab, int position) {
        // The row must already be bound; findViewHolderForAdapterPosition returns null for a row
        // that has not been laid out.
        return ((RecyclerView) tab.getView().findViewById(R.id.rcv_game_list)).findViewHolderForAdapterPosition(position).itemView;
    }
}
