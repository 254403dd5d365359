/*
 * Checks the friends tab against the test server's posts, likes and follows. The tab holds an
 * all-posts page and a followed-users page in a ViewPager. Tests sign in, build the tab with host,
 * fetch a page with page(), and then act on rows. Each result is checked in both the adapter data
 * and the stored state.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.ForumTest;
import com.dalsalor.guardian.mvp.ui.GameRows;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FriendsFragmentTest extends ForumTest {

    /**
     * Moves the pager to the wanted page without animation: HomeFriendsFragment at index 1 and any
     * other type at index 0. It then measures the pager so it adds that page's fragment, searches
     * the child fragment manager by type and fails the test if nothing matches.
     */
    static <F extends Fragment> F page(FriendsFragment tab, Class<F> type) {
        tab.mViewPager.setCurrentItem(type == HomeFriendsFragment.class ? 1 : 0, false);
        tab.mViewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void allPostsComeTenAPageAndALikeReachesTheStandIn() throws Exception {
        signIn("13800000001");
        // Eleven new posts from user 10002 join the two seeded ones, 13 in all. The first page
        // holds ten, newest first.
        for (int i = 1; i <= 11; i++) post("10002", "帖子" + i);
        FriendsFragment tab = host(new FriendsFragment());
        HomeAllFriendsFragment all = page(tab, HomeAllFriendsFragment.class);
        waitUntil(() -> all.adapter.getData().size() == 10);
        assertEquals("帖子11", GameRows.text(row(all.getView(), 0), R.id.tv_content));

        // Liking marks the button selected, shows a count of one and adds user 10001 to the stored
        // post's thumbs.
        row(all.getView(), 0).findViewById(R.id.tv_thumbs).performClick();
        waitUntil(() -> row(all.getView(), 0).findViewById(R.id.tv_thumbs).isSelected());
        assertEquals("赞 1", GameRows.text(row(all.getView(), 0), R.id.tv_thumbs));
        assertTrue(has(postWith("帖子11").get("thumbs"), "10001"));
        // Reaching row 9 loads the next page, which brings the list to all 13 posts.
        waitUntil(() -> row(all.getView(), 9) != null && all.adapter.getData().size() == 13);

        // Tapping the row opens the detail page with the post's stored id as "fid".
        row(all.getView(), 0).performClick();
        Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(FriendsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(postWith("帖子11").get("id").getAsString(), detail.getStringExtra("fid"));
    }

    @Test
    public void theFriendsPageHasOnlyFollowedUsersPostsAndTheBarOpensPosting() throws Exception {
        // This user follows one author, so only one post shows on the friends page.
        signIn("13800000002");
        FriendsFragment tab = host(new FriendsFragment());
        HomeFriendsFragment friends = page(tab, HomeFriendsFragment.class);
        waitUntil(() -> friends.adapter.getData().size() == 1);
        assertEquals("今天抽到了神器！", friends.adapter.getData().get(0).getContent());

        // The bar above the pages opens posting with "upload_friend" set to "1".
        tab.getView().findViewById(R.id.tv_ask).performClick();
        Intent ask = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(UploadFriendsActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("1", ask.getStringExtra("upload_friend"));
    }

    @Test
    public void aFollowInTheFeedShowsOnTheFriendsPageAndInTheFollowsList() throws Exception {
        signIn("13800000001");
        // The follows list is built before the follow, so the later check shows that it picks up
        // the new follow.
        View follows = page(Robolectric.buildActivity(MyFriendsActivity.class).setup().get(), MyFollowFragment.class);
        FriendsFragment tab = host(new FriendsFragment());
        HomeAllFriendsFragment all = page(tab, HomeAllFriendsFragment.class);
        HomeFriendsFragment friends = page(tab, HomeFriendsFragment.class);
        waitUntil(() -> all.adapter.getData().size() == 2);

        // Following the first post's author should make that author's post appear on the friends
        // page and the author appear in the follows list.
        row(all.getView(), 0).findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> friends.adapter.getData().size() == 1 && rows(follows).size() == 1);
        assertEquals("求问名将怎么搭配？", friends.adapter.getData().get(0).getContent());
        assertEquals("三国小兵", GameRows.text(row(follows, 0), R.id.tv_username));
    }
}
