package com.dalsalor.guardian.mvp.contract.moregame;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of the more-games screen.
 */
public interface MoreGameView2 extends IView {

    /**
     * isLoadMore appends the page instead of replacing the list.
     */
    void showGames(MoreGameResult.DataBean data, boolean isLoadMore);

    /**
     * An empty result, as opposed to showLoadError, which is for a failed request.
     */
    void showEmpty();

    void toastMessage(String message);

    /**
     * Called when the game list request itself failed.
     */
    void showLoadError();

    /**
     * Only the download entries whose status is not 0.
     */
    void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloads);

    /**
     * Gets the discount list, not the DiscountResult.
     */
    void showDiscounts(List<DiscountResult.Discount> discounts);

    void showGameAccount(GameAccountResult result);

    void showUserService(UserServiceResult.DataBean dataBean);

    /**
     * Takes the database Platform entities from common.db, not the PlatformResult of getPlatform2.
     */
    void showPlatforms(List<Platform> platforms);

}
