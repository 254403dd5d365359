/*
 * Follows the product page's goods link to the private-server goods screen and checks its title,
 * server list, paging and buy button. It reuses the open, frame and lastStarted helpers of
 * ProductNameActivityTest. Each wait lets frames pass so the list lays out while data arrives.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest.frame;
import static com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest.lastStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.pay.charge.goods.GoodsChargeActivity;

import org.junit.Test;

public class PrivateServerActivityTest extends ScreenTest {

    @Test
    public void showsTheGameItsServersAndItsGoodsPageByPage() {
        ProductNameActivity product = ProductNameActivityTest.open("2103");
        waitUntil(() -> product.findViewById(R.id.tv_goods_info_goods) != null);
        click(product.findViewById(R.id.tv_goods_info_goods));
        PrivateServerActivity a = opened(product, PrivateServerActivity.class);
        // frame() always returns true, so it only advances the main looper before the real checks;
        // ten or more items means the first page is in.
        waitUntil(() -> frame() && a.findViewById(R.id.rcv_goods) != null && goods(a).getAdapter().getItemCount() >= 10);
        assertEquals("星际迷航", ((TextView) a.findViewById(R.id.top_title_tv)).getText().toString());
        waitUntil(() -> frame() && ((TextView) a.findViewById(R.id.tv_goods_servers)).getText().length() > 0);
        // All four servers are listed in one label, joined by a separator.
        assertEquals("区服：银河1服、银河2服、银河3服、银河4服", ((TextView) a.findViewById(R.id.tv_goods_servers)).getText().toString());

        goods(a).scrollToPosition(10);
        // Scrolling to item 10 requests the next page, bringing game 2103 to 12 goods in all.
        waitUntil(() -> frame() && goods(a).getAdapter().getItemCount() == 12);

        goods(a).scrollToPosition(0);
        // Back to the top, with one frame so that row 0 has a view holder before its buy button is
        // clicked.
        frame();
        click(goods(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_goods_buy));
        Intent buy = lastStarted(a);
        assertEquals(GoodsChargeActivity.class.getName(), buy.getComponent().getClassName());
        // The buy intent carries the goods and game ids as string extras; the first goods listed
        // for game 2103 is 6604.
        assertEquals("6604 2103", buy.getStringExtra("goodsId") + " " + buy.getStringExtra("gameId"));
    }

    /**
     * Looked up afresh on each call, since the list view is null until the screen has loaded it.
     */
    private static RecyclerView goods(PrivateServerActivity a) {
        return (RecyclerView) a.findViewById(R.id.rcv_goods);
    }
}
