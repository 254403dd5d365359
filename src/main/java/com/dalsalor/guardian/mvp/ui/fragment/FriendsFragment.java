/*
 * Hosts the forum's two post lists in swipeable tabs, plus buttons that open search, the post
 * editor and the follows screen. The view pager and tab strip are built once in initView. The
 * lists load their own data, so this fragment keeps no state beyond the pager. The post and
 * question buttons open the same editor and differ only in the upload_friend extra.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsPagerAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * The forum tab (FragmentFactory tab 5): all posts and the posts of followed users, with search,
 * "发圈子" (a circle post, upload_friend "0"), "提问" (a question, "1") and my follows and fans.
 */
public class FriendsFragment extends BaseFragment<IPresenter> implements View.OnClickListener {
    ViewPager mViewPager;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // a frame for the two lists, which have their own presenters
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The child fragment manager ties the two list fragments to this fragment's lifecycle. The
        // titles array supplies one tab label per page, in the order the fragments are passed.
        mViewPager.setAdapter(new FriendsPagerAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.friends_tabs), new HomeAllFriendsFragment(), new HomeFriendsFragment()));
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(mViewPager);
        // Each listed view sends its clicks to onClick, which tells them apart by id.
        for (int id : new int[]{R.id.tv_search, R.id.tv_post, R.id.tv_ask, R.id.tv_my_friends}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), FriendsSearchActivity.class));
                break;
            case R.id.tv_post:
            case R.id.tv_ask:
                startActivity(new Intent(getActivity(), UploadFriendsActivity.class)
                        .putExtra("upload_friend", v.getId() == R.id.tv_post ? "0" : "1"));
                break;
            case R.id.tv_my_friends:
                startActivity(new Intent(getActivity(), MyFriendsActivity.class));
                break;
        }
    }
}
