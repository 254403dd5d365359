/*
 * Lists recommended games in pages, with pull-to-refresh, load-more at the list's end, and a
 * title-bar link to the full game list. load records the requested page and asks the presenter,
 * which answers with showGames, showNoMoreData or showLoadError. The current page advances only
 * when a page of games actually arrives, so a failed load-more asks for the same next page again.
 * The isLoadMore flag, passed through the presenter, decides whether the answer is appended or
 * replaces the list.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerGameComponent;
import com.dalsalor.guardian.di.module.GameModule;
import com.dalsalor.guardian.mvp.contract.game.GameView;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.presenter.GamePresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.dalsalor.guardian.mvp.ui.adapter.RecommendGameAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The game tab (MainActivity's tab 1): recommended games page by page; a game opens its game
 * page, the title's right text opens more games.
 */
public class GameFragment extends BaseFragment<GamePresenter> implements GameView {
    /** Games per page (a field, so tests can page through the few seeded games). */
    static String pageSize = "10";
    private RecyclerView mRcvGame;
    private SwipeRefreshLayout mSwipeLayout;
    private RecommendGameAdapter adapter;
    private int page = 1;
    private int loadingPage = 1;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGameComponent.builder().appComponent(appComponent).gameModule(new GameModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        mRcvGame = view.findViewById(R.id.rcv_game);
        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        // The shared title bar's back button is hidden, and its right-hand text is reused as the
        // more-games link.
        view.findViewById(R.id.top_back_btn).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.top_title_tv)).setText(R.string.game_tab_title);
        ((TextView) view.findViewById(R.id.tv_right_title)).setText(R.string.game_more);
        view.findViewById(R.id.layout_right_title).setOnClickListener(v -> launchActivity(new Intent(getActivity(), MoreGameActivity.class)));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRcvGame.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendGameAdapter(getActivity(), R.layout.rcv_recommend_game_item, new ArrayList<>(), "1");
        adapter.bindToRecyclerView(mRcvGame);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemClickListener((a, v, position) -> {
            RecommentResult.Data.Game game = adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), GameInfoActivity.class);
            // The game page gets the id, icon and name from the tapped row; platformid is always
            // "0" when opened from this list.
            intent.putExtra("gameId", game.getClassifygameid());
            intent.putExtra("gameIcon", game.getGameicon());
            intent.putExtra("gameName", game.getGamename());
            intent.putExtra("platformid", "0");
            launchActivity(intent);
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for the page after the last one received, with isLoadMore true so the
        // answer is appended.
        adapter.setOnLoadMoreListener(() -> load(page + 1, true), mRcvGame);
        // A swipe and the first load both ask for page 1 with isLoadMore false, so the answer
        // replaces the list.
        mSwipeLayout.setOnRefreshListener(() -> load(1, false));
        load(1, false);
    }

    private void load(int page, boolean isLoadMore) {
        // Only the requested page is noted here; page itself changes in showGames.
        loadingPage = page;
        mPresenter.loadRecommendGames(pageSize, page, "2", isLoadMore);
    }

    @Override
    public void showGames(List<RecommentResult.Data.Game> games, boolean isLoadMore, int pageTotal) {
        // The page counts as loaded only now: after page 2 arrives, the next load-more requests
        // page 3.
        page = loadingPage;
        mSwipeLayout.setRefreshing(false);
        if (isLoadMore) {
            adapter.addData(games);
        } else {
            adapter.setNewData(games);
        }
        // With pageTotal 3, reaching page 3 ends load-more; a pageTotal of 0 ends it at once.
        if (page >= pageTotal) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showNoMoreData() {
        mSwipeLayout.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadError() {
        mSwipeLayout.setRefreshing(false);
        // The footer is marked as failed rather than ended. Because page was not advanced, the
        // next load-more request asks for the same page.
        adapter.loadMoreFail();
        showMessage(getString(R.string.dialog_network_error));
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
