/*
 * Lists the users the logged-in user follows through FriendsListFragment. It reuses the fans
 * adapter and row layout, since both lists carry FansListResult rows. request asks
 * MyFollowPresenter for a page of PAGE_SIZE, and showFollowList unwraps the nested reply before
 * handing the rows to the base's show.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMyFollowComponent;
import com.dalsalor.guardian.di.module.MyFollowModule;
import com.dalsalor.guardian.mvp.contract.MyFollowContract;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.presenter.MyFollowPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FansAdapter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

/**
 * The users the logged-in user follows, in the fans list's rows; a row's follow view unfollows
 * (and the row leaves the list). "update_friends" (a follow or unfollow elsewhere) reloads the list.
 */
public class MyFollowFragment extends FriendsListFragment<MyFollowPresenter, FansListResult.DataBeanX.DataBean>
        implements MyFollowContract.MyFollowModel2 {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyFollowComponent.builder()
                .appComponent(appComponent)
                .module(new MyFollowModule(this))
                .build()
                .inject(this);
    }

    @Override
    BaseQuickAdapter<FansListResult.DataBeanX.DataBean, BaseViewHolder> createAdapter() {
        return new FansAdapter(getActivity(), R.layout.item_fans, null);
    }

    @Override
    void request(int page, boolean refresh) {
        // Page and size go out as strings; refresh is carried through and comes back in
        // showFollowList.
        mPresenter.loadFollowList(String.valueOf(page), String.valueOf(PAGE_SIZE), refresh);
    }

    @Override
    void onRowAction(View view, FansListResult.DataBeanX.DataBean user) {
        // As in the fans list, isfollow "1" unfollows and any other value, null included, follows.
        if ("1".equals(user.getIsfollow())) {
            mPresenter.cancelFollowUser(user.getUserid());
        } else {
            mPresenter.followUser(user.getUserid());
        }
    }

    /**
     * EventBus matches this method by its tag; the posted string is not used, and refresh comes
     * from the base class.
     */
    @Subscriber(tag = "update_friends")
    void onFriendsUpdated(String tag) {
        refresh();
    }

    @Override
    public void showFollowList(FollowListResult result, boolean refresh) {
        // Each level of the reply (the data, its inner data, and the list) may be null or empty,
        // and any of those cases goes to showEmpty instead of show.
        if (result.getData() == null || result.getData().getData() == null || result.getData().getData().isEmpty()) {
            showEmpty();
        } else {
            show(result.getData().getData(), refresh);
        }
    }
}
