/*
 * Drives the game info screen's four tabs under Robolectric against the test server's data for
 * game 2101. Each test calls tab(), which builds the activity, selects one tab and waits until its
 * list holds an exact number of items, then reads rendered rows and the Intent recorded for the
 * next click. The gift tests depend on login state: signed in, a claim shows its code, is stored
 * on the server and changes the row; signed out, the click goes to login and nothing is stored.
 * The open-server test works out tomorrow's date from the clock, so it holds on any day it runs.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The game page's tabs: VIP and welfare, gifts, strategies, open servers. */
public class GameTabsTest extends ScreenTest {

    /**
     * Reassigned by every tab() call; tests read views and started activities from it, so tab()
     * must run before anything touches it.
     */
    private GameInfoActivity page;

    /**
     * position is the TabLayout index (0 VIP, 1 gifts, 2 strategies, 3 open servers in these
     * tests), listId is the RecyclerView that tab fills, and rows is the exact item count to wait
     * for before returning.
     */
    private RecyclerView tab(int position, int listId, int rows) {
        page = Robolectric.buildActivity(GameInfoActivity.class, new Intent().putExtra("gameId", "2101").putExtra("platformid", "0")).setup().get();
        ((TabLayout) page.findViewById(R.id.tab_game)).getTabAt(position).select();
        RecyclerView list = (RecyclerView) page.findViewById(listId);
        // Counts getData() rather than getItemCount(), so header, empty-view and load-more rows
        // that the adapter also counts do not satisfy the wait early.
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows);
        return list;
    }

    @Test
    public void vipLevelsAndWelfareOpeningItsDetail() {
        RecyclerView vip = tab(0, R.id.rcv_vip, 3);
        assertEquals("VIP1", text(row(vip, 0), R.id.tv_vip_level));
        assertTrue(text(row(vip, 1), R.id.tv_vip_price).startsWith("游戏Fan ¥450"));
        // The welfare list sits on the same VIP tab but loads on its own, so it needs a separate
        // wait before its rows are read.
        RecyclerView welfare = (RecyclerView) page.findViewById(R.id.rcv_welfare);
        waitUntil(() -> welfare.getAdapter().getItemCount() > 0);
        assertEquals("青云志充值返利", text(row(welfare, 0), R.id.tv_welfare_title));
        // The row click is dispatched by the adapter's item click listener, which must start the
        // detail screen for the first welfare entry.
        row(welfare, 0).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(WelfareDetailActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra returns the default 0 when the extra is missing or was put as another type,
        // so these checks also pin the extras to ints.
        assertEquals(2101, started.getIntExtra("classifygameId", 0));
        assertEquals(3301, started.getIntExtra("welfareId", 0));
    }

    @Test
    public void claimingAGiftShowsItsCodeAndASecondClaimTheServerMessage() {
        // The claim below must be recorded for this account's user id, 10002.
        logIn("13800000002");
        RecyclerView gifts = tab(1, R.id.rcv_game_tab, 2);
        assertEquals("新手礼包", text(row(gifts, 0), R.id.tv_gift_name));
        row(gifts, 0).findViewById(R.id.btn_gift_receive).performClick();
        // The dialog appears only after the server answers, so the test waits for one that is
        // showing before reading its message.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("领取成功，礼包码：QY-A1B2", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        boolean claimed = false;
        // Every claim record is scanned and the matches are ORed together, so the result does not
        // depend on where in the list the new claim lands.
        for (JsonObject c : server.state().list("claims")) {
            claimed |= c.get("userId").getAsString().equals("10002") && c.get("code").getAsString().equals("QY-A1B2");
        }
        assertTrue(claimed);
        // After a successful claim the same row is rebound: the button reads as claimed and the
        // content view holds the code.
        waitUntil(() -> text(row(gifts, 0), R.id.btn_gift_receive).equals("已领取"));
        assertEquals("QY-A1B2", text(row(gifts, 0), R.id.tv_gift_content));

        // A second claim of the same gift is refused by the server, and its message comes back as
        // a toast rather than a dialog.
        row(gifts, 0).findViewById(R.id.btn_gift_receive).performClick();
        waitUntil(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLoggedOutClaimGoesToLogin() {
        RecyclerView gifts = tab(1, R.id.rcv_game_tab, 2);
        row(gifts, 0).findViewById(R.id.btn_gift_receive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // An empty claims list shows the click never reached the server's claim handling.
        assertTrue(server.state().list("claims").isEmpty());
    }

    @Test
    public void strategiesNewestFirstOpenInTheWebScreen() throws Exception {
        RecyclerView strategies = tab(2, R.id.rcv_game_tab, 2);
        assertEquals("法宝搭配推荐", text(row(strategies, 0), R.id.tv_strategy_title));
        row(strategies, 0).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // Only the path is checked, so the host of the test server can vary.
        assertTrue(started.getStringExtra("url").endsWith("pages/strategy/4702"));
        // get() fetches the page; the response is expected to start with status 200, and (?s) lets
        // .* cross the newlines of the HTML.
        assertTrue(get(started.getStringExtra("url")).matches("(?s)200 .*<title>法宝搭配推荐</title>.*输出位带攻击法宝.*"));
    }

    @Test
    public void openServersTodayTomorrowAndPast() {
        // Six items: section title rows mixed with server rows, e.g. item 0 is the today title,
        // item 1 today's server, item 3 tomorrow's and item 5 a past one.
        RecyclerView servers = tab(3, R.id.rcv_game_tab, 6);
        assertEquals("今日开服", text(row(servers, 0), R.id.tv_kaifu_title));
        View today = row(servers, 1);
        assertEquals("S2 白虎", text(today, R.id.tv_server));
        // Today's servers hide the date view, since only the time is needed.
        assertEquals(View.GONE, today.findViewById(R.id.tv_date).getVisibility());
        // Adds 86400000 ms (one day) to now and formats it as month-day, to match the date the
        // list shows for tomorrow's server.
        String tomorrow = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(tomorrow + " 14:00", text(row(servers, 3), R.id.tv_date) + " " + text(row(servers, 3), R.id.tv_time));
        assertEquals("S1 青龙", text(row(servers, 5), R.id.tv_server));
        // The tip line belongs to the activity layout, not to a list row.
        assertEquals("开服时间以游戏内为准", text(page, R.id.tv_game_tab_tips));
    }
}
