/*
 * Opens a game's circle screen for a signed-in user and checks its two pager pages. The posts page
 * lists the game's one post. The second page lists two reviews, the first showing a pictures
 * marker. Tapping that review's thumbs selects it and records the like on the server.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.ForumTest;
import com.dalsalor.guardian.mvp.ui.GameRows;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FriendsActivityTest extends ForumTest {

    @Test
    public void aGamesCircleHasItsPostsAndItsShowOffReviewsToLike() throws Exception {
        signIn("13800000001");
        FriendsActivity a = Robolectric.buildActivity(FriendsActivity.class,
                new Intent().putExtra("gameId", "2101").putExtra("gameName", "青云志")).setup().get();
        assertEquals("青云志", ((TextView) a.findViewById(R.id.top_title_tv)).getText().toString());
        // page finds the pager's fragment by type; the view is taken once and reused while its
        // list fills.
        View posts = page(a, HomeAllFriendsFragment.class);
        waitUntil(() -> rows(posts).size() == 1);
        assertEquals("今天抽到了神器！", GameRows.text(row(posts, 0), R.id.tv_content));

        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The pager is moved to index 1 first, so the second page is current before its fragment
        // is looked up.
        View flaunt = page(a, FlauntFragment.class);
        waitUntil(() -> rows(flaunt).size() == 2);
        assertEquals("福利给力，首充划算", GameRows.text(row(flaunt, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(flaunt, 0).findViewById(R.id.tv_pictures).getVisibility());

        // Clicked without idling; waitUntil runs the looper until the thumbs view turns selected.
        row(flaunt, 0).findViewById(R.id.tv_thumbs).performClick();
        waitUntil(() -> row(flaunt, 0).findViewById(R.id.tv_thumbs).isSelected());
        // has searches the serialized thumbs array of review 7702 for the quoted user id, so
        // finding 10001 means the like was stored.
        assertTrue(has(server.state().find("comments", "7702").get("thumbs"), "10001"));
    }
}
