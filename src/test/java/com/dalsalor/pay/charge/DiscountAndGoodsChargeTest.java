/*
 * Covers two more ways to reach EnsureOrderActivity. DiscountChargeActivity is opened with
 * PayActivityTest's welfare extras and driven with its toOrder and pay helpers;
 * GoodsChargeActivity is opened either from ProductNameActivity's goods list or by goods() with
 * fixed extras. The checks cover order kind, amount, account, the refusals for a missing account
 * or stock, and that goods stock on the server drops only when the order is marked paid.
 */
package com.dalsalor.pay.charge;

import static com.dalsalor.guardian.mvp.ui.GameRows.count;
import static com.dalsalor.guardian.mvp.ui.GameRows.row;
import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityTest;
import com.dalsalor.pay.PayActivityTest;
import com.dalsalor.pay.charge.discount.DiscountChargeActivity;
import com.dalsalor.pay.charge.goods.GoodsChargeActivity;
import com.dalsalor.pay.charge.submit.EnsureOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DiscountAndGoodsChargeTest extends ScreenTest {

    /** ProductNameActivity's extras for goods 6601 (price 6) of game 2101. */
    static GoodsChargeActivity goods(String stock) {
        // Every extra is a string, stock included, so a test can open the goods with "0" in stock;
        // goodsmoney 6 is the price the order must carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsChargeActivity.class).putExtra("goodstype", "1")
                .putExtra("goodsId", "6601").putExtra("gameId", "2101").putExtra("gameName", "青云志").putExtra("goodsname", "元宝x600").putExtra("stock", stock)
                .putExtra("goodsmoney", "6").putExtra("server", "").putExtra("exchange_money", "60").putExtra("exchange_unit", "元宝");
        return Robolectric.buildActivity(GoodsChargeActivity.class, intent).setup().get();
    }

    @Test
    public void discountTopUpPlacesAGameChargeOrder() {
        logIn("13800000001");
        // setClass changes the target but keeps every welfare extra.
        Intent intent = PayActivityTest.fromWelfare().setClass(RuntimeEnvironment.getApplication(), DiscountChargeActivity.class);
        DiscountChargeActivity a = Robolectric.buildActivity(DiscountChargeActivity.class, intent).setup().get();
        assertEquals("折扣充值", text(a, R.id.top_title_tv));
        PayActivityTest.pay(PayActivityTest.toOrder(a, "20"));
        JsonObject o = server.lastOrderOf("10001");
        // 20 typed at 0.5 × 0.9 = 0.45 gives 9.
        assertEquals("charge 9 unpaid", o.get("kind").getAsString() + " " + o.get("amount").getAsString() + " " + o.get("status").getAsString());
    }

    @Test
    public void goodsPurchaseHandsOnScoreAndVouchersIsPricedFromTheGoodsAndTakesStockOnlyWhenPaid() {
        logIn("13800000001");
        ProductNameActivity product = ProductNameActivityTest.open("2101");
        RecyclerView list = (RecyclerView) product.findViewById(R.id.goods_rcv);
        // Buying needs the frame, at least one goods row and the game name all loaded.
        waitUntil(() -> ProductNameActivityTest.frame() && count(list) > 0 && !text(product, R.id.tv_product_game_name).isEmpty());
        click(row(list, 0).findViewById(R.id.btn_goods_buy));
        // opened() builds the activity whose start the buy button recorded.
        GoodsChargeActivity a = opened(product, GoodsChargeActivity.class);
        ((EditText) a.findViewById(R.id.et_goods_account)).setText("fan10001");
        // a tap before the score and vouchers have come asks for them again
        waitUntil(() -> { click(a.findViewById(R.id.btn_goods_pay)); return shadowOf(a).peekNextStartedActivity() != null; });
        EnsureOrderActivity order = Robolectric.buildActivity(EnsureOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("积分：30", text(order, R.id.tv_score));
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.rcv_voucher)).getAdapter().getItemCount());
        String answer = PayActivityTest.pay(order);
        JsonObject o = server.lastOrderOf("10001");
        // 6 is the goods price as listed; no recharge discount is applied to goods.
        assertEquals("订单 " + o.get("id").getAsString() + "：微信支付，¥6，待支付", answer);
        assertEquals("goods 6601 fan10001", o.get("kind").getAsString() + " " + o.get("goodsId").getAsString() + " " + o.get("account").getAsString());
        // Stock is still 20 while the order is unpaid; markPaid must bring it to 19.
        assertEquals(20, server.state().list("goods").get(0).get("stock").getAsInt());
        server.markPaid(o.get("id").getAsString());
        assertEquals(19, server.state().list("goods").get(0).get("stock").getAsInt());
    }

    @Test
    public void goodsNeedAnAccountAndStock() {
        logIn("13800000001");
        GoodsChargeActivity a = goods("0");
        // The account is checked before stock, so the first refusal is about the missing account.
        click(a.findViewById(R.id.btn_goods_pay));
        assertEquals("请输入游戏账号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_goods_account)).setText("fan10001");
        click(a.findViewById(R.id.btn_goods_pay));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Neither refusal may have started the confirmation screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
