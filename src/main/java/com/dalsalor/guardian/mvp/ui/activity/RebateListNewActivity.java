/*
 * Shows the rebate application records as five swipeable tabs, each backed by a
 * RebateRecordFragment created with a status code and kept in step with a TabLayout. initData
 * reads the starting tab from the "tabPosition" extra and calls initTabs. initTabs builds the
 * pages, links the pager and tabs, swaps in custom tab views and then schedules adjustTabWidths to
 * resize the tab views after layout. Two event-bus subscribers update the red count badges held by
 * the custom views of tabs 1 and 2, so those views must exist before such events arrive. Back
 * navigation returns to MainActivity, starting it first if it is not already running.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DensityUtils;
import com.dalsalor.guardian.di.component.RebateListComponent;
import com.dalsalor.guardian.di.module.RebateListModule2;
import com.dalsalor.guardian.mvp.contract.RebateListContract2;
import com.dalsalor.guardian.mvp.presenter.RebateListNewPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.RebateRecordFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 申请记录
 */
public class RebateListNewActivity extends BaseActivity<RebateListNewPresenter> implements RebateListContract2.RebateListNewView {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_rebate)
    TabLayout tabLayout;
    @BindView(R.id.rl_rebate_tips)
    RelativeLayout mTipsLayout;

    /**
     * Titles and fragments are parallel lists: index i of one belongs to index i of the other, and
     * the adapter reads both by position.
     */
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    /**
     * Page shown first, taken from the intent extra; 0 when the extra is absent.
     */
    private int tabPosition = 0;
    /**
     * Badge views inside the custom views of tabs 1 and 2; they stay null until initTabs has run.
     */
    TextView platformRedDotView;
    TextView gameRedDotView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this view in its module and injects this activity, so
        // mPresenter is set before initData runs.
        RebateListComponent.builder()
                .appComponent(appComponent)
                .rebateListModule(new RebateListModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rebate_list_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        tabPosition = getIntent().getIntExtra("tabPosition", 0);
        mTitle.setText("申请记录");
        initTabs();
        // Called after initTabs so the tab layout already holds its tabs.
        DetailCommentFragment.setIndicator(tabLayout, 5, 5);
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        tabTitles.add("全部");
        tabTitles.add("待平台审核");
        tabTitles.add("待游戏商审核");
        tabTitles.add("已发放");
        tabTitles.add("信息错误");

        // Tab 0 gets status 0 and tabs 1 to 4 get i + 1, so for example the third tab (i = 2) is
        // created with status 3.
        for (int i = 0; i < tabTitles.size(); i++) {
            RebateRecordFragment rebateRecordFragment;
            if (i == 1) {
                rebateRecordFragment = RebateRecordFragment.newInstance(2);
            } else if (i == 2) {
                rebateRecordFragment = RebateRecordFragment.newInstance(3);
            } else if (i == 3) {
                rebateRecordFragment = RebateRecordFragment.newInstance(4);
            } else if (i == 4) {
                rebateRecordFragment = RebateRecordFragment.newInstance(5);
            } else {
                rebateRecordFragment = RebateRecordFragment.newInstance(i);
            }
            tabFragments.add(rebateRecordFragment);
        }

        //初始化Tab
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
        }
        // getItem returns the fragments built above instead of creating new ones, so each position
        // always maps to the same instance.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(tabPosition);
        // With an adapter already set, this rebuilds the tabs from getPageTitle, so the titles
        // come from tabTitles and the custom views can only be attached after this call.
        tabLayout.setupWithViewPager(mViewPager);
        // A limit of size - 1 (here 4) keeps all five pages alive, so switching tabs never
        // recreates a fragment.
        mViewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        TabLayout.Tab tab0 = tabLayout.getTabAt(0);
        View tabView0 = LayoutInflater.from(RebateListNewActivity.this).inflate(R.layout.tab_rebate_red, null);
        TextView tv_tab_title0 = (TextView) tabView0.findViewById(R.id.tv_tab_title);
        tv_tab_title0.setText(tabTitles.get(0));
        // Only tab 0 starts in the selected style (bold, 0xff141c20); the others keep the layout's
        // default look until the listener restyles them.
        tv_tab_title0.setTextColor(0xff141c20);
        tv_tab_title0.getPaint().setFakeBoldText(true);
        tab0.setCustomView(tabView0);
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        View tabView1 = LayoutInflater.from(RebateListNewActivity.this).inflate(R.layout.tab_rebate_red, null);
        TextView tv_tab_title1 = (TextView) tabView1.findViewById(R.id.tv_tab_title);
        // Kept so freshRedBuff can show the platform-review count on this tab.
        platformRedDotView = (TextView) tabView1.findViewById(R.id.tv_tab_point);
        tv_tab_title1.setText(tabTitles.get(1));
        tab1.setCustomView(tabView1);
        TabLayout.Tab tab2 = tabLayout.getTabAt(2);
        View tabView2 = LayoutInflater.from(RebateListNewActivity.this).inflate(R.layout.tab_rebate_red, null);
        TextView tv_tab_title2 = (TextView) tabView2.findViewById(R.id.tv_tab_title);
        // Kept so freshRedGame can show the game-review count on this tab.
        gameRedDotView = (TextView) tabView2.findViewById(R.id.tv_tab_point);
        tv_tab_title2.setText(tabTitles.get(2));
        tab2.setCustomView(tabView2);
        TabLayout.Tab tab3 = tabLayout.getTabAt(3);
        View tabView3 = LayoutInflater.from(RebateListNewActivity.this).inflate(R.layout.tab_rebate_red, null);
        TextView tv_tab_title3 = (TextView) tabView3.findViewById(R.id.tv_tab_title);
        tv_tab_title3.setText(tabTitles.get(3));
        tab3.setCustomView(tabView3);
        TabLayout.Tab tab4 = tabLayout.getTabAt(4);
        View tabView4 = LayoutInflater.from(RebateListNewActivity.this).inflate(R.layout.tab_rebate_red, null);
        TextView tv_tab_title4 = (TextView) tabView4.findViewById(R.id.tv_tab_title);
        tv_tab_title4.setText(tabTitles.get(4));
        tab4.setCustomView(tabView4);
        // Because the tabs use custom views, this listener restyles the title by hand: bold with
        // 0xff141c20 on select, regular with 0xff8a8a8f on unselect.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Also moves the pager, so a tab click and a swipe end on the same page.
                mViewPager.setCurrentItem(tab.getPosition());
                // Both checks skip tabs that have no custom view or whose view has no
                // tv_tab_title.
                if (tab.getCustomView() != null) {
                    View v = tab.getCustomView();
                    TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
                    if (tv != null) {
                        tv.getPaint().setFakeBoldText(true);
                        tv.setTextColor(0xff141c20);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View v = tab.getCustomView();
                    TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
                    if (tv != null) {
                        tv.getPaint().setFakeBoldText(false);
                        tv.setTextColor(0xff8a8a8f);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //设置每个tab的宽度
        adjustTabWidths(tabLayout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The back arrow closes this screen; the tips row opens RebateListActivity.
     */
    @OnClick({R.id.top_back_btn, R.id.rl_rebate_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.rl_rebate_tips:
                launchActivity(new Intent(RebateListNewActivity.this, RebateListActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread for events tagged "fresh_red_buff": 0 hides the badge, and any other
     * value shows it as text, e.g. 3 shows "3".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red_buff")
    private void freshRedBuff(int platformNum) {
        if (platformNum == 0) {
            platformRedDotView.setVisibility(View.GONE);
        } else {
            platformRedDotView.setVisibility(View.VISIBLE);
            platformRedDotView.setText("" + platformNum);
        }
    }

    /**
     * Same handling for events tagged "fresh_red", applied to the game-review badge on tab 2.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red")
    private void freshRedGame(int gameNum) {
        if (gameNum == 0) {
            gameRedDotView.setVisibility(View.GONE);
        } else {
            gameRedDotView.setVisibility(View.VISIBLE);
            gameRedDotView.setText("" + gameNum);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If a MainActivity instance already exists this screen just closes; otherwise
        // MainActivity is started first so the user lands on it.
        if (AppParamsUtils.isExistMainActivity(this, MainActivity.class)) {
            finish();
        } else {
            launchActivity(new Intent(RebateListNewActivity.this, MainActivity.class));
            finish();
        }
    }

    //设置每个tab的宽度
    public void adjustTabWidths(final TabLayout tabLayout) {
        // Posting to the TabLayout defers the work until after the current layout pass, when the
        // text views are more likely to have a width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Relies on the TabLayout's first child being the LinearLayout strip that
                    // holds one view per tab.
                    LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp2 = DensityUtils.dip2px(tabLayout.getContext(), 2);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);
                        // Reads each tab view's private mTextView by reflection; if the field is
                        // missing or inaccessible, the exception is printed and the loop stops,
                        // leaving the remaining tabs at their current widths.
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A view not yet laid out reports width 0, so it is measured with
                        // unspecified specs (0, 0) to get its natural text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Width is the text width plus a per-tab multiple of dp2: 7, 12, 15, 9 and
                        // 9. With dp2 = 4 and a 100 px title, tab 1 becomes 100 + 12 * 4 = 148 px.
                        // Tabs past index 4 keep their existing width.
                        if (i == 0)
                            params.width = width + dp2 * 7;
                        if (i == 1) {
                            params.width = width + dp2 * 12;
                        }
                        if (i == 2) {
                            params.width = width + dp2 * 15;
                        }
                        if (i == 3) {
                            params.width = width + dp2 * 9;
                        }
                        if (i == 4) {
                            params.width = width + dp2 * 9;
                        }
                        // Every tab gets dp2 on both sides, so neighbouring tabs sit 2 * dp2
                        // apart.
                        params.leftMargin = dp2;
                        params.rightMargin = dp2;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
