/*
 * Checks the game tab's recommended list against the test server: paging, opening a game and the
 * more-games link. GameFragment.pageSize is static, so the test lowers it to 2 to force a second
 * page and the after-hook puts back 10.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static com.dalsalor.guardian.mvp.ui.GameRows.count;
import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;

import org.junit.After;
import org.junit.Test;

/** The game tab as MainActivity shows it (FragmentFactory's tab 1). */
public class GameFragmentTest extends ScreenTest {

    /**
     * Without this reset a later test would still load two games per page.
     */
    @After
    public void resetPageSize() {
        GameFragment.pageSize = "10";
    }

    private FragmentActivity showTab() {
        return host(new GameFragment()).getActivity();
    }

    @Test
    public void recommendedGamesPageByPageAndATapOpensTheGamePage() {
        // With two games a page, the three seeded games need a second page.
        GameFragment.pageSize = "2";
        FragmentActivity host = showTab();
        RecyclerView list = (RecyclerView) host.findViewById(R.id.rcv_game);
        // best score first; page 2 is asked for when the list's end shows
        waitUntil(() -> count(list) == 2);
        assertEquals("青云志", text(row(list, 0), R.id.rcv_game_name));
        // The row is requested only to reach index 2, the list's end, which loads page 2 and the
        // third game.
        row(list, 2);
        waitUntil(() -> count(list) == 3);

        // Tapping the top game, 2101, passes its id and name to GameInfoActivity.
        row(list, 0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2101", started.getStringExtra("gameId"));
        assertEquals("青云志", started.getStringExtra("gameName"));

        // The right side of the title opens MoreGameActivity.
        host.findViewById(R.id.layout_right_title).performClick();
        assertEquals(MoreGameActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
