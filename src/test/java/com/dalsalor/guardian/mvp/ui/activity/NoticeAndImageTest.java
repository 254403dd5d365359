/*
 * Covers two screens: the notice activity and the full-screen image viewer. The notice is built
 * with the newest notice text, fetched through the app's own Retrofit service. The viewer is
 * opened either from a comment's image grid or directly with an intent. It reads a start position,
 * a list of image URLs and an optional code flag from extras, and shows a page-index label that a
 * single image leaves hidden.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.ui.adapter.MessageAdapter;
import com.jess.arms.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** The notice MainActivity opens for a result, and the big-image viewer the comment images open. */
public class NoticeAndImageTest extends ScreenTest {

    /**
     * Fetches the notice synchronously with blockingFirst through the app's repository manager.
     * The activity is then built with the same message the server serves, passed as the content
     * extra.
     */
    private static ActivityController<NoticeActivity> notice() {
        NewNotice.Data data = ((App) AppHelper.getApplication()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class).getNewestNotice("1", "1").blockingFirst().getData();
        return Robolectric.buildActivity(NoticeActivity.class, new Intent().putExtra("content", data.getMessage())).setup();
    }

    @Test
    public void noticeShowsTheNewestNoticeAndClosesWithOk() {
        NoticeActivity screen = notice().get();
        assertEquals("五一活动：充值返利加倍，截止5月5日。", ((TextView) screen.findViewById(R.id.tv_notice_content)).getText().toString());
        screen.findViewById(R.id.btn_notice_close).performClick();
        // Closing both finishes the activity and sets RESULT_OK for the caller that started it for
        // a result.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backArrowAndBackKeyAlsoAnswerOk() {
        NoticeActivity byArrow = notice().get();
        // The top back arrow, like the close button, answers RESULT_OK.
        byArrow.findViewById(R.id.top_back_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(byArrow).getResultCode());
        NoticeActivity byKey = notice().get();
        // The back key ends the same way, so the caller gets OK whichever exit is used.
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(byKey).getResultCode());
    }

    @Test
    public void commentImageOpensInTheViewer() {
        // my comments: user 10001's comment 7702 carries one image; a tap on it opens the viewer
        logIn("13800000001");
        MyCommentActivity comments = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        MessageAdapter adapter = (MessageAdapter) comments.mRecyclerView.getAdapter();
        // Comments load asynchronously; any data at all means the first page has arrived.
        waitUntil(() -> adapter.getData().size() > 0);
        int withImage = 0;
        while (adapter.getData().get(withImage).getImglist().isEmpty()) withImage++;
        View row = comments.mRecyclerView.findViewHolderForAdapterPosition(withImage).itemView;
        ((RecyclerView) row.findViewById(R.id.rcv_grid)).getChildAt(0).performClick();
        Intent opened = shadowOf(comments).getNextStartedActivity();
        assertEquals(ViewBigImageActivity.class.getName(), opened.getComponent().getClassName());

        ViewBigImageActivity screen = Robolectric.buildActivity(ViewBigImageActivity.class, opened).setup().get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.big_image_pager);
        // The comment's single image gives one pager page and the index label 1/1.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("1/1", ((TextView) screen.findViewById(R.id.tv_big_image_index)).getText().toString());
        // Tapping the image page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void viewerOpensAtTheTappedIndexAndPages() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1:8866/files/a.png",
                "http://127.0.0.1:8866/files/b.png", "http://127.0.0.1:8866/files/c.png"));
        // selet is a 1-based position: 2 opens on pager item 1, the second of three URLs, which is
        // shown as 2/3.
        Intent intent = new Intent().putExtra("selet", 2).putExtra("code", 1).putStringArrayListExtra("imageuri", urls);
        ViewBigImageActivity screen = Robolectric.buildActivity(ViewBigImageActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.big_image_pager);
        TextView index = (TextView) screen.findViewById(R.id.tv_big_image_index);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());
        // The label follows page changes: item 2 is shown as 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }

    @Test
    public void singleImageHasNoIndicator() {
        Intent intent = new Intent().putExtra("selet", 1).putStringArrayListExtra("imageuri",
                new ArrayList<>(Arrays.asList("http://127.0.0.1:8866/files/a.png")));
        ViewBigImageActivity screen = Robolectric.buildActivity(ViewBigImageActivity.class, intent).setup().get();
        // With one image the index label is hidden (GONE), not just left empty.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_big_image_index).getVisibility());
    }
}
