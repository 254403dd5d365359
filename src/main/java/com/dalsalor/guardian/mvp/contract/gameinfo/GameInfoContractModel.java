package com.dalsalor.guardian.mvp.contract.gameinfo;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the game info screen: detail, downloads, customer service, account, discount,
 * follow and share-score requests.
 */
public interface GameInfoContractModel extends IModel {

    /**
     * refresh is accepted for cache control and not sent.
     */
    Observable<GameDetailResult> fetchGameDetail(String gameID, String channelID, String pkg, String verCode, boolean refresh);

    /**
     * Takes a refresh flag like fetchGameDetail, but no version code.
     */
    Observable<DownloadInfoResult> fetchDownloadInfo(String gameID, String channelID, String pkg, boolean refresh);

    /**
     * Takes only the game id.
     */
    Observable<UserServiceResult> fetchUserService(String gameID);

    /**
     * A signed request; the user's phone is added by the model when someone is logged in.
     */
    Observable<GameAccountResult> fetchGameAccount(String appuserid, String gaid, String pfgameid);

    /**
     * cid, gameId and serviceId in that order, all strings.
     */
    Observable<DiscountResult> fetchDiscountInfo(String cid, String gameId, String serviceId);

    /**
     * Unlike MyFollowGameContract's method of the same name, this one takes the user id and an op
     * string rather than a game type and a cancel string.
     */
    Observable<BaseResult> changeGameFollow(String gameId, String userId, String op);

    /**
     * A signed share-score request.
     */
    Observable<BaseResult> addShareScore(String type, String userId, String phone);

}
