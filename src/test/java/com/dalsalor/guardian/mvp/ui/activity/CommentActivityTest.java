/*
 * Covers publishing a comment and the refusals that happen before anything is sent. The first test
 * reaches CommentActivity the way a user does, through the all-comments list of the game's comment
 * tab. It then checks the stored comment in server state and the refreshed list on the tab. The
 * second builds the activity from an explicit intent and checks that blank text and a logged-out
 * user leave the comment count unchanged.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.CommentScreenTest;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CommentActivityTest extends CommentScreenTest {

    @Test
    public void publishedCommentWithAPictureIsStoredAndTopsTheList() throws Exception {
        logIn("13800000001");
        AllCommentFragment all = child(commentTab("2101"), AllCommentFragment.class);
        // Game 2101 starts with two comments, so a count of three later shows the list picked up
        // the new one.
        waitUntil(() -> adapter(all).getData().size() == 2);
        click(all.getView().findViewById(R.id.tv_game_comment));
        // Built from the intent the tab's button started, so the game name and id come from the
        // tab, not from this test.
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(all.getActivity()).getNextStartedActivity()).setup().get();
        assertEquals("青云志", a.mGameTv.getText().toString());
        a.mContentEt.setText("好玩，推荐");
        // Only this rating drops to 2 while the other four stay at 5: 22 / 5 = 4.4, stored as 4.
        a.mStoryRb.setRating(2);
        // Tapping the first picture slot starts a pick for result; answering RESULT_OK with a
        // saved picture adds one image to the form.
        click(row(a.mRecyclerView, 0).findViewById(R.id.iv_photo));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(UploadFriendsActivityTest.picture(a, "c.png")));
        click(a.mCommitTv);
        // Finishing is taken as the sign that the submit has completed, so the server checks
        // follow it.
        waitUntil(a::isFinishing);
        JsonObject c = lastComment();
        assertEquals("好玩，推荐", c.get("content").getAsString());
        assertEquals("10001", c.get("userId").getAsString());
        assertEquals(4, c.get("star").getAsInt()); // the mean of 5, 5, 5, 5, 2
        assertEquals(1, c.getAsJsonArray("imgs").size());
        waitUntil(() -> adapter(all).getData().size() == 3);
        assertEquals("好玩，推荐", adapter(all).getData().get(0).getComment().getContent());
        // The new top row's inner picture list holds the one uploaded image.
        assertEquals(1, ((RecyclerView) row(all, 0).findViewById(R.id.rcv_comment_img)).getAdapter().getItemCount());
    }

    @Test
    public void emptyTextIsRefusedAndLoggedOutGoesToLogin() {
        logIn("13800000001");
        Intent intent = new Intent().putExtra("gameName", "青云志").putExtra("gameId", "2101").putExtra("status", "1");
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        int before = server.state().list("comments").size();
        // Whitespace alone is refused as empty, so the screen trims the text before checking it.
        a.mContentEt.setText("   ");
        click(a.mCommitTv);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Clearing the stored user logs out without leaving the screen, so the next submit opens
        // LoginActivity.
        SpUtils.putString(a, "user", "");
        a.mContentEt.setText("好玩");
        click(a.mCommitTv);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Neither refusal may add to the server's comments.
        assertEquals(before, server.state().list("comments").size());
    }
}
