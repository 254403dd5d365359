package com.dalsalor.guardian.mvp.contract.gamestrategy;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of a game's strategy list (the name is the one its presenter uses).
 */
public interface GameStrategyFragmentModel2 extends IView {

    /**
     * isRefresh replaces the list; lastPage is the server's last page number.
     */
    void showStrategies(List<?> strategies, boolean isRefresh, int lastPage);

    /**
     * Takes no arguments; the view alone decides what the empty state looks like.
     */
    void showEmptyView();

    /**
     * Takes no arguments, like showEmptyView.
     */
    void showNoMoreData();

}
