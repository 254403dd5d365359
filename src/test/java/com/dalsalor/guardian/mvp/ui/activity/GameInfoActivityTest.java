/*
 * Checks the game page: display, follow, account, service, share and error paths. open builds
 * GameInfoActivity with the extras the game lists put, and tests that need a user call logIn
 * before it. Each test waits on labels filled from the server, then reads the server's state
 * directly to confirm what changed.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The game page, opened with the extras the game lists put. */
public class GameInfoActivityTest extends ScreenTest {

    /**
     * Builds and sets up the page for gameId with a fixed name, an empty icon and platformid "0".
     * It does not wait, so callers wait for whatever content they check.
     */
    public static GameInfoActivity open(String gameId) {
        Intent intent = new Intent().putExtra("gameId", gameId).putExtra("gameName", "青云志").putExtra("gameIcon", "").putExtra("platformid", "0");
        return Robolectric.buildActivity(GameInfoActivity.class, intent).setup().get();
    }

    /**
     * Scans every gameFollows record for one matching both userId and gameId. It returns false
     * when none match, including on an empty list.
     */
    private boolean follows(String userId, String gameId) {
        for (JsonObject f : server.state().list("gameFollows")) {
            if (f.get("userId").getAsString().equals(userId) && f.get("gameId").getAsString().equals(gameId)) return true;
        }
        return false;
    }

    @Test
    public void showsTheGameItsDiscountsAndDownloadPlatforms() {
        GameInfoActivity a = open("2101");
        waitUntil(() -> text(a, R.id.tv_game_desc).equals("御剑飞行，组队探险的仙侠世界。"));
        assertEquals("角色扮演 / 356M / v1.2.0", text(a, R.id.tv_game_info));
        // The discount text is checked by prefix only, since just its start is fixed here.
        waitUntil(() -> text(a, R.id.tv_game_discount).startsWith("游戏Fan 5.0折"));
        RecyclerView downloads = (RecyclerView) a.findViewById(R.id.rcv_download);
        // Two platforms load. The first row's button reads 下载 before the tap and 安装 once the
        // download completes.
        waitUntil(() -> downloads.getAdapter().getItemCount() == 2);
        assertEquals("游戏Fan", text(row(downloads, 0), R.id.tv_platform_name));
        assertEquals("下载", text(row(downloads, 0), R.id.progress_bar_download_item));
        click(row(downloads, 0).findViewById(R.id.progress_bar_download_item));
        waitUntil(() -> text(row(downloads, 0), R.id.progress_bar_download_item).equals("安装"));
    }

    @Test
    public void followAndUnfollowChangeTheStandIn() {
        logIn("13800000001");
        GameInfoActivity a = open("2101");
        waitUntil(() -> text(a, R.id.btn_follow).equals("已关注"));
        a.findViewById(R.id.btn_follow).performClick();
        waitUntil(() -> text(a, R.id.btn_follow).equals("关注"));
        // User 10001 is the id the server gives this phone, as LoginActivityTest also checks. Its
        // follow record for game 2101 is gone after the first tap and back after the second.
        assertTrue(!follows("10001", "2101"));
        a.findViewById(R.id.btn_follow).performClick();
        waitUntil(() -> text(a, R.id.btn_follow).equals("已关注"));
        assertTrue(follows("10001", "2101"));
    }

    @Test
    public void accountServiceAndShareReward() {
        logIn("13800000001");
        GameInfoActivity a = open("2101");
        a.findViewById(R.id.btn_game_account).performClick();
        // The account button fills tv_game_account with this user's account and password from the
        // server.
        waitUntil(() -> text(a, R.id.tv_game_account).equals("账号：fan10001 密码：gp001"));

        a.findViewById(R.id.btn_game_service).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.layout_right_title).performClick();
        // The share reward is checked twice: the stored score reaches 40 and the toast reports the
        // same value.
        waitUntil(() -> server.state().userByPhone("13800000001").get("score").getAsInt() == 40);
        waitUntil(() -> "分享成功，当前积分40".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutFollowGoesToLoginAndAnUnknownGameShowsTheServerMessage() {
        GameInfoActivity a = open("2101");
        // Logged out, follow starts LoginActivity at once and the account button only shows a
        // toast.
        a.findViewById(R.id.btn_follow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btn_game_account).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // A second page for an id the server does not know; only the server's message toast is
        // awaited.
        open("9999");
        waitUntil(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
