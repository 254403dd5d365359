/*
 * Declares the single request for one page of a game's strategy list, returned as an Observable.
 */
package com.dalsalor.guardian.mvp.contract.gamestrategy;

import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of a game's strategy list.
 */
public interface GameStrategyFragmentContractModel extends IModel {

    /**
     * Page number and page size travel as strings, not ints.
     */
    Observable<GameStrategyResult> fetchGameStrategies(String gameId, String pageNumber, String pageSize);

}
