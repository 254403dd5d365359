/*
 * Hosts two tabbed lists for a single game. It reads the game id and name from the launching
 * intent, titles the screen with the name, and hands the id to a HomeAllFriendsFragment and a
 * FlauntFragment inside a ViewPager. Tab titles come from a string array resource and are matched
 * to pages by position, so the array order must follow the fragment order given to
 * FriendsPagerAdapter. No presenter is injected here; each fragment loads its own data.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsPagerAdapter;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * A game's circle ("gameId", "gameName", from a post's game): the game's posts and its show-off
 * reviews (Flaunt).
 */
public class FriendsActivity extends BaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // a frame for the two lists, which have their own presenters
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra yields null, which is passed unchanged to both fragments.
        String gameId = intent.getStringExtra("gameId");
        ((TextView) findViewById(R.id.top_title_tv)).setText(intent.getStringExtra("gameName"));
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new FriendsPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.friends_game_tabs),
                HomeAllFriendsFragment.newInstance(gameId), FlauntFragment.newInstance(gameId)));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
