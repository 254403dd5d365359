/*
 * Drives MyDownloadActivity against tasks written straight into the download store, and reuses
 * ProductNameActivityTest's helpers for the reset, the stored-task lookup, the APK path and the
 * last started intent. Each test stores its rows first and then builds the activity, so the list
 * loads from that state. It waits for the rows and then checks each row's labels, action button,
 * delete button and started intents. A third test binds MySubPackageHolder on its own against an
 * inflated row layout.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest.APK;
import static com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest.apkPath;
import static com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest.frame;
import static com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest.lastStarted;
import static com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.GameRows;
import com.dalsalor.guardian.mvp.ui.holder.MySubPackageHolder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDownloadActivityTest extends ScreenTest {
    static final String H5 = "http://127.0.0.1:8866/pages/game/2103";

    @Before
    public void freshDownloads() throws ReflectiveOperationException {
        // Runs ProductNameActivityTest's own @Before step on a throwaway instance, so both classes
        // start from the same emptied download state.
        new ProductNameActivityTest().freshDownloads();
    }

    @Test
    public void listsTasksContinuesInstallsAndDeletesThemAndShowsService() {
        // The task stored with time 2 is expected at row 0 and the one with time 1 at row 1, so
        // the order of these two calls does not decide the order of the rows.
        store(1L, APK, "1", 7, "青云志", 2);
        store(2103L, H5, "5", 3, "星际迷航", 1);
        MyDownloadActivity a = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_my_download);
        waitUntil(() -> frame() && list.getChildCount() == 2);
        assertEquals("青云志", text(list, 0, R.id.tv_download_game_name));
        assertEquals("已暂停", text(list, 0, R.id.tv_download_channel));
        assertEquals("H5游戏", text(list, 1, R.id.tv_download_channel));

        // The first tap on the paused APK row is expected to end with status 2 and an install
        // button. The second tap on the same button then starts the install intent.
        click(row(list, 0).findViewById(R.id.tv_download_action));
        waitUntil(() -> frame() && "安装".equals(text(list, 0, R.id.tv_download_action)));
        assertEquals(2, task(APK).getStatus());
        click(row(list, 0).findViewById(R.id.tv_download_action));
        Intent install = lastStarted(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // Masks out the one flag, so the check still holds if the intent carries other flags as
        // well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(install.getData().toString().endsWith(new File(apkPath(APK)).getName()));

        // The task is expected to be gone from the store right after the click. The list is given
        // time to drop the row.
        click(row(list, 1).findViewById(R.id.tv_download_delete));
        assertNull(task(H5));
        waitUntil(() -> frame() && list.getChildCount() == 1);

        // Waits for serviceData to be loaded before tapping the title's right side, whose dialog
        // is then expected to be showing.
        waitUntil(() -> a.serviceData != null);
        click(a.findViewById(R.id.layout_right_title));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedTaskIsOfferedAgainAndAnH5TaskPlays() {
        // Its URL points at a file the test server is expected not to have. Tapping the action
        // should therefore move it to status 5, with a retry label and a failure channel text.
        store(5L, "http://127.0.0.1:8866/files/gone.apk", "1", 1, "失效游戏", 2);
        store(2103L, H5, "5", 3, "星际迷航", 1);
        MyDownloadActivity a = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_my_download);
        waitUntil(() -> frame() && list.getChildCount() == 2);
        click(row(list, 0).findViewById(R.id.tv_download_action));
        waitUntil(() -> frame() && "重新下载".equals(text(list, 0, R.id.tv_download_action)));
        assertEquals(5, task("http://127.0.0.1:8866/files/gone.apk").getStatus());
        assertEquals("下载失败", text(list, 0, R.id.tv_download_channel));

        // On an H5 row the action opens H5GameActivity with the task URL as its url extra, not an
        // install intent.
        click(row(list, 1).findViewById(R.id.tv_download_action));
        Intent play = lastStarted(a);
        assertEquals(H5GameActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(H5, play.getStringExtra("url"));
    }

    @Test
    public void aSubPackageRowShowsItsGameChannelAndTime() {
        MyDownloadActivity a = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        SubPackage p = new SubPackage();
        p.setPfgamename("青云志");
        p.setPlatformname("官方渠道");
        p.setIcon("http://127.0.0.1:8866/files/icon.png");
        // With time 0 the expected text is built at run time with the same pattern from the epoch,
        // so it follows the JVM's default time zone instead of a fixed string.
        p.setDownload_time(0);
        MySubPackageHolder holder = new MySubPackageHolder(LayoutInflater.from(a).inflate(R.layout.item_my_download, null));
        holder.setData(p, 0);
        assertEquals("官方渠道", GameRows.text(holder.itemView, R.id.tv_download_channel));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(0)),
                GameRows.text(holder.itemView, R.id.tv_download_time));
    }

    /**
     * gameId is the id as text, and the name goes into the extra JSON under gamename, which the
     * row shows as its title.
     */
    private static void store(long id, String url, String isGame, int status, String name, long time) {
        DownloadTask t = new DownloadTask();
        t.setId(id);
        t.setUrl(url);
        t.setIsGame(isGame);
        t.setStatus(status);
        t.setGameId(String.valueOf(id));
        t.setExtra("{\"gamename\":\"" + name + "\"}");
        t.setCreateTime(time);
        new DownloadTaskManager().insertOrReplace(t);
    }

    private static View row(RecyclerView list, int position) {
        // The position must already be laid out. Otherwise findViewHolderForAdapterPosition
        // returns null and this throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
