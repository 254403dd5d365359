/*
 * Plugs forum posts into FriendsListFragment by supplying its createAdapter, request and
 * onRowAction. showFriends and showLoadError hand presenter results back to the base's show and
 * onLoadFailed. Each request sends the gameId argument, listType() and the "new" order, with the
 * page and page size as strings.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerHomeAllFriendsComponent;
import com.dalsalor.guardian.di.module.HomeAllFriendsModule;
import com.dalsalor.guardian.mvp.contract.HomeAllFriendsContract;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.presenter.HomeAllFriendsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.FriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * The forum's posts, newest first (of one game when the "gameId" argument names one): a tap opens
 * the post; its like, follow and game views like the post, follow or unfollow its author and open
 * the game's circle. "update_friends" reloads the list.
 */
public class HomeAllFriendsFragment extends FriendsListFragment<HomeAllFriendsPresenter, FriendsResult.DataBeanX.DataBean>
        implements HomeAllFriendsContract.View {

    /**
     * The bundle comes from the base's gameArgs and is read back under GAME_ID in request.
     */
    public static HomeAllFriendsFragment newInstance(String gameId) {
        HomeAllFriendsFragment f = new HomeAllFriendsFragment();
        f.setArguments(gameArgs(gameId));
        return f;
    }

    /** "all" posts here; the friends' list asks for "follow". */
    protected String listType() {
        return "all";
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter with a module holding this fragment as its view, so the presenter's
        // results arrive at showFriends and showLoadError.
        DaggerHomeAllFriendsComponent.builder()
                .appComponent(appComponent)
                .homeAllFriendsModule(new HomeAllFriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    BaseQuickAdapter<FriendsResult.DataBeanX.DataBean, BaseViewHolder> createAdapter() {
        // Starts without data; rows arrive through show.
        final FriendsAdapter posts = new FriendsAdapter(getActivity(), null);
        posts.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes the adapter's current data.
                startActivity(new Intent(getActivity(), FriendsDetailActivity.class)
                        .putExtra("fid", posts.getData().get(position).getId()));
            }
        });
        return posts;
    }

    @Override
    void request(int page, boolean refresh) {
        // No arguments or no GAME_ID both give an empty gameId.
        String gameId = getArguments() == null ? "" : getArguments().getString(GAME_ID, "");
        mPresenter.loadForumList(gameId, listType(), String.valueOf(page), String.valueOf(PAGE_SIZE), "new", refresh);
    }

    @Override
    void onRowAction(View view, FriendsResult.DataBeanX.DataBean post) {
        // The author may be null; the follow branches are then skipped.
        FriendsResult.DataBeanX.User user = post.getUser();
        if (view.getId() == R.id.tv_game_name) {
            // Only the game-name branch resets the base's acting flag; the other branches send a
            // request to the presenter.
            acting = false;
            startActivity(new Intent(getActivity(), FriendsActivity.class)
                    .putExtra("gameId", post.getGameid()).putExtra("gameName", post.getGamename()));
        } else if (view.getId() == R.id.tv_thumbs) {
            mPresenter.thumbsUp(post.getId());
        } else if (user != null && "1".equals(user.getIsfollow())) {
            mPresenter.cancelFollowUser(user.getUserid());
        } else if (user != null) {
            mPresenter.followUser(user.getUserid());
        }
    }

    @Subscriber(tag = "update_friends")
    void onFriendsUpdated(String tag) {
        refresh();
    }

    @Override
    public void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean refresh) {
        // Passes the page and its refresh flag to the base, which decides whether to replace or
        // append.
        show(friends, refresh);
    }

    @Override
    public void showLoadError() {
        // Leaves the failure handling to the base's onLoadFailed.
        onLoadFailed();
    }
}
