/*
 * Builds the rebate tier adapter from a parsed reply with 30 recharged and two tiers, lays it out
 * in a bare activity and checks each row's text and visibility.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import static com.dalsalor.guardian.mvp.ui.GameRows.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rebate tiers list: each tier shows whether the recharged total reaches it, or what is still missing. */
@RunWith(RobolectricTestRunner.class)
public class JoinRebateInfoAdapterTest {

    @Test
    public void tiersShowReachedOrShortfallAndChoices() {
        WelfareApplyDetailResult result = new Gson().fromJson("{\"code\":0,\"data\":{"
                + "\"baseData\":{\"chargeMoney\":30},"
                + "\"contentDataList\":["
                + "{\"chargeLimit\":20,\"awardTitle\":\"Tier 1\",\"award\":\"10 coins\"},"
                + "{\"chargeLimit\":100,\"awardTitle\":\"Tier 2\",\"award\":\"pick\",\"choiceNum\":1,\"choiceAward\":[\"sword\",\"shield\"]}]}}",
                WelfareApplyDetailResult.class);
        // A plain Activity hosts the RecyclerView. Measuring and laying it out at 480 by 800 is
        // what makes it create the two rows; before layout, getChildAt finds no children.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new JoinRebateInfoAdapter(activity, result, 0));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Tier 1 needs 20 and 30 is recharged, so it counts as reached. It has no choice list, so
        // its prize text is hidden while its title row shows.
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("¥20", text(first, R.id.tv_price));
        assertEquals("已达到", text(first, R.id.tv_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_title).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_prize).getVisibility());

        // Tier 2 needs 100, so 100 − 30 = 70 is still missing. Its choiceNum of 1 over two
        // choiceAward entries gives the "2选1" label, and the entries are listed one per line.
        assertEquals("需继续充¥70", text(second, R.id.tv_status));
        assertEquals(View.GONE, second.findViewById(R.id.ll_title).getVisibility());
        assertEquals("2选1：", text(second, R.id.tv_num));
        assertEquals("sword\nshield", text(second, R.id.tv_prize));
    }}
