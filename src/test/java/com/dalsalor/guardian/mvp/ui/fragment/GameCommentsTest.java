/*
 * Checks a game's comment tab: the summary, the all-comments page with its fold footer, the
 * hottest and guide pages, likes, login redirects and long-text folding. Each test reaches a page
 * through commentTab and child and waits for the adapter data. It then clicks rows and checks both
 * the views and the stored comment's thumbs.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.CommentScreenTest;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;

import org.junit.Test;

public class GameCommentsTest extends CommentScreenTest {

    /**
     * Shortcut to the all-comments page of a game's comment tab.
     */
    private static AllCommentFragment tab(String gameId) {
        return child(commentTab(gameId), AllCommentFragment.class);
    }

    @Test
    public void commentTabShowsTheSummaryAndPagesAndFoldsTheList() throws Exception {
        logIn("13800000001");
        // Twelve new reviews of game 2101 join its two seeded ones, 14 in all.
        for (int i = 1; i <= 12; i++) review("10002", "2101", "评论" + i);
        DetailCommentFragment tab = commentTab("2101");
        AllCommentFragment all = child(tab, AllCommentFragment.class);
        // Also waits for the count label, which fills separately from the list.
        waitUntil(() -> adapter(all).getData().size() == 10 && tab.mCountTv.getText().length() > 0);
        assertEquals("共14条评论", tab.mCountTv.getText().toString());
        assertEquals("6.4", tab.mScoreTv.getText().toString());
        assertEquals("我的评论：福利给力，首充划算", tab.mMyCommentTv.getText().toString());
        // The footer toggles the list: ten rows at first, all 14 after one click, and back to ten
        // after another, with the hint text switching each time.
        View footer = adapter(all).getFooterLayout();
        assertEquals("点击查看更多评论", text(footer, R.id.tv_more_tips));
        footer.performClick();
        waitUntil(() -> adapter(all).getData().size() == 14);
        assertEquals("点击隐藏部分评论", text(footer, R.id.tv_more_tips));
        footer.performClick();
        waitUntil(() -> adapter(all).getData().size() == 10);
        // the hottest tab: the liked review first, and no write button
        CommentsFragment hot = child(tab, CommentsFragment.class);
        // Review 7701, the one already liked, heads the hottest page.
        waitUntil(() -> adapter(hot).getData().size() == 10);
        assertEquals("7701", adapter(hot).getData().get(0).getComment().getId());
        assertEquals(View.GONE, hot.getView().findViewById(R.id.tv_game_comment).getVisibility());
    }

    @Test
    public void likingTogglesTheCountOnScreenAndOnTheStandIn() {
        logIn("13800000001");
        AllCommentFragment all = tab("2101");
        waitUntil(() -> adapter(all).getData().size() == 2);
        // Row 0 is the user's own review 7702 with no likes; row 1 is 7701, which already has one.
        View mine = row(all, 0), liked = row(all, 1);
        // The row updates at once, before the server confirms; the later wait checks the stored
        // thumbs.
        mine.findViewById(R.id.ll_upvpote).performClick();
        assertTrue(mine.findViewById(R.id.iv_upvote).isSelected() && text(mine, R.id.tv_upvote_count).equals("1"));
        waitUntil(() -> comment("7702").getAsJsonArray("thumbs").size() == 1);
        liked.findViewById(R.id.ll_upvpote).performClick();
        // Unliking must clear the selection and drop the count to 0; the assertion fails if either
        // is missing.
        assertFalse(liked.findViewById(R.id.iv_upvote).isSelected() || !text(liked, R.id.tv_upvote_count).equals("0"));
        waitUntil(() -> comment("7701").getAsJsonArray("thumbs").size() == 0);
    }

    @Test
    public void loggedOutTapsGoToLoginAndLongCommentsFold() throws Exception {
        // Not logged in. A review made of a prefix plus 60 repeated characters is added; it is
        // long enough to fold and shows first.
        review("10002", "2101", "很长的评论" + new String(new char[60]).replace('\0', '长'));
        AllCommentFragment all = tab("2101");
        waitUntil(() -> adapter(all).getData().size() == 3);
        View longRow = row(all, 0);
        // Both the like and the write button send a logged-out user to LoginActivity, and the like
        // never reaches the server, so 7701 keeps its single thumb.
        longRow.findViewById(R.id.ll_upvpote).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(all.getActivity()).getNextStartedActivity().getComponent().getClassName());
        click(all.getView().findViewById(R.id.tv_game_comment));
        assertEquals(LoginActivity.class.getName(), shadowOf(all.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, comment("7701").getAsJsonArray("thumbs").size());

        // Folded text is capped at three lines. Expanding lifts the cap to Integer.MAX_VALUE and
        // the toggle reads "收起", while short reviews hide the toggle.
        TextView content = longRow.findViewById(R.id.tv_content), expand = longRow.findViewById(R.id.tv_expand);
        assertEquals(3, content.getMaxLines());
        expand.performClick();
        assertEquals("收起", expand.getText().toString());
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.tv_expand).getVisibility());
    }

    @Test
    public void gongLueListsTheGamesCommentsAndLikesOne() {
        logIn("13800000001");
        DetailCommentFragment tab = commentTab("2102");
        // Index 2 selects the guide page, where game 2102 has one comment, 7704.
        tab.mTabLayout.getTabAt(2).select();
        GongLueFragment f = child(tab, GongLueFragment.class);
        waitUntil(() -> adapter(f).getData().size() == 1);
        assertEquals("国战有点肝", text(row(f, 0), R.id.tv_content));
        row(f, 0).findViewById(R.id.ll_upvpote).performClick();
        assertEquals("1", text(row(f, 0), R.id.tv_upvote_count));
        waitUntil(() -> comment("7704").getAsJsonArray("thumbs").size() == 1);
    }
}
