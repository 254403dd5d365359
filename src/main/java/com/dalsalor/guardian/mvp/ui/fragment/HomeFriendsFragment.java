/*
 * Shows the parent fragment's forum list for followed users only. It differs by returning "follow"
 * from listType and by building its own Dagger component, which still takes the parent's module
 * with this fragment as the view.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.di.component.DaggerHomeFriendsComponent;
import com.dalsalor.guardian.di.module.HomeAllFriendsModule;
import com.jess.arms.di.component.AppComponent;

/**
 * The forum's posts by the users the logged-in user follows; otherwise as HomeAllFriendsFragment.
 */
public class HomeFriendsFragment extends HomeAllFriendsFragment {

    @Override
    protected String listType() {
        return "follow";
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeFriendsComponent.builder()
                .appComponent(appComponent)
                .homeAllFriendsModule(new HomeAllFriendsModule(this))
                .build()
                .inject(this);
    }
}
