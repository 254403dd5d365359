/*
 * Checks the user's own comments list. Logged in with the second phone, two comments load with
 * their text, game name, like count and reply count. The nested reply list already holds its reply
 * and becomes visible when btn_scroll is pressed. Logged out, the screen starts LoginActivity and
 * finishes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.CommentScreenTest;
import com.dalsalor.guardian.mvp.ui.adapter.MessageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCommentActivityTest extends CommentScreenTest {

    @Test
    public void showsTheUsersCommentsWithTheirLikesAndReplies() {
        logIn("13800000002");
        MyCommentActivity a = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        // The adapter's data size is the load signal. The newer comment, 国战有点肝, comes first.
        waitUntil(() -> ((MessageAdapter) a.mRecyclerView.getAdapter()).getData().size() == 2);
        assertEquals("国战有点肝", text(row(a.mRecyclerView, 0), R.id.tv_message_content));
        View row = row(a.mRecyclerView, 1);
        assertEquals("画面很棒，打击感好", text(row, R.id.tv_message_content));
        assertEquals("青云志", text(row, R.id.tv_game_name));
        assertEquals("1", text(row, R.id.tv_upvote_count));
        assertEquals("1", text(row, R.id.tv_comment_count));
        RecyclerView replies = row.findViewById(R.id.rcv_sub_comment);
        // The nested list holds its single reply before the button is pressed; the button only
        // changes its visibility.
        assertEquals(1, replies.getAdapter().getItemCount());
        row.findViewById(R.id.btn_scroll).performClick();
        assertEquals(View.VISIBLE, replies.getVisibility());
    }

    @Test
    public void loggedOutGoesToLogin() {
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen it is opened from
        MyCommentActivity a = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        // The login intent is read from MyCommentActivity's own shadow, not from the screen built
        // just before it.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
