/*
 * Checks the hot comments list and its search screen, each reached as a user reaches it.
 * hotComments builds the game page's comment tab, clicks its hot comments link and takes the
 * activity that click started. The tests wait on adapter data from the server, then act on rows,
 * the share popup and the search field.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.CommentScreenTest;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HotCommentsActivityTest extends CommentScreenTest {

    /** The hot comments, as the game page's 评论 tab opens them. */
    private static HotCommentsActivity hotComments() {
        DetailCommentFragment tab = commentTab("2101");
        click(tab.getView().findViewById(R.id.tv_hot_comments));
        return opened(tab.getActivity(), HotCommentsActivity.class);
    }

    @Test
    public void gamesHotCommentsMostLikedFirstAndSharingEarnsScore() {
        logIn("13800000001");
        HotCommentsActivity a = hotComments();
        // The adapter's data size is the load signal. Row 0 then holds the most-liked comment, for
        // game 青云志.
        waitUntil(() -> ((HotCommentAdapter) a.mRecyclerView.getAdapter()).getData().size() == 2);
        assertEquals("青云志", text(row(a.mRecyclerView, 0), R.id.rcv_hotcomment_game_name));
        assertEquals("画面很棒，打击感好", text(row(a.mRecyclerView, 0), R.id.rcv_hotcomment_game_describe));

        click(a.mShareTv);
        // sharePopup is only set after the share text is clicked, so the test waits for it before
        // tapping the QQ entry inside.
        waitUntil(() -> a.sharePopup != null);
        a.sharePopup.getContentView().findViewById(R.id.rl_qq).performClick();
        waitUntil(() -> server.state().userByPhone("13800000001").get("score").getAsInt() == 40);
        waitUntil(() -> "分享成功，当前积分40".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchFindsAMatchingCommentAndRefusesAnEmptyKeyword() {
        logIn("13800000001");
        HotCommentsActivity hot = hotComments();
        click(hot.findViewById(R.id.tv_hot_search));
        SearchHotCommentActivity a = opened(hot, SearchHotCommentActivity.class);
        // The search is tried only after the hot words have loaded.
        waitUntil(() -> a.mHotWordsLayout.getChildCount() > 0);
        click(a.mSearchTv);
        // The empty-field toast appears without a wait, so the refusal happens before any request.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        a.mSearchEt.setText("没有这个词");
        click(a.mSearchTv);
        // A term with no match shows the empty-state text rather than an empty list alone.
        waitUntil(() -> a.mEmptyTv.getVisibility() == View.VISIBLE);

        a.mSearchEt.setText("国战");
        click(a.mSearchTv);
        waitUntil(() -> a.mResultRcv.getAdapter().getItemCount() == 1);
        assertEquals("三国战纪", text(row(a.mResultRcv, 0), R.id.rcv_hotcomment_game_name));
        assertEquals("国战有点肝", text(row(a.mResultRcv, 0), R.id.rcv_hotcomment_game_describe));
        row(a.mResultRcv, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReplyCommentActivity.class.getName(), next.getComponent().getClassName());
        // Opening a result starts ReplyCommentActivity with the comment's id, 7704, in the "id"
        // extra.
        assertEquals("7704", next.getStringExtra("id"));
    }
}
