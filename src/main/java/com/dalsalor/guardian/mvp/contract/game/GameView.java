package com.dalsalor.guardian.mvp.contract.game;

import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of the recommended games list.
 */
public interface GameView extends IView {

    /**
     * isLoadMore appends the games; pageTotal is the server's page count, so the view can tell
     * when to stop paging.
     */
    void showGames(List<RecommentResult.Data.Game> games, boolean isLoadMore, int pageTotal);

    /**
     * Takes no arguments; paging ends without any list being passed.
     */
    void showNoMoreData();

    /**
     * Takes no message, so the view picks its own error text.
     */
    void showLoadError();

}
