/*
 * Tests the game product page: goods filtered by server tab or popup choice, the buy hand-off,
 * pictures and description, and the download button. The button is followed through download,
 * pause, resume, failure and install. Pages are opened the way the more-games list opens them, and
 * the static helpers here are also used by other tests. A download is tracked through its database
 * task, found by URL, and its file, whose path comes from the download folder and the URL's MD5.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.GameRows.count;
import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.adapter.MoreGameAdapter;
import com.dalsalor.guardian.mvp.ui.widget.GridRadioGroup;
import com.dalsalor.guardian.server.BackendStandIn;
import com.dalsalor.pay.charge.goods.GoodsChargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

public class ProductNameActivityTest extends ScreenTest {
    /**
     * The download URL game 2101 uses; its task and file are looked up by it.
     */
    static final String APK = "http://127.0.0.1:8866/files/com.example.qingyun.apk";

    /** Downloads go to this test's storage, empty (Constant and FileProvider keep the first test's). */
    @Before
    public void freshDownloads() throws ReflectiveOperationException {
        // Reset before each test, since the static download path would otherwise keep the first
        // test's storage folder.
        Constant.DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + "/guardian/download";
        // Removes any file left from an earlier download, so each download starts from nothing.
        new File(apkPath(APK)).delete();
        // FileProvider keeps its path strategies in a private static map; clearing it by
        // reflection makes the next content URI use this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void showsTheGameItsServersAndGoodsPagedPerServerAndBuysOne() {
        ProductNameActivity a = open("2103");
        // The default tab lists 11 goods for game 2103.
        waitUntil(() -> frame() && a.goodsAdapter.getData().size() == 11);
        assertEquals("星际迷航", a.mGameNameTv.getText().toString());
        assertEquals(4, a.mTabLayout.getTabCount());
        assertEquals(View.VISIBLE, a.mServiceMoreTv.getVisibility());

        a.mTabLayout.getTabAt(2).select();
        // Selecting tab 2 reloads the goods for that tab: 3 items, led by the first name checked
        // below.
        waitUntil(() -> frame() && a.goodsAdapter.getData().size() == 3);
        assertEquals("能量块x600", a.goodsAdapter.getData().get(0).getGoodsname());

        click(a.mServiceMoreTv);
        // The server popup is the latest popup window the application has shown.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridRadioGroup servers = pop.findViewById(R.id.pop_goods_server_rd);
        assertEquals("银河4服", ((TextView) servers.getChildAt(4)).getText().toString());
        servers.getChildAt(4).performClick();
        pop.findViewById(R.id.pop_goods_sure_tv).performClick();
        // Choosing the child at index 4 and confirming reloads the list with that server's 2
        // goods.
        waitUntil(() -> frame() && a.goodsAdapter.getData().size() == 2);

        // The first goods of the chosen server, 6607, goes to the charge screen.
        click(a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_goods_buy));
        Intent buy = lastStarted(a);
        assertEquals(GoodsChargeActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("6607 2103", buy.getStringExtra("goodsId") + " " + buy.getStringExtra("gameId"));
        assertEquals("星际迷航", buy.getStringExtra("gameName"));
        assertEquals(13, buy.getIntExtra("chargeFrom", 0));
    }

    @Test
    public void downloadsPausesContinuesAndInstallsTheGame() {
        ProductNameActivity a = open("2101");
        // Waits for the button to be enabled and labelled for download, which shows the page has
        // loaded the game.
        waitUntil(() -> a.mBtnDownload.isEnabled() && "下载".equals(text(a)));
        click(a.mBtnDownload);
        // Progress shows as a percentage label, and the first click also opens the downloads list.
        waitUntil(() -> text(a).endsWith("%"));
        assertEquals(MyDownloadActivity.class.getName(), lastStarted(a).getComponent().getClassName());

        click(a.mBtnDownload);
        assertEquals("继续", text(a));
        // A click during the download pauses it: the label changes to continue and the task holds
        // status 7.
        assertEquals(7, task(APK).getStatus());
        click(a.mBtnDownload);
        // A further click resumes the download and runs it to the install label, with the task at
        // status 2.
        waitUntil(() -> "安装".equals(text(a)));
        DownloadTask done = task(APK);
        assertEquals(2, done.getStatus());
        assertEquals("com.example.qingyun", done.getPackageName());
        // The whole file has arrived: over 300 KB.
        assertTrue(new File(apkPath(APK)).length() > 300 * 1024);

        click(a.mBtnDownload);
        // Once the download has finished, a click starts a VIEW intent typed with the APK MIME
        // type.
        Intent install = lastStarted(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void showsTheGamesPicturesAndDescription() {
        ProductNameActivity a = open("2101");
        waitUntil(() -> a.findViewById(R.id.tv_goods_info_desc) != null);
        assertEquals("元宝x600、元宝x3000", ((TextView) a.findViewById(R.id.tv_goods_info_desc)).getText().toString());
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.ll_goods_info_images)).getChildCount());
    }

    @Test
    public void aGameNotOutYetOffersCustomerServiceInsteadOfADownload() {
        ProductNameActivity a = open("2102");
        waitUntil(() -> a.mBtnDownload.isEnabled() && "下载".equals(text(a)));
        // For game 2102 the download click opens a popup instead of starting a download.
        click(a.mBtnDownload);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.pop_download_service_tv).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service.isShowing());
        // No download task exists for 2102, so nothing was queued.
        assertNull(new DownloadTaskManager().getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq("2102")).unique());
    }

    @Test
    public void aBrokenDownloadCanBeStartedAgain() {
        ProductNameActivity a = open("2101");
        waitUntil(() -> a.mBtnDownload.isEnabled() && "下载".equals(text(a)));
        click(a.mBtnDownload);
        waitUntil(() -> text(a).endsWith("%"));
        server.stop();
        // Stopping the server mid-download fails the transfer: the button offers a restart and the
        // task holds status 5.
        waitUntil(() -> "重新下载".equals(text(a)));
        assertEquals(5, task(APK).getStatus());

        server = BackendStandIn.start();
        // A new server is assigned back to the shared field, and the same button then restarts the
        // download and finishes it.
        click(a.mBtnDownload);
        waitUntil(() -> "安装".equals(text(a)));
        assertEquals(2, task(APK).getStatus());
    }

    /** The product page, as the more-games card's 充值 button opens it. */
    public static ProductNameActivity open(String gameId) {
        // Builds the more-games list and waits for its three cards. It clicks the recharge button
        // of the card whose classify game id matches, and opened returns the product page that
        // click started.
        MoreGameActivity more = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
        RecyclerView list = (RecyclerView) more.findViewById(R.id.rcv_more_game);
        waitUntil(() -> count(list) == 3);
        // Checks all three cards, and only a card with a matching id is clicked.
        for (int i = 0; i < 3; i++) {
            if (gameId.equals(((MoreGameAdapter) list.getAdapter()).getData().get(i).getDataBeanX().getClassifygameid())) {
                click(row(list, i).findViewById(R.id.rcv_essence_recharge));
            }
        }
        return opened(more, ProductNameActivity.class);
    }

    static String text(ProductNameActivity a) {
        return a.mBtnDownload.getText().toString();
    }

    static String apkPath(String url) {
        // The file name is the MD5 of the URL plus .apk, inside the current download folder.
        return Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(url) + ".apk";
    }

    static DownloadTask task(String url) {
        // unique() gives the single task stored for that URL, or null when there is none.
        return new DownloadTaskManager().getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(url)).unique();
    }

    /** Lets a frame pass (lists lay out). */
    public static boolean frame() {
        // Advances the main looper by 20 ms, running posted layout and callbacks; returning true
        // lets it lead && wait conditions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** The latest activity the screen started (the shadow hands them out newest first). */
    static Intent lastStarted(Activity a) {
        Intent last = shadowOf(a).getNextStartedActivity();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return last;
    }
}
