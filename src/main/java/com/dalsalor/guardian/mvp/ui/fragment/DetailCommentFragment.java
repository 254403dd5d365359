/*
 * Reads the game's id, name and platform from the arguments newInstance set, then builds the three
 * tab fragments and their titles in matching order. These go to a pager joined to the tab bar. The
 * summary comes from the presenter's loadGameComments answer in showGameComment, and the same call
 * runs again when a matching publish event arrives. setIndicator reaches TabLayout's private tab
 * strip to space the tabs out, and does nothing if that field is missing.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerDetailCommentComponent;
import com.dalsalor.guardian.di.module.DetailCommentModule;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.presenter.DetailCommentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.lang.reflect.Field;

import es.dmoral.toasty.Toasty;

/**
 * A game's comment tab: the rating summary with the user's own review, a link to the hot comments,
 * and the comments in three tabs (all, in the collapsible list; hottest, in the paged list;
 * 攻略, in GongLueFragment's list). A comment written in CommentActivity ("comment_success")
 * reloads the summary and the first tab.
 */
public class DetailCommentFragment extends BaseFragment<DetailCommentPresenter> implements GameCommentContract.View2 {
    /** Bus tag CommentActivity posts after a comment is published. */
    public static final String COMMENT_SUCCESS = "comment_success";

    @BindView(R.id.tv_comment_score)
    TextView mScoreTv;
    @BindView(R.id.tv_comment_count)
    TextView mCountTv;
    @BindView(R.id.tv_my_comment)
    TextView mMyCommentTv;
    @BindView(R.id.tab_comment)
    TabLayout mTabLayout;
    @BindView(R.id.vp_comment)
    ViewPager mViewPager;

    /**
     * Set in initData from the arguments; gameId also filters publish events.
     */
    private String gameId, gameName, platformId;
    /**
     * Kept so a publish event can reload the first tab.
     */
    private AllCommentFragment allCommentFragment;

    /**
     * initData expects these arguments, so the fragment should be created here.
     */
    public static DetailCommentFragment newInstance(String gameId, String gameName, String platformId) {
        DetailCommentFragment fragment = new DetailCommentFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("gameName", gameName);
        args.putString("platformId", platformId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData and the publish handler use.
        DaggerDetailCommentComponent.builder()
                .appComponent(appComponent)
                .module(new DetailCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_comment, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to come from newInstance or be
        // given the same keys.
        gameId = getArguments().getString("gameId");
        gameName = getArguments().getString("gameName");
        platformId = getArguments().getString("platformId");
        allCommentFragment = AllCommentFragment.newInstance(0, gameId, gameName, platformId);
        // Tab fragments and titles are paired by index: all, hottest, strategy.
        final Fragment[] tabs = {allCommentFragment, CommentsFragment.newInstance(1, gameId, gameName),
                GongLueFragment.newInstance(gameId, gameName, platformId)};
        final String[] titles = {getString(R.string.comment_tab_all), getString(R.string.comment_tab_hot), getString(R.string.game_tab_strategy)};
        // The hottest tab is a plain list, without the write button.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof CommentsFragment) {
                    v.findViewById(R.id.tv_game_comment).setVisibility(View.GONE);
                }
            }
        }, false);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so a page the pager asks for again is the same
                // fragment.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager creates one tab per page title, so setIndicator must come after it to
        // find the tab views.
        mTabLayout.setupWithViewPager(mViewPager);
        setIndicator(mTabLayout, 40, 40);
        // The result arrives in showGameComment.
        mPresenter.loadGameComments(gameId);
    }

    @Subscriber(tag = COMMENT_SUCCESS, mode = ThreadMode.MAIN)
    public void onCommentPublished(String gameId) {
        if (mPresenter != null && gameId != null && gameId.equals(this.gameId)) {
            mPresenter.loadGameComments(gameId);
            allCommentFragment.reloadComments("1", "0");
        }
    }

    @OnClick(R.id.tv_hot_comments)
    public void onViewClicked(View view) {
        // HotCommentsActivity gets the game id as the "gameId" extra.
        launchActivity(new Intent(getActivity(), HotCommentsActivity.class).putExtra("gameId", gameId));
    }

    @Override
    public void showGameComment(GameCommentResult result) {
        GameCommentResult.DataBean data = result.getData();
        mScoreTv.setText(data.getScore());
        // The count is formatted into comment_count. With no own review, comment_mine_none is
        // shown instead of comment_mine.
        mCountTv.setText(getString(R.string.comment_count, data.getCount()));
        mMyCommentTv.setText(data.getMine() == null ? getString(R.string.comment_mine_none)
                : getString(R.string.comment_mine, data.getMine().getContent()));
    }

    @Override
    public void toastMessage(String s) {
        // toastMessage shows an error toast, unlike showMessage's info toast.
        Toasty.error(getActivity().getApplicationContext(), s).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Narrows each tab's indicator by giving the tab views left and right margins (in dp); the
     * tabs sit in TabLayout's private strip, reached by reflection.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip;
        try {
            // Reflection on the private field; if the field is absent, the catch leaves the tabs
            // unchanged.
            Field field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            strip = (LinearLayout) field.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        Resources res = tabs.getResources();
        // dp converted to pixels and truncated, e.g. 40 dp at density 3 gives 120 px on each side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, res.getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, res.getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            // Padding is cleared and each tab gets width 0 with weight 1, so all tabs share the
            // strip's width equally, each inset by the margins.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
