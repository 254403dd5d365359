/*
 * Lists the logged-in user's fans on top of the generic FriendsListFragment, which this class
 * supplies with an adapter, a page request and a row action. request passes the page and the
 * base's PAGE_SIZE to MyFansPresenter as strings. showFansList hands each reply back to the base's
 * show with the refresh flag unchanged.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMyFansComponent;
import com.dalsalor.guardian.di.module.MyFansModule;
import com.dalsalor.guardian.mvp.contract.MyFansContract;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.presenter.MyFansPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FansAdapter;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * The users who follow the logged-in user; a row's follow view follows a fan back or unfollows.
 */
public class MyFansFragment extends FriendsListFragment<MyFansPresenter, FansListResult.DataBeanX.DataBean>
        implements MyFansContract.MyFansModel2 {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyFansComponent.builder()
                .appComponent(appComponent)
                .module(new MyFansModule(this))
                .build()
                .inject(this);
    }

    @Override
    BaseQuickAdapter<FansListResult.DataBeanX.DataBean, BaseViewHolder> createAdapter() {
        return new FansAdapter(getActivity(), R.layout.item_fans, null);
    }

    @Override
    void request(int page, boolean refresh) {
        // The refresh flag goes to the presenter and returns with the list in showFansList.
        mPresenter.loadFansList(String.valueOf(page), String.valueOf(PAGE_SIZE), refresh);
    }

    @Override
    void onRowAction(View view, FansListResult.DataBeanX.DataBean fan) {
        // isfollow "1" means the fan is already followed back, so a tap unfollows; any other
        // value, null included, follows. Comparing from the literal keeps a null isfollow from
        // throwing.
        if ("1".equals(fan.getIsfollow())) {
            mPresenter.cancelFollowUser(fan.getUserid());
        } else {
            mPresenter.followUser(fan.getUserid());
        }
    }

    @Override
    public void showFansList(List<FansListResult.DataBeanX.DataBean> fans, boolean refresh) {
        show(fans, refresh);
    }
}
