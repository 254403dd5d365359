package com.dalsalor.guardian.mvp.contract.gameinfo;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of the game info screen. Server and network messages go to showMessage, except for
 * the follow request, which uses showToast.
 */
public interface GameInfoView extends IView {

    /**
     * Gets the DataBean, not the whole GameDetailResult.
     */
    void showGameDetail(GameDetailResult.DataBean detail);

    /**
     * Shown when the detail is missing or could not be loaded.
     */
    void showEmptyView();

    void showUserService(UserServiceResult.DataBean dataBean);

    /**
     * Only the download entries whose status is not 0.
     */
    void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloads);

    /**
     * Receives the discount entries as a list, not the DiscountResult itself.
     */
    void showDiscount(List<DiscountResult.Discount> discounts);

    /**
     * Gets the whole GameAccountResult, unlike the other callbacks here, which get only part of
     * their reply.
     */
    void showGameAccount(GameAccountResult result);

    void showToast(String message);

    /**
     * Called with the server's data when the share score was added.
     */
    void showUserPhoneResult(String data);

}
