package com.dalsalor.guardian.mvp.contract.moregame;

import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the more-games screen (the name is the one its presenter and model use; the view
 * side is MoreGameView2).
 */
public interface MoreGameView extends IModel {

    /**
     * isRefresh is accepted and not sent.
     */
    Observable<MoreGameResult> getHomepageMoreGames(String cid, String page, String pageSize, boolean isRefresh);

    /**
     * Takes a refreshTime flag and an app user id besides the game id.
     */
    Observable<DownloadInfoResult> getDownloadInfo2(String cid, String gameId, String appuserId, boolean refreshTime);

    /**
     * cid, appuserid and token, with no game id.
     */
    Observable<DiscountResult> getDiscountInfo2(String cid, String appuserid, String token);

    /**
     * Takes only a time tag and no game id, unlike GameInfoContractModel.fetchUserService.
     */
    Observable<UserServiceResult> getUserService3(String timeTag);

    /**
     * Needs only the cid.
     */
    Observable<PlatformResult> getPlatform2(String cid);

    /**
     * A signed request; the user's phone is added by the model when someone is logged in.
     */
    Observable<GameAccountResult> getGameAccount2(String appuserid, String gaid, String pfgameid);

}
