/*
 * Shows one game's reviews in a single list and lets the user like or un-like each one from its
 * thumbs view. initData builds the adapter, wires the thumbs tap to the presenter and asks for the
 * reviews. The presenter answers through showGameReviews, onReviewsDone or showMessage. Every
 * message passed to showMessage starts a fresh load, so a like's new count and state come from the
 * server rather than from a local change. The game id travels in the arguments under
 * FriendsListFragment's key: newInstance writes it and load reads it back.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerFlauntComponent;
import com.dalsalor.guardian.di.module.FlauntModule;
import com.dalsalor.guardian.mvp.contract.GameReviewContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.presenter.FlauntPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The show-off page of a game's circle ("gameId" argument): the players' reviews of the game,
 * those with pictures marked; the like view likes or un-likes one and the list is loaded again.
 */
public class FlauntFragment extends BaseFragment<FlauntPresenter> implements GameReviewContract.View2 {
    RecyclerView mRecyclerView;
    BaseQuickAdapter<CommentItem, BaseViewHolder> adapter;

    public static FlauntFragment newInstance(String gameId) {
        FlauntFragment f = new FlauntFragment();
        // gameArgs stores the id under FriendsListFragment.GAME_ID, the key load reads it back
        // with, so both sides must keep using that constant.
        f.setArguments(FriendsListFragment.gameArgs(gameId));
        return f;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFlauntComponent.builder()
                .appComponent(appComponent)
                .flauntModule(new FlauntModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the forum list layout, which holds the recycler looked up next.
        View view = inflater.inflate(R.layout.fragment_friends_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BaseQuickAdapter<CommentItem, BaseViewHolder>(R.layout.item_flaunt, null) {
            @Override
            protected void convert(BaseViewHolder helper, CommentItem item) {
                AllGameCommentResult.Result.Comment c = item.getComment();
                helper.setText(R.id.tv_username, c.getNickname());
                helper.setText(R.id.tv_content, c.getContent());
                // The pictures count is hidden for type 0 items and shown for any other type.
                helper.setGone(R.id.tv_pictures, item.getType() == 0);
                // A null picture list counts as 0, so a review without images still renders; a
                // review with three images shows a count of 3.
                helper.setText(R.id.tv_pictures, getString(R.string.friends_pictures, c.getImglist() == null ? 0 : c.getImglist().size()));
                helper.setText(R.id.tv_thumbs, getString(R.string.friends_thumbs, c.getThumbs()));
                // The selected state marks a review the user has already liked (thumb_status 1).
                helper.getView(R.id.tv_thumbs).setSelected(c.getThumb_status() == 1);
                // Registering the thumbs view as a child click is what routes its taps to the
                // listener set below.
                helper.addOnClickListener(R.id.tv_thumbs);
            }
        };
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes the adapter's current data, so the id sent is that of the
                // review the row shows at the moment of the tap.
                mPresenter.likeReview(adapter.getData().get(position).getComment().getId());
            }
        });
        load();
    }

    private void load() {
        // Always sends the same arguments, so each call fetches the list afresh rather than
        // paging.
        mPresenter.loadReviews(getArguments().getString(FriendsListFragment.GAME_ID), "1", "0", true);
    }

    @Override
    public void showGameReviews(List<CommentItem> items, boolean isRefresh) {
        // Replaces the whole list with the result.
        adapter.setNewData(items);
    }

    @Override
    public void onReviewsDone() {
        // With no reviews the list is emptied, so the empty view set in initData shows.
        adapter.setNewData(null);
    }

    @Override
    public void toastMessage(String s) {
        Toasty.info(getActivity(), s).show();
    }

    /** A like's answer: shown, then the list is loaded again. */
    @Override
    public void showMessage(String message) {
        toastMessage(message);
        // Reloads after the toast so the liked state and count match the server.
        load();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
