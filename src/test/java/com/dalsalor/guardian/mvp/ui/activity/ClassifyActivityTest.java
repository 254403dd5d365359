/*
 * Builds the category screen straight from an intent carrying a type and a category name. It
 * checks the follow button on the first game row and the error toast for an unknown type. Every
 * follow or unfollow is confirmed twice, on the row's text and in the server's gameFollows list.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A category's games, as the category tab opens them. */
public class ClassifyActivityTest extends ScreenTest {

    private ClassifyActivity open(String type) {
        Intent intent = new Intent().putExtra("type", type).putExtra("categoryName", "折扣游戏");
        // setup drives create, start and resume, so whatever the screen loads on start has begun
        // when this returns.
        return Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
    }

    private boolean follows(String userId, String gameId) {
        // True only when one follow entry has both this user id and this game id.
        return server.state().list("gameFollows").stream().anyMatch(f ->
                f.get("userId").getAsString().equals(userId) && f.get("gameId").getAsString().equals(gameId));
    }

    @Test
    public void theFollowButtonNeedsALogInThenFollowsAndUnfollows() {
        ClassifyActivity a = open("2");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_classify_game);
        // Waits for the single game the server returns for type 2, so row 0 exists before it is
        // laid out and tapped.
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        row(list, 0).findViewById(R.id.tv_game_follow).performClick();
        // No user is stored yet, so the tap only raises a toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn("13800000001");
        row(list, 0).findViewById(R.id.tv_game_follow).performClick();
        // row measures and lays the list out on each poll, so the text read comes from the row as
        // rebound after the server's answer.
        waitUntil(() -> "已关注".equals(text(row(list, 0), R.id.tv_game_follow)));
        // 10001 is the id of the user just logged in and 2102 the game shown in this category.
        assertTrue(follows("10001", "2102"));
        row(list, 0).findViewById(R.id.tv_game_follow).performClick();
        waitUntil(() -> "关注".equals(text(row(list, 0), R.id.tv_game_follow)));
        assertTrue(!follows("10001", "2102"));
    }

    @Test
    public void anUnknownCategoryShowsTheServersMessage() {
        open("99");
        // The request is answered later, so the test waits for the server's error text to appear
        // as the latest toast.
        waitUntil(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
