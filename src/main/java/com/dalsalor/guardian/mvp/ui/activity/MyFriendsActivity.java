/*
 * Hosts three fragment pages — the users the current user follows, their fans, and the games they
 * follow — in a ViewPager tied to a TabLayout, under a title bar whose back button finishes the
 * activity. setupActivityComponent injects nothing, and the layout wiring is all done in initData.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsPagerAdapter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * My friends (from the forum tab): the users I follow, my fans and the games I follow.
 */
public class MyFriendsActivity extends BaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // a frame for the three lists, which have their own presenters
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.friends_my_friends);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        // Tab titles come from the friends_my_tabs string array. Each run of initData creates
        // three new fragment instances and passes them to FriendsPagerAdapter in this order.
        pager.setAdapter(new FriendsPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.friends_my_tabs),
                new MyFollowFragment(), new MyFansFragment(), new MyFollowGameFragment()));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
