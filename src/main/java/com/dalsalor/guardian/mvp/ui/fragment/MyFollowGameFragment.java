/*
 * Lists the games the logged-in user follows through FriendsListFragment, with FollowGameAdapter
 * rows built from FollowGameListResult game messages. request asks MyFollowGamePresenter for a
 * page of the base's PAGE_SIZE. showFollowGames hands each reply to the base's show with the
 * refresh flag as received.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMyFollowGameComponent;
import com.dalsalor.guardian.di.module.MyFollowGameModule;
import com.dalsalor.guardian.mvp.contract.MyFollowGameContract;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.dalsalor.guardian.mvp.presenter.MyFollowGamePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.FollowGameAdapter;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * The games the logged-in user follows; a row's follow view unfollows the game (op "0") and the
 * row leaves the list.
 */
public class MyFollowGameFragment extends FriendsListFragment<MyFollowGamePresenter, FollowGameListResult.Result.GameMessage>
        implements MyFollowGameContract.MyFollowGameModel2 {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyFollowGameComponent.builder()
                .appComponent(appComponent)
                .module(new MyFollowGameModule(this))
                .build()
                .inject(this);
    }

    @Override
    BaseQuickAdapter<FollowGameListResult.Result.GameMessage, BaseViewHolder> createAdapter() {
        return new FollowGameAdapter(getActivity(), R.layout.item_follow_game, null);
    }

    @Override
    void request(int page, boolean refresh) {
        // Page number and size go out as strings; refresh is carried through and comes back in
        // showFollowGames.
        mPresenter.loadFollowGameList(String.valueOf(page), String.valueOf(PAGE_SIZE), refresh);
    }

    @Override
    void onRowAction(View view, FollowGameListResult.Result.GameMessage game) {
        // Unlike the user lists, no follow state is checked: every tap sends the same op for the
        // row's game id, and the tapped view is not used.
        mPresenter.changeGameFollow(game.getGameid(), "0");
    }

    @Override
    public void showFollowGames(List<FollowGameListResult.Result.GameMessage> games, boolean refresh) {
        show(games, refresh);
    }
}
