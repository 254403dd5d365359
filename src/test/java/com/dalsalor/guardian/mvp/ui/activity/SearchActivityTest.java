/*
 * Tests SearchActivity in two modes. Started with the isUploadFriends extra, it is a game picker:
 * tapping a result sends the game's id, name and icon back to UploadFriendsActivity and finishes.
 * Started without it, a result opens GameInfoActivity. word reads the hot-word and record lists,
 * and search types a keyword and taps search. The tests also check that each search is stored in
 * the server's "searches" list, with the user id when someone is logged in, and that a keyword
 * with no match shows the empty text.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The game search: picking a game for a forum post (UploadFriendsActivity's way in), and plain search. */
public class SearchActivityTest extends ScreenTest {

    /**
     * Returns the text of the i-th child of a LinearLayout word list; each child is expected to be
     * a TextView.
     */
    private static String word(SearchActivity a, int layout, int i) {
        return ((TextView) ((LinearLayout) a.findViewById(layout)).getChildAt(i)).getText().toString();
    }

    /**
     * Returns the same activity so that a call can be chained, as in search(a,
     * "三国").findViewById(...).
     */
    private static SearchActivity search(SearchActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.et_search_game)).setText(keyword);
        a.findViewById(R.id.tv_search).performClick();
        return a;
    }

    @Test
    public void inPickModeAFoundGameGoesBackToThePostEditor() {
        Intent intent = new Intent().putExtra("isUploadFriends", true);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The hot section becomes visible only once the hot words have loaded, so reading word 0
        // before this wait would fail.
        waitUntil(() -> a.findViewById(R.id.ll_hot_section).getVisibility() == View.VISIBLE);
        assertEquals("青云志", word(a, R.id.ll_hot_words, 0));

        // A keyword of spaces only is refused with a toast, so the keyword is judged after blanks
        // are removed.
        search(a, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        RecyclerView list = (RecyclerView) search(a, "三国").findViewById(R.id.rcv_search_game);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View game = row(list, 0);
        assertEquals("三国战纪", text(game, R.id.rcv_essence_name));
        assertEquals("1.0折", text(game, R.id.tv_game_profit));
        assertEquals("大小：", text(game, R.id.rcv_essence_size).substring(0, 3));
        assertEquals("魏1区", text(game, R.id.rcv_essence_service));
        assertEquals(View.VISIBLE, game.findViewById(R.id.rcv_essence_isfirst).getVisibility());
        // This test never logs in, yet the search is still recorded with its keyword.
        assertEquals("三国", server.state().list("searches").get(0).get("keywords").getAsString());

        // In pick mode the tap returns to the post editor rather than a game page;
        // FLAG_ACTIVITY_SINGLE_TOP lets an editor already open take the result as a new intent.
        game.performClick();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(UploadFriendsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("2102", back.getStringExtra("gameId"));
        assertEquals("三国战纪", back.getStringExtra("gameName"));
        assertTrue(back.getStringExtra("gameIcon").endsWith("g2102.png"));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theUsersSearchWordsComeBackAndAFoundGameOpensItsPage() {
        logIn("13800000001");
        search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "星际");
        waitUntil(() -> server.state().list("searches").size() == 1);
        // With a logged-in user the stored search carries that user's id, 10001.
        assertEquals("10001", server.state().list("searches").get(0).get("userId").getAsString());

        // A second, fresh screen is needed so that the records section loads with the search made
        // above.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitUntil(() -> a.findViewById(R.id.ll_record_section).getVisibility() == View.VISIBLE);
        assertEquals("星际", word(a, R.id.ll_search_records, 0));
        ((LinearLayout) a.findViewById(R.id.ll_search_records)).getChildAt(0).performClick();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_search_game);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // no server opening today or tomorrow: the version instead
        assertEquals("游戏版本：" + server.state().find("games", "2103").get("version").getAsString(),
                text(row(list, 0), R.id.rcv_essence_vcode));
        // The service layout is hidden whenever the version line is shown in its place.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rcv_game_service_layout).getVisibility());

        row(list, 0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2103", started.getStringExtra("gameId"));
        // The game page is opened with platformid "0".
        assertEquals("0", started.getStringExtra("platformid"));
    }

    @Test
    public void aKeywordWithNoGameShowsTheEmptyText() {
        // No matching game: the empty text is shown and the list adapter holds zero rows.
        SearchActivity a = search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "不存在的游戏");
        waitUntil(() -> a.findViewById(R.id.tv_search_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rcv_search_game)).getAdapter().getItemCount());
    }
}
