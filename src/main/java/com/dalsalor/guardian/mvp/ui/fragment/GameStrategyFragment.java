/*
 * Lists one game's strategy articles in pages and opens a tapped article's url in the web screen.
 * initView builds the adapter and its load-more hook; initData reads the game id and requests page
 * 1 as a refresh. Here load sets page at request time, and showStrategies compares that requested
 * page with the last page the presenter reports. Articles are plain JSON rows read through
 * GameTabs.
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
import com.dalsalor.guardian.di.component.GameStrategyFragmentComponent;
import com.dalsalor.guardian.di.module.GameStrategyFragmentModule;
import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentModel2;
import com.dalsalor.guardian.mvp.presenter.GameStrategyFragmentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The game page's strategy tab: the game's strategy articles page by page; one opens in the web
 * screen.
 */
public class GameStrategyFragment extends BaseFragment<GameStrategyFragmentPresenter> implements GameStrategyFragmentModel2 {
    private String gameId;
    private int page = 1;
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;

    public static GameStrategyFragment newInstance(String gameId) {
        GameStrategyFragment fragment = new GameStrategyFragment();
        fragment.setArguments(GameTabs.args(gameId));
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        GameStrategyFragmentComponent.create().appComponent(appComponent).gameStrategyModule(new GameStrategyFragmentModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_tab_list, container, false);
        RecyclerView rcv = view.findViewById(R.id.rcv_game_tab);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.rcv_strategy_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // A missing title or time shows as empty text.
                helper.setText(R.id.tv_strategy_title, GameTabs.text(item, "title"))
                        .setText(R.id.tv_strategy_time, GameTabs.text(item, "time"));
            }
        };
        adapter.bindToRecyclerView(rcv);
        adapter.setOnItemClickListener((a, v, position) -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            // The url is read from the row as text; a row without one sends an empty url.
            intent.putExtra("url", GameTabs.text(adapter.getData().get(position), "url"));
            launchActivity(intent);
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for the next page with isRefresh false, so its rows are appended.
        adapter.setOnLoadMoreListener(() -> load(page + 1, false), rcv);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getArguments().getString(GameTabs.GAME_ID);
        // gameId must be read before the first load, because the request carries it.
        load(1, true);
    }

    private void load(int page, boolean isRefresh) {
        // page is set before the answer arrives; showStrategies reads it to decide whether more
        // pages remain.
        this.page = page;
        mPresenter.loadGameStrategy(gameId, "" + page, isRefresh);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showStrategies(List<?> strategies, boolean isRefresh, int lastPage) {
        if (isRefresh) {
            adapter.setNewData((List<Object>) strategies);
        } else {
            adapter.addData((List<Object>) strategies);
        }
        // With lastPage 4, receiving page 4 ends load-more; any earlier page leaves it open for
        // the next request.
        if (page >= lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmptyView() {
        // The empty view is attached only when the presenter reports no articles.
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void showNoMoreData() {
        adapter.loadMoreEnd();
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
