package com.dalsalor.guardian.mvp.contract.gift;

import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Model side of a game's gift list. Both requests take a JSON body built by the caller.
 */
public interface GiftContractModel extends IModel {

    /**
     * Both calls take a prepared RequestBody. The field names and JSON layout are therefore set by
     * the caller, not here.
     */
    Observable<GiftResult> fetchGiftList(RequestBody params);

    Observable<BaseMesgResult> fetchGameGift(RequestBody params);

}
