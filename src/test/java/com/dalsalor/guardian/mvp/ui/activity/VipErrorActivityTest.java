/*
 * Tests VipErrorActivity, the form for reporting a wrong VIP level for game 2101. open builds it
 * with the game extras, checks the game label and enters the report text. One test adds a
 * screenshot through the picker's result and checks the report the server stores. The other checks
 * that missing text or a missing screenshot is refused with a toast and that no request is made.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.UserPagesTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class VipErrorActivityTest extends UserPagesTest {

    private VipErrorActivity open(String content) {
        Intent intent = new Intent().putExtra("gameId", "2101").putExtra("gameName", "青云志");
        VipErrorActivity a = Robolectric.buildActivity(VipErrorActivity.class, intent).setup().get();
        // The screen builds its game label from the gameName extra.
        assertEquals("游戏：青云志", text(a, R.id.tv_vip_error_game));
        ((EditText) a.findViewById(R.id.et_vip_error_content)).setText(content);
        return a;
    }

    @Test
    public void aReportWithAScreenshotReachesTheServer() throws Exception {
        signIn("13800000001");
        VipErrorActivity a = open("实际是VIP3，显示VIP2");
        // the add cell of the photo grid opens the picker; it hands back one picture
        row(a, R.id.recycler, 0).findViewById(R.id.iv_photo).performClick();
        File shot = new File(a.getCacheDir(), "vip.png");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(shot));
        // A single picture comes back as the result Intent's data Uri, unlike the ClipData used
        // for multiple pictures.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));

        click(a.findViewById(R.id.btn_vip_error_submit));
        waitUntil(() -> server.state().list("reports").size() == 1);
        JsonObject report = server.state().list("reports").get(0);
        // Joining the three fields gives one comparison; for example, user 10001 and game 2101
        // followed by the text entered by open.
        assertEquals("10001 2101 实际是VIP3，显示VIP2", report.get("userId").getAsString() + " "
                + report.get("gameId").getAsString() + " " + report.get("content").getAsString());
        assertEquals(1, report.getAsJsonArray("images").size());
        waitUntil(a::isFinishing);
    }

    @Test
    public void withoutAScreenshotOrTextNothingIsSent() throws Exception {
        signIn("13800000001");
        int before = server.requestCount();
        // Text present but no screenshot gives the screenshot toast.
        click(open("等级不对").findViewById(R.id.btn_vip_error_submit));
        assertEquals("请上传vip等级截图", ShadowToast.getTextOfLatestToast());
        // Blank text gives the empty-content toast even though there is also no screenshot, which
        // shows that the text is checked before the screenshot.
        click(open("  ").findViewById(R.id.btn_vip_error_submit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // An unchanged request count proves both refusals happened locally, before any call to the
        // server.
        assertEquals(before, server.requestCount());
        assertTrue(server.state().list("reports").isEmpty());
    }
}
