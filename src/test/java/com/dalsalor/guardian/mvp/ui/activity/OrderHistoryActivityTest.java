/*
 * Tests the paged order history against the local server. Twelve unpaid top-ups are posted for
 * user 10001, on top of one paid order the server already holds. The list shows the newest first,
 * with a load-more row at its end that fetches the next page on scroll and offers a retry when a
 * page fails. Without a logged-in user the screen sends nothing.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.server.BackendStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OrderHistoryActivityTest extends ScreenTest {

    /** Twelve top-up orders of user 10001, placed straight on the stand-in. */
    void placeOrders() throws Exception {
        // A plain OkHttpClient, not the app's, posts straight to the server's recharge endpoint;
        // payType carries the user id the order belongs to.
        OkHttpClient client = new OkHttpClient();
        for (int i = 1; i <= 12; i++) {
            // Amounts run from 1 to 12, so the newest order is ¥12 and it tops the list.
            FormBody body = new FormBody.Builder().add("sgid", "0").add("payType", "10001").add("amount", String.valueOf(i)).build();
            // Each response is closed so its connection is released before the next request.
            client.newCall(new Request.Builder().url("http://127.0.0.1:8866/api/recharge").post(body).build()).execute().close();
        }
    }

    @Test
    public void ordersComeNewestFirstTenAPageAndTheNextPageOnScroll() throws Exception {
        logIn("13800000001");
        placeOrders();
        OrderHistoryActivity a = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.order_rcv);
        // More than one item means at least one order row is present besides the load-more footer.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("¥12", ((TextView) first.itemView.findViewById(R.id.tv_order_amount)).getText().toString());
        assertEquals("待支付", ((TextView) first.itemView.findViewById(R.id.tv_order_status)).getText().toString());

        // Scrolling near the end makes the list request its next page.
        list.scrollToPosition(10);
        // 13 orders (12 + the seeded paid one) and the load-more row
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        // Position 12 is the thirteenth and oldest order, the paid one; it gets a view holder only
        // once layout reaches it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(12) != null);
        TextView last = (TextView) list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tv_order_status);
        assertEquals("已支付", last.getText().toString());
    }

    @Test
    public void aPageThatFailsOffersARetryThatLoadsIt() throws Exception {
        logIn("13800000001");
        placeOrders();
        OrderHistoryActivity a = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.order_rcv);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // Stopping the server makes the next page request fail, so the footer shows its failure
        // view.
        server.stop();
        list.scrollToPosition(10);
        waitUntil(() -> list.findViewHolderForAdapterPosition(10) != null
                && list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.load_more_load_fail_view).isShown());

        // A new server is assigned back to the shared field, and the orders are posted to it again
        // before the retry.
        server = BackendStandIn.start();
        placeOrders();
        // Clicking the failed footer retries the page; success brings the count to 14, as in the
        // first test.
        click(list.findViewHolderForAdapterPosition(10).itemView);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void withoutALoggedInUserNothingIsAsked() {
        Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        // With no logged-in user the screen only toasts, and the request count of zero shows it
        // asked the server nothing.
        assertEquals("获取用户数据失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount());
    }
}
