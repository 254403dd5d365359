/*
 * Tests UploadFriendsActivity, the editor for forum posts. upload_friend "0" gives a circle post
 * and "1" gives a question with a reward. The first test picks another game through
 * SearchActivity, hands the result back as a new intent, adds two pictures from a multi-select
 * picker result and posts; it waits for the "update_friends" EventBus event before checking the
 * stored post. The second test covers the refusals: empty content, and a reward above the 120
 * balance. It also checks that an accepted reward is taken from the balance.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.ForumTest;
import com.dalsalor.guardian.mvp.ui.GameRows;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;

public class UploadFriendsActivityTest extends ForumTest {
    /**
     * Set by onUpdate when "update_friends" is posted; non-null means the editor finished posting.
     */
    private String updated;

    /**
     * The subscriber is called only while this test object is registered with EventBus, which only
     * the first test does.
     */
    @Subscriber(tag = "update_friends")
    void onUpdate(String tag) {
        updated = tag;
    }

    static UploadFriendsActivity open(String type) {
        return Robolectric.buildActivity(UploadFriendsActivity.class, new Intent().putExtra("upload_friend", type)).setup().get();
    }

    /**
     * Writes a 40x40 PNG into the cache directory and returns its file Uri, in the form a picker
     * result would carry.
     */
    static Uri picture(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void aCirclePostWithPicturesAndAPickedGameReachesTheStandIn() throws Exception {
        signIn("13800000001");
        // Registering before the post is sent means the "update_friends" event cannot be missed.
        EventBus.getDefault().register(this);
        ActivityController<UploadFriendsActivity> c = Robolectric.buildActivity(UploadFriendsActivity.class,
                new Intent().putExtra("upload_friend", "0")).setup();
        UploadFriendsActivity a = c.get();
        assertEquals("发圈子", a.mTitle.getText().toString());
        // The game panel appears with the default game once it has loaded.
        waitUntil(() -> a.mGameMsgLinearLayout.getVisibility() == View.VISIBLE);
        assertEquals("青云志", a.mGameNameTextView.getText().toString());

        a.mCheckGameTv.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search_game)).setText("三国");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView games = (RecyclerView) search.findViewById(R.id.rcv_search_game);
        waitUntil(() -> GameRows.row(games, 0) != null);
        GameRows.row(games, 0).performClick();
        // Delivering the search screen's returned intent through newIntent hands the picked game
        // to the same editor instance, as FLAG_ACTIVITY_SINGLE_TOP would.
        c.newIntent(shadowOf(search).getNextStartedActivity());
        assertEquals("三国战纪", a.mGameNameTextView.getText().toString());

        // The first cell of the photo grid is the one that starts the picker for a result.
        row(a.getWindow().getDecorView(), 0).findViewById(R.id.iv_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // A ClipData holding two items stands for a multi-select result; the editor has to read
        // every item, not only getData.
        ClipData clip = ClipData.newRawUri("", picture(a, "a.png"));
        clip.addItem(new ClipData.Item(picture(a, "b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        a.mEtComment.setText("新帖子");
        a.mRightTitle.performClick();

        waitUntil(() -> updated != null);
        // Unregistering right after the event keeps this test object from receiving events in
        // later tests.
        EventBus.getDefault().unregister(this);
        JsonObject p = postWith("新帖子");
        assertEquals("2102", p.get("gameId").getAsString());
        assertEquals(2, p.getAsJsonArray("imgs").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noTextAndNoPictureOrARewardAboveTheBalanceAreRefusedAndAQuestionPaysItsReward() throws Exception {
        signIn("13800000001");
        UploadFriendsActivity a = open("0");
        a.mRightTitle.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        UploadFriendsActivity b = open("1");
        assertEquals("提问", b.mTitle.getText().toString());
        // A reward of 200 exceeds the 120 balance, so it is refused locally; the post list keeps
        // the 2 posts it already held.
        ask(b, "200");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.state().list("posts").size());

        ask(open("1"), "5");
        waitUntil(() -> postWith("怎么升级快？") != null);
        assertEquals("5", postWith("怎么升级快？").get("reward").getAsString());
        // The 5 reward is taken from the balance: 120 - 5 = 115.
        assertEquals("115", server.state().userByPhone("13800000001").get("balance").getAsString());
    }

    /** Asks "怎么升级快？" with this reward once the balance has come. */
    static void ask(UploadFriendsActivity a, String reward) {
        // Waits until the balance text reads "120", because the reward is checked against it;
        // contentEquals compares the CharSequence without converting it.
        waitUntil(() -> "120".contentEquals(a.mMoneyTv.getText()));
        // Replacing the text inside the existing Editable changes the amount field in place, so
        // any listeners on it run as they would for typing.
        a.amountView.getText().replace(0, a.amountView.getText().length(), reward);
        a.mEtComment.setText("怎么升级快？");
        a.mRightTitle.performClick();
    }
}
