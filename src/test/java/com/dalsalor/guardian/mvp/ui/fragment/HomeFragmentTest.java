/*
 * Exercises HomeFragment's feed through ScreenTest's local server, sign-in and waiting helpers,
 * mostly hosted on its own and once inside MainActivity. openTab sets the shared host and feed
 * fields, and showTab waits until the seeded feed has loaded. The tests tap rows, banners, the
 * post box and the recharge row, then check the intents started, the toasts shown and the records
 * the server holds. The MainActivity test also checks that a repeated sign-in event sends more
 * requests but pays the red packet once.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.dalsalor.guardian.mvp.ui.activity.NoticeActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeIndexAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The home tab as MainActivity shows it (FragmentFactory's tab 0). */
public class HomeFragmentTest extends ScreenTest {
    /**
     * Both fields are replaced on every openTab, which is how the signed-out test builds a second
     * tab after stopping the server.
     */
    private FragmentActivity host;
    private RecyclerView feed;

    private void openTab() {
        host = host(new HomeFragment()).getActivity();
        feed = (RecyclerView) host.findViewById(R.id.home_rcv);
    }

    private void showTab() {
        openTab();
        // 8 seeded sections, each a spacer row and a block row
        waitUntil(() -> ((BaseQuickAdapter) feed.getAdapter()).getData().size() == 16);
    }

    private String started() {
        // Each call takes the next intent off the host's queue of started activities, so calls
        // must follow the order of the clicks. If nothing was started, this throws a
        // NullPointerException.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    /** The blocks' inner lists, top to bottom. */
    private List<RecyclerView> blocks() {
        // Rows without an rcv_list are skipped, so the result holds only the rows that carry an
        // inner list; the first test expects seven.
        List<RecyclerView> out = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            View list = row(feed, i).findViewById(R.id.rcv_list);
            if (list != null) out.add((RecyclerView) list);
        }
        return out;
    }

