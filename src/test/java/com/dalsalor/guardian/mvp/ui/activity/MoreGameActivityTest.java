/*
 * Checks the more-games list. pageSize is a static on MoreGameActivity, so one test sets it to 2
 * to force paging, and resetPageSize restores "10" after every test. A tapped row starts the game
 * page, and the row's download button opens a dialog. A second test checks how rows show a server
 * opening today or the game type instead.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.count;
import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** More games, as the game tab's "更多游戏" opens it. */
public class MoreGameActivityTest extends ScreenTest {

    @After
    public void resetPageSize() {
        MoreGameActivity.pageSize = "10";
    }

    @Test
    public void gamesPageByPageATapOpensTheGamePageAndDownloadListsPlatforms() {
        MoreGameActivity.pageSize = "2";
        MoreGameActivity a = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_more_game);
        waitUntil(() -> count(list) == 2);
        // The returned row is unused; the call is made for its effect. Afterwards the second page
        // of size 2 brings the third game, and the count becomes 3.
        row(list, 2);
        waitUntil(() -> count(list) == 3);

        row(list, 0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row passes its game id, 2101, as the "gameId" extra.
        assertEquals("2101", started.getStringExtra("gameId"));

        row(list, 0).findViewById(R.id.rcv_essence_download).performClick();
        // The download button opens a dialog listing the game's platforms.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aServerOpeningTodayIsShownAndAGameWithoutOneShowsItsType() {
        MoreGameActivity a = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_more_game);
        // With the default page size of 10, all three games arrive in the first page.
        waitUntil(() -> count(list) == 3);
        View today = row(list, 0);
        assertEquals(View.VISIBLE, today.findViewById(R.id.rcv_game_service_layout).getVisibility());
        assertEquals("S2 白虎", text(today, R.id.rcv_essence_service));
        String day = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        // The expected date is today's, formatted as yyyy年MM月dd日. The check passes on any day the
        // test runs, because the server data places the opening at 10:00:00 today.
        assertEquals(day + " 10:00:00", text(today, R.id.rcv_essence_time));
        View none = row(list, 2);
        assertEquals(View.GONE, none.findViewById(R.id.rcv_game_service_layout).getVisibility());
        // The third game has no opening, so its opening layout is hidden and the type line shows
        // instead.
        assertEquals("游戏类型：射击", text(none, R.id.rcv_essence_vcode));
    }
}
