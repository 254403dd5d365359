package com.dalsalor.guardian.mvp.contract.game;

import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the recommended games list.
 */
public interface GameContractModel extends IModel {

    /**
     * updateCache is accepted and not sent; every call goes to the network.
     */
    Observable<RecommentResult> fetchHomeData(String pageSize, String page, String chnnel, boolean updateCache);

}
