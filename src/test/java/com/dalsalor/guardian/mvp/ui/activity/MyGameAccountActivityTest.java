/*
 * Checks the signed-in user's game-account list and gift list against the local server. Rows are
 * read through inherited helpers that find a list by id and a row by position. Clicks on rows
 * start other activities, which are read back from the Robolectric shadow.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.UserPagesTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;

/** My game accounts and my gifts. */
public class MyGameAccountActivityTest extends UserPagesTest {

    @Test
    public void accountsShowCopyAndATapReportsAVipErrorForThatGame() throws Exception {
        signIn("13800000001");
        MyGameAccountActivity a = Robolectric.buildActivity(MyGameAccountActivity.class).setup().get();
        // The user has exactly two game accounts, so waiting for two rows confirms the list
        // finished loading.
        waitUntil(() -> count(a, R.id.rcv_list) == 2);
        View first = row(a, R.id.rcv_list, 0);
        // The two texts are joined with nothing between them, so the spacing and dash come from
        // the views' own text.
        assertEquals("青云志 - fan10001", text(first, R.id.tv_game_name) + text(first, R.id.tv_game_account));
        click(first.findViewById(R.id.btn_game_account_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts two space-separated values on the clipboard, with the account
        // first.
        assertEquals("fan10001 gp001", cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(first);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(VipErrorActivity.class.getName(), report.getComponent().getClassName());
        // Tapping the row itself, not the copy button, opens the VIP error report with that
        // account's game id as a string extra.
        assertEquals("2101", report.getStringExtra("gameId"));
    }

    @Test
    public void giftsShowTheClaimedOnesWithTheirCodes() throws Exception {
        signIn("13800000001");
        // Claims gift 4401 for user 10001 straight through the API first, so the gift screen has
        // one claimed gift to list.
        call("getGameGift", new FormBody.Builder().add("appUserId", "10001").add("giftId", "4401").build());
        MyGiftActivity a = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        waitUntil(() -> count(a, R.id.rcv_list) == 1);
        View gift = row(a, R.id.rcv_list, 0);
        assertEquals("新手礼包", text(gift, R.id.tv_gift_name));
        // The code view shows the code behind a label prefix, not the bare code.
        assertEquals("礼包码：QY-A1B2", text(gift, R.id.tv_gift_code));
    }
}