    @Test
    public void feedShowsTheSectionsAndOpensGamesAndTheRechargeHistory() {
        logIn("13800000001");
        showTab();
        List<String> kinds = new ArrayList<>();
        for (RecyclerView block : blocks()) kinds.add(block.getAdapter().getClass().getSimpleName());
        assertEquals("[HomeRecommendAdapter, HomeRecommendAdapter, HomeGirlMostAdapter, HomeBestAdapter, HomeDownloadAdapter,"
                + " HomeStrategyAdapter, HomeVideoAdapter]", kinds.toString());

        // 本月必玩: its title, then 青云志 and 星际迷航
        RecyclerView best = blocks().get(3);
        // In this block, position 0 is the title row, which opens MoreGameActivity. Position 2 is
        // the second game, 星际迷航, with gameId 2103.
        assertEquals("本月必玩", ((TextView) best.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_list_title_tv)).getText().toString());
        best.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent game = shadowOf(host).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("2103", game.getStringExtra("gameId"));
        assertEquals("星际迷航", game.getStringExtra("gameName"));
        best.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MoreGameActivity.class.getName(), started());

        ViewGroup banners = (ViewGroup) host.findViewById(R.id.home_banner_layout);
        // Two banners are expected, and the second one opens the game with id 2102.
        assertEquals(2, banners.getChildCount());
        banners.getChildAt(1).performClick();
        assertEquals("2102", shadowOf(host).getNextStartedActivity().getStringExtra("gameId"));

        // the recently recharged game (seeded order PAY9001), a tap opens the recharge history
        View history = host.findViewById(R.id.layout_charge_history);
        // The recharge row only becomes visible after the signed-in user's recent recharge has
        // loaded, so the test waits for it.
        waitUntil(() -> history.getVisibility() == View.VISIBLE);
        assertEquals("青云志", ((TextView) history.findViewById(R.id.rcv_game_name)).getText().toString());
        history.performClick();
        assertEquals(OrderHistoryActivity.class.getName(), started());
    }

    @Test
    public void anIndexRowOfAGameWithoutRechargeNeedsNoDiscount() {
        openTab();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        List<HomeDataResult.DataBean.ListBean> games = new ArrayList<>();
        // With ispay 0, the row is expected to hide its discount label.
        games.add(new Gson().fromJson("{\"gamename\":\"青云志\",\"ispay\":0}", HomeDataResult.DataBean.ListBean.class));
        new HomeIndexAdapter(host, R.layout.rcv_home_index_item, games).bindToRecyclerView(list);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.home_index_discount_tv).getVisibility());
    }

    @Test
    public void inMainTheFeedAsksForTheNoticeAndPaysTheRedPacketOnce() throws Exception {
        logIn("13800000002");
        // The flag is static and kept across tests in the same JVM, so it is reset here for
        // MainActivity to ask for the notice again.
        Constant.HAS_REQUEST_NOTICE = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        try {
            JsonObject user = server.state().userByPhone("13800000002");
            // A balance of 5 and the toast both show that the red packet was paid once for this
            // user.
            waitUntil(() -> "5".equals(user.get("balance").getAsString()));
            waitUntil(() -> ShadowToast.showedToast("您有1个红包奖励已到账"));
            // the first feed answer posts request_notice_window: MainActivity shows the notice
            waitUntil(() -> {
                Intent next = shadowOf(main.get()).getNextStartedActivity();
                // Intents without a component are skipped, so only an explicit start of
                // NoticeActivity ends the wait.
                return next != null && next.getComponent() != null && NoticeActivity.class.getName().equals(next.getComponent().getClassName());
            });

            // a new sign-in asks again (push token, recent games, red packets): no second payment
            int requests = server.requestCount();
            EventBus.getDefault().post(new Object(), "login_result_data");
            waitUntil(() -> server.requestCount() >= requests + 3);
            // Gives any second payment time to reach the server before the unchanged balance is
            // checked.
            Thread.sleep(200);
            assertEquals("5", user.get("balance").getAsString());
        } finally {
            // Runs even when an assertion fails, so the activity is torn down before the next
            // test.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void postsToTheFeedAndUploadsThePushTokenOnSignIn() {
        logIn("13800000001");
        showTab();
        // The new post is expected to be appended, so it is read at the old list size.
        int posts = server.state().list("posts").size();
        ((EditText) host.findViewById(R.id.home_post_et)).setText("首页发一条动态");
        host.findViewById(R.id.home_post_btn).performClick();
        waitUntil(() -> ShadowToast.showedToast("发布成功"));
        JsonObject post = server.state().list("posts").get(posts);
        assertEquals("首页发一条动态", post.get("content").getAsString());
        // The post is stored under the id of the account signed in above.
        assertEquals("10001", post.get("userId").getAsString());

        // MainActivity stores the XG token and announces the signed-in user
        SpUtils.putString(AppHelper.getApplication(), "pushToken", "xg-token-42");
        EventBus.getDefault().post(new Object(), "login_result_data");
        JsonObject user = server.state().userByPhone("13800000001");
        // The server should receive the token saved under pushToken once the sign-in event is
        // posted.
        waitUntil(() -> user.has("pushToken") && "xg-token-42".equals(user.get("pushToken").getAsString()));
    }

    @Test
    public void postingNeedsASignInAndSomeText() {
        showTab();
        int posts = server.state().list("posts").size();
        host.findViewById(R.id.home_post_btn).performClick();
        // Signed out, the click is refused at once, before any request is sent.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn("13800000001");
        host.findViewById(R.id.home_post_btn).performClick();
        // Signed in with an empty box, the test waits for the prompt and checks that no post was
        // stored.
        waitUntil(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(posts, server.state().list("posts").size());
    }

    @Test
    public void signedOutTheRechargeRowStaysHiddenAndAFailedLoadSaysSo() {
        showTab();
        assertEquals(View.GONE, host.findViewById(R.id.layout_charge_history).getVisibility());
        // With the server stopped, the fresh tab's feed request fails. The test expects the
        // network error toast and an empty adapter.
        server.stop();
        openTab();
        waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((BaseQuickAdapter) feed.getAdapter()).getData().size());
    }
}
