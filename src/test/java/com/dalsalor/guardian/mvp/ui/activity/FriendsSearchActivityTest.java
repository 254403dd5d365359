/*
 * Checks the forum search screen. An empty keyword is refused with a toast, a keyword lists the
 * matching posts, and a result's follow button toggles its author's follow on the server.
 * MyFriendsActivity's follow page is built first so it is already live, and it must update without
 * being reopened.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.ForumTest;
import com.dalsalor.guardian.mvp.ui.GameRows;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FriendsSearchActivityTest extends ForumTest {

    @Test
    public void findsPostsByKeywordAndFollowsTheirAuthorButAsksForAKeyword() throws Exception {
        signIn("13800000001");
        View follows = page(Robolectric.buildActivity(MyFriendsActivity.class).setup().get(), MyFollowFragment.class);
        FriendsSearchActivity a = Robolectric.buildActivity(FriendsSearchActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.tv_search).performClick();
        // The empty-keyword toast appears synchronously, so no wait is needed before reading it.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("名将");
        a.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> rows(root).size() == 1);
        assertEquals("求问名将怎么搭配？", GameRows.text(row(root, 0), R.id.tv_content));
        assertEquals("关注", GameRows.text(row(root, 0), R.id.tv_follow));

        row(root, 0).findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> "已关注".equals(GameRows.text(row(root, 0), R.id.tv_follow)));
        // The server's follows list grows to 2 entries after the first tap and drops back to 1
        // after the second.
        assertEquals(2, server.state().list("follows").size());
        // The follow page, built before the search, gains the author's row and then loses it
        // again.
        waitUntil(() -> rows(follows).size() == 1);
        row(root, 0).findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> "关注".equals(GameRows.text(row(root, 0), R.id.tv_follow)));
        assertEquals(1, server.state().list("follows").size());
        waitUntil(() -> rows(follows).isEmpty());
    }
}
