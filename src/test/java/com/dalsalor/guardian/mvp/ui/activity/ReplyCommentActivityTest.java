/*
 * Tests a comment thread in ReplyCommentActivity, opened by tapping the second comment in game
 * 2101's all-comments tab. It checks the loaded reply, likes that reply, and then sends replies,
 * first an empty one and then a real one. Each step is confirmed against both the views and the
 * comment records in the server state.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.CommentScreenTest;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReplyCommentActivityTest extends CommentScreenTest {

    @Test
    public void threadShowsRepliesTakesLikesAndNewReplies() {
        logIn("13800000001");
        AllCommentFragment all = child(commentTab("2101"), AllCommentFragment.class);
        waitUntil(() -> adapter(all).getData().size() == 2);
        // Row 1 is the second of the two loaded comments; tapping its body starts
        // ReplyCommentActivity, which is then built from that started intent.
        row(all, 1).findViewById(R.id.ll_comment).performClick();
        ReplyCommentActivity a = Robolectric.buildActivity(ReplyCommentActivity.class,
                shadowOf(all.getActivity()).getNextStartedActivity()).setup().get();
        waitUntil(() -> a.mReplyRcv.getAdapter().getItemCount() == 1);
        assertEquals("画面很棒，打击感好", a.mContentTv.getText().toString());
        View reply = row(a.mReplyRcv, 0);
        assertEquals("同感", text(reply, R.id.tv_content));
        reply.findViewById(R.id.ll_upvpote).performClick();
        // The like count changes on screen at once, before the server answers; the wait below
        // confirms that comment 7703 holds one thumb and that the success toast appeared.
        assertEquals("1", text(reply, R.id.tv_upvote_count));
        waitUntil(() -> comment("7703").getAsJsonArray("thumbs").size() == 1 && "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        // An empty reply is refused on the spot with a toast, so no wait is needed before the
        // assertion.
        click(a.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        a.mReplyEt.setText("说得对");
        click(a.findViewById(R.id.tv_send));
        // The thread reloads after a send and goes from one reply to two.
        waitUntil(() -> a.mReplyRcv.getAdapter().getItemCount() == 2);
        assertEquals("说得对", lastComment().get("content").getAsString());
        // The new reply is stored with parent 7701, not under the reply that was liked.
        assertEquals("7701", lastComment().get("parentId").getAsString());
    }
}
