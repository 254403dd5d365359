/*
 * Helpers for the comment-screen tests. They open a game page's comment tab, find its child list
 * fragments, reach rows of their RecyclerViews, and read or seed comments in the server state that
 * ScreenTest provides. child must follow commentTab: the tab creates its pages after selection,
 * and child waits for that by running the main looper.
 */
package com.dalsalor.guardian.mvp.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivityTest;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.FormBody;

/** What the comment screens' tests share: rows, comments, seeding reviews. */
public abstract class CommentScreenTest extends ScreenTest {

    /** The game page's 评论 tab, opened by a tap on it. */
    protected static DetailCommentFragment commentTab(String gameId) {
        // Selecting tab index 4 makes the game page put its comment fragment into fl_game_tab,
        // where the next line finds it.
        GameInfoActivity game = GameInfoActivityTest.open(gameId);
        ((TabLayout) game.findViewById(R.id.tab_game)).getTabAt(4).select();
        return (DetailCommentFragment) game.getSupportFragmentManager().findFragmentById(R.id.fl_game_tab);
    }

    /** The tab's fragment of this type, once the pager has made it. */
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // A one-slot array, because the lambda can only capture effectively final locals yet must
        // hand the match out.
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            List<Fragment> all = parent.getChildFragmentManager().getFragments();
            // A match must also have its view, so the wait ends only after the fragment's view
            // exists; when several match, the last one found wins.
            if (all != null) for (Fragment f : all) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    protected static GameCommentAdapter adapter(Fragment list) {
        return (GameCommentAdapter) ((RecyclerView) list.getView().findViewById(R.id.rcv_comment)).getAdapter();
    }

    protected static View row(RecyclerView list, int position) {
        // Unlike GameRows.row this does no measure or layout, so the position must already have a
        // bound view holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Fragment list, int position) {
        return row((RecyclerView) list.getView().findViewById(R.id.rcv_comment), position);
    }

    protected JsonObject comment(String id) {
        // Scans every stored comment; an unknown id fails the test with the id as the message.
        for (JsonObject c : server.state().list("comments")) if (c.get("id").getAsString().equals(id)) return c;
        throw new AssertionError(id);
    }

    protected JsonObject lastComment() {
        List<JsonObject> all = server.state().list("comments");
        // Takes the entry at the end of the comments list; an empty list throws
        // IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    /** A review of the game by the user, through the stand-in's own endpoint (five ratings of 3). */
    protected static void review(String userId, String gameId, String text) throws Exception {
        // The endpoint's form carries the user id in cid, the game id in content and the review
        // text in pid; the five fields set to 3 are the ratings.
        FormBody body = new FormBody.Builder().add("cid", userId).add("content", gameId).add("userid", "1").add("pid", text)
                .add("timestamp", "3").add("sign", "3").add("sign_type", "3").add("share_pas", "3").add("sharecode", "3").build();
        call("commitComment", body);
    }
}
