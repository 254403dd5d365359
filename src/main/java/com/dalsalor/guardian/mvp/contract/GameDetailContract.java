package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for a game's VIP levels and welfare entries.
 */
public interface GameDetailContract {

    /**
     * Model side.
     */
    public interface GameDetailContractModel extends IModel {

        /**
         * All three arguments are Strings, so their order (game, user, channel) must match at call
         * sites.
         */
        Observable<VipResult> fetchVip(String gameId, String uid, String channelId);

        Observable<GameWelfareResult> fetchWelfare(String id);

    }

    /**
     * View side.
     */
    public interface GameDetailView extends IView {

        /**
         * loadMore is true when the data is a further page; total is the server's total count.
         */
        void showVipLevels(VipParserData data, boolean loadMore, int total);

        /**
         * Empty state for the VIP levels; welfare has its own showWelfareEmpty.
         */
        void showEmpty();

        /**
         * The list is untyped (List<?>), so the view has to cast the items itself.
         */
        void showWelfare(List<?> welfare);

        /**
         * The single "nothing to show" state for welfare: empty, failed or errored.
         */
        void showWelfareEmpty();

    }
}
