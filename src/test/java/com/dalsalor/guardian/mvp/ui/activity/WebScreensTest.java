/*
 * Tests the web screens, each opened with the extras its callers put. WebActivity loads its url,
 * takes the page title, and shows a share popup only when isShare is set. The web pay choice on
 * PtbPayActivity creates an order and opens WebFullActivity on that order's pay page. The product
 * page's play button opens H5GameActivity on the game's URL with JavaScript enabled.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.utils.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** The web page, web pay page and H5 game screens, opened with the extras their callers put. */
public class WebScreensTest extends ScreenTest {

    @Test
    public void webPageLoadsShowsTitleAndSharesTheLink() {
        // MainActivity's share row, for a user the promotion page is meant for
        String url = "http://hybrid.example/#/promotion/share/";
        // isShare enables the share button; without it, as in the next test, the right title is
        // empty and tapping it does nothing.
        Intent intent = new Intent().putExtra("url", url).putExtra("isShare", true).putExtra("dot_from_tag", "1");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // Calling the chrome client's onReceivedTitle directly stands in for the page reporting a
        // title, which the screen copies into the top bar.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "推广赚钱");
        assertEquals("推广赚钱", ((TextView) web.findViewById(R.id.top_title_tv)).getText().toString());

        web.findViewById(R.id.layout_right_title).performClick();
        // The popup is looked up through the application shadow because the popup is not a view
        // inside the activity.
        PopupWindow popup = shadowOf(AppHelper.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View share = popup.getContentView();
        assertEquals(url, ((TextView) share.findViewById(R.id.tv_show_link)).getText().toString());
        // WeChat: the share carries the page; its result waits as "ShareType" for MainActivity
        share.findViewById(R.id.rl_weixin).performClick();
        assertEquals(url, ShareSDK.getPlatform(Wechat.NAME).getLastShareParams().getUrl());
        assertEquals("推广赚钱", ShareSDK.getPlatform(Wechat.NAME).getLastShareParams().getTitle());
        // The WeChat share stores ShareType "4" in preferences for MainActivity to read later.
        assertEquals("4", SpUtils.getString(web, "ShareType", ""));
        share.findViewById(R.id.tv_paste_link).performClick();
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also dismisses the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void plainWebPageOffersNoShare() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:8866/files/none.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("", ((TextView) web.findViewById(R.id.tv_right_title)).getText().toString());
        web.findViewById(R.id.layout_right_title).performClick();
        // No popup has been created, so the latest popup is null.
        assertEquals(null, shadowOf(AppHelper.getApplication()).getLatestPopupWindow());
        web.findViewById(R.id.top_back_btn).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPayPageOpensFullScreenAndStaysUnpaid() {
        logIn("13800000001");
        PtbPayActivity pay = PtbPayActivityTest.open("120");
        PtbPayActivityTest.pay(pay, "40", R.id.rb_ptb_web);
        // The order is created asynchronously; peeking waits for the start without consuming it,
        // so getNextStartedActivity can take it next.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        WebFullActivity web = Robolectric.buildActivity(WebFullActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        String order = server.lastOrderOf("10001").get("id").getAsString();
        // The pay page URL ends with the id of the order just created for user 10001.
        assertEquals("http://127.0.0.1:8866/pay/" + order, shadowOf((WebView) web.findViewById(R.id.h5_game_web)).getLastLoadedUrl());
        // Loading the pay page changes nothing on the server; the order stays unpaid.
        assertEquals("unpaid", server.lastOrderOf("10001").get("status").getAsString());
    }

    @Test
    public void h5GameOpensTheGameUrlForTheGameId() {
        // the product page's "直接玩" for an H5 game: AppHelper records it and opens the game
        ProductNameActivity product = ProductNameActivityTest.open("2103");
        waitUntil(() -> "直接玩".equals(ProductNameActivityTest.text(product)));
        click(product.mBtnDownload);
        H5GameActivity h5 = opened(product, H5GameActivity.class);
        assertEquals("2103", h5.getIntent().getStringExtra("gameId"));
        String url = "http://127.0.0.1:8866/pages/game/2103";
        WebView view = (WebView) h5.findViewById(R.id.h5_game_web);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // Opening the game records a task for its URL, and that task's status is 3.
        assertEquals(3, ProductNameActivityTest.task(url).getStatus());
    }
}
