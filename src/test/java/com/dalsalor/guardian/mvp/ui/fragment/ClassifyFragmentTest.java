/*
 * Checks the category tab and a category's game list against the test server. The tab comes from
 * FragmentFactory and lists category boxes; tapping one starts ClassifyActivity with the category
 * id as "type". That same intent then builds the activity, which pages through the games and
 * reports each opened game to the server. ClassifyModel.pageSize and the FragmentFactory instance
 * are static and shared, so both are put back after each test.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.mvp.model.ClassifyModel;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The category tab as MainActivity shows it (FragmentFactory's tab 6) and a category's games. */
public class ClassifyFragmentTest extends ScreenTest {

    /**
     * Both values outlive a single test, so without this reset a later test would still page two
     * at a time and meet this test's factory state.
     */
    @After
    public void resetPageSize() {
        ClassifyModel.pageSize = "10";
        FragmentFactory.getInstance().release();
    }

    @Test
    public void aPickedCategoryListsItsGamesPageByPageAndATapOpensTheGamePage() {
        FragmentActivity host = host(FragmentFactory.getInstance().getFragment(6)).getActivity();
        RecyclerView boxes = (RecyclerView) host.findViewById(R.id.rcv_classify);
        // Three categories are seeded, so this waits until all three boxes are bound.
        waitUntil(() -> boxes.getAdapter().getItemCount() == 3);
        // PlatformPopHolder gives each box its category's id
        assertEquals("BT游戏", text(row(boxes, 0), 1));
        // The box's child with id 1 carries the name checked above, and clicking it starts
        // ClassifyActivity for category "1".
        row(boxes, 0).findViewById(1).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("type"));
        host.findViewById(R.id.tv_classify_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // all three seeded games in category 1, two a page
        for (JsonObject g : server.state().list("games")) g.addProperty("categoryId", 1);
        // Every game is moved to category 1 with two per page, so the three seeded games span two
        // pages.
        ClassifyModel.pageSize = "2";
        // Reusing the captured intent gives the activity the same "type" extra, so its title shows
        // that category's name.
        ClassifyActivity a = Robolectric.buildActivity(ClassifyActivity.class, pick).setup().get();
        assertEquals("BT游戏", text(a, R.id.top_title_tv));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_classify_game);
        BaseQuickAdapter games = (BaseQuickAdapter) list.getAdapter();
        // page 1 holds two games; the list's end shows, so page 2 (after game 2102) is asked for
        waitUntil(() -> games.getData().size() == 3);
        assertEquals("青云志", text(row(list, 0), R.id.tv_game_name));
        assertEquals("5折", text(row(list, 0), R.id.tv_game_discount));
        assertEquals("星际迷航", text(row(list, 2), R.id.tv_game_name));

        // The third game came from page 2, so opening it should post a game record carrying that
        // page number and sort 0.
        row(list, 2).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2103", started.getStringExtra("gameId"));
        assertEquals("星际迷航", started.getStringExtra("gameName"));
        // The record is written by an asynchronous request, hence the wait before reading it.
        waitUntil(() -> server.state().list("gameRecords").size() == 1);
        List<JsonObject> records = server.state().list("gameRecords");
        assertEquals("2103", records.get(0).get("gameId").getAsString());
        assertEquals("0", records.get(0).get("sort").getAsString());
        assertEquals("2", records.get(0).get("page").getAsString());
    }
}
