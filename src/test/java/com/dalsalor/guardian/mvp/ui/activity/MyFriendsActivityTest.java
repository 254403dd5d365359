/*
 * Drives the friends screen's three pager tabs (followed users, fans and followed games) against
 * the local test server. Each test signs a seeded user in, builds the activity, switches the pager
 * to a tab and waits for its rows to load. It then clicks a row's follow toggle and checks both
 * the row and the lists the server stores.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.ForumTest;
import com.dalsalor.guardian.mvp.ui.GameRows;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFriendsActivityTest extends ForumTest {

    /**
     * Passing false switches pages without smooth scrolling, so the target page is current at
     * once. It then hands over to the inherited two-argument page lookup for the fragment of the
     * given type.
     */
    static View page(MyFriendsActivity a, int index, Class<? extends Fragment> type) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        return page(a, type);
    }

    @Test
    public void followsListTheFollowedUsersAndUnfollowRemovesOne() throws Exception {
        signIn("13800000002");
        MyFriendsActivity a = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        View follows = page(a, 0, MyFollowFragment.class);
        // Rows load asynchronously, so the row count is polled rather than read straight after
        // setup.
        waitUntil(() -> rows(follows).size() == 1);
        assertEquals("青云剑客", GameRows.text(row(follows, 0), R.id.tv_username));

        row(follows, 0).findViewById(R.id.rl_follow).performClick();
        waitUntil(() -> rows(follows).isEmpty());
        // The server's follows list holds only this one entry, so unfollowing it leaves the list
        // empty.
        assertTrue(server.state().list("follows").isEmpty());
    }

    @Test
    public void aFanIsFollowedBackAndAFollowedGameIsUnfollowed() throws Exception {
        signIn("13800000001");
        MyFriendsActivity a = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        View fans = page(a, 1, MyFansFragment.class);
        waitUntil(() -> rows(fans).size() == 1);
        // An unselected toggle means the fan is not yet followed back; the selected state stands
        // for following.
        assertFalse(row(fans, 0).findViewById(R.id.rl_follow).isSelected());
        row(fans, 0).findViewById(R.id.rl_follow).performClick();
        waitUntil(() -> row(fans, 0).findViewById(R.id.rl_follow).isSelected());
        // Two follows now: the one already there plus the follow-back just made.
        assertEquals(2, server.state().list("follows").size());

        View games = page(a, 2, MyFollowGameFragment.class);
        // The games tab is reached through the same pager, at index 2, after the fans tab.
        waitUntil(() -> rows(games).size() == 1);
        assertEquals("青云志", GameRows.text(row(games, 0), R.id.tv_game_name));
        row(games, 0).findViewById(R.id.rl_follow).performClick();
        waitUntil(() -> rows(games).isEmpty());
        // Unfollowing the only followed game empties the server's game-follow list as well as the
        // tab.
        assertTrue(server.state().list("gameFollows").isEmpty());
    }
}
