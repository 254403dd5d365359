package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the order history screen: paged charge records and the customer service info.
 * The view side is named OrderHistoryContractModel, as the presenter writes it.
 */
public interface OrderHistoryContract {

    public interface IOrderHistoryModel extends IModel {

        /**
         * isRefresh is not sent; it only mirrors the caller's paging mode.
         */
        Observable<OrderHistoryResult> getChargeList(String gameId, int page, String pagesize, boolean isRefresh);

        /**
         * Takes only the game id, with no page, so it is separate from the charge list.
         */
        Observable<UserServiceResult> getUserService(String gameId);

    }

    public interface OrderHistoryContractModel extends IView {

        /**
         * A raw List. isLoadMore true appends, the reverse sense of the model's isRefresh flag.
         */
        void showOrderList(List list, boolean isLoadMore);

        void showEmpty();

        void showError(String message);

        /**
         * Ends the loading state after a failed page.
         */
        void onLoadFailed();

        /**
         * Receives only the DataBean of the getUserService reply.
         */
        void showUserService(UserServiceResult.DataBean dataBean);

    }
}
