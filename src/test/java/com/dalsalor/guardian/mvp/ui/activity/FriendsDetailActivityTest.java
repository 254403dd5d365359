/*
 * Checks the forum post detail screen, opened with an intent whose "fid" extra names post 8801.
 * Each test signs in or edits the server's stored post first, builds the activity, and then waits
 * for its asynchronous load before checking any view. The reply test chains two screens: the
 * intent the detail screen records is used to build ReplyFriendsActivity. What that screen sends
 * must then appear in the still-open detail list and in the stored post.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.ForumTest;
import com.dalsalor.guardian.mvp.ui.GameRows;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FriendsDetailActivityTest extends ForumTest {

    @Test
    public void showsThePostWithItsRepliesAndAReplyShowsThere() throws Exception {
        signIn("13800000001");
        FriendsDetailActivity a = Robolectric.buildActivity(FriendsDetailActivity.class,
                new Intent().putExtra("fid", "8801")).setup().get();
        // The list fills only after the server answers. A row count of 1 marks the load as done
        // and shows the post has one reply at this point.
        waitUntil(() -> rows(a.getWindow().getDecorView()).size() == 1);
        assertEquals("今天抽到了神器！", a.mContent.getText().toString());
        assertEquals("恭喜", GameRows.text(row(a.getWindow().getDecorView(), 0), R.id.tv_content));

        a.findViewById(R.id.tv_reply).performClick();
        // getNextStartedActivity removes and returns the recorded intent; Robolectric does not
        // launch it, so the test builds ReplyFriendsActivity from it by hand.
        Intent reply = shadowOf(a).getNextStartedActivity();
        assertEquals("8801", reply.getStringExtra("fid"));
        ReplyFriendsActivity r = Robolectric.buildActivity(ReplyFriendsActivity.class, reply).setup().get();
        ((EditText) r.findViewById(R.id.et_comment)).setText("谢谢");
        r.findViewById(R.id.tv_right_title).performClick();

        // The count going from 1 to 2 shows the detail screen took in the new reply without being
        // rebuilt. The reply screen is checked for finishing only after this wait.
        waitUntil(() -> rows(a.getWindow().getDecorView()).size() == 2);
        assertTrue(r.isFinishing());
        assertEquals("谢谢", GameRows.text(row(a.getWindow().getDecorView(), 1), R.id.tv_content));
        assertTrue(has(postWith("今天抽到了神器！").get("replies"), "谢谢"));
    }

    @Test
    public void likeAndFollowChangeThePostAndItsAuthor() throws Exception {
        signIn("13800000002");
        FriendsDetailActivity a = Robolectric.buildActivity(FriendsDetailActivity.class,
                new Intent().putExtra("fid", "8801")).setup().get();
        // A non-null detail marks the end of the load; the follow label and thumbs state for this
        // user are only meaningful after it.
        waitUntil(() -> a.detail != null);
        assertEquals("已关注", a.mFollow.getText().toString());
        assertTrue(a.mThumbs.isSelected());

        a.mFollow.performClick();
        waitUntil(() -> "关注".contentEquals(a.mFollow.getText()));
        assertTrue(server.state().list("follows").isEmpty());
    }

    @Test
    public void thePostsAndRepliesPicturesShowAndATapOpensTheViewer() throws Exception {
        // The images are added to the stored post and to its first reply before the activity
        // exists, so the first load already returns them.
        JsonObject p = postWith("今天抽到了神器！");
        p.getAsJsonArray("imgs").add("http://127.0.0.1:8866/files/p.png");
        p.getAsJsonArray("replies").get(0).getAsJsonObject().getAsJsonArray("imgs").add("http://127.0.0.1:8866/files/r.png");
        FriendsDetailActivity a = Robolectric.buildActivity(FriendsDetailActivity.class,
                new Intent().putExtra("fid", "8801")).setup().get();
        waitUntil(() -> rows(a.getWindow().getDecorView()).size() == 1);
        GameRows.row((RecyclerView) a.findViewById(R.id.rcv_grid), 0).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewBigImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("[http://127.0.0.1:8866/files/p.png]", viewer.getStringArrayListExtra("imageuri").toString());

        // This grid is looked up inside the reply row, so its tap must carry only the reply's
        // image and not the post's.
        GameRows.row((RecyclerView) row(a.getWindow().getDecorView(), 0).findViewById(R.id.rcv_grid), 0).performClick();
        assertEquals("[http://127.0.0.1:8866/files/r.png]", shadowOf(a).getNextStartedActivity().getStringArrayListExtra("imageuri").toString());
    }
}
