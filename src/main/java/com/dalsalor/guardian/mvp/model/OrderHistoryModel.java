/*
 * Provides the order-history screen's requests: a paged recharge list for a game and the
 * customer-service info for that game, both through the Retrofit CommonService. The recharge list
 * adds the logged-in id from AppHelper, and the service lookup adds AppHelper's channel id, each
 * read at call time. Both Observables issue their request on subscription.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class OrderHistoryModel extends BaseModel implements OrderHistoryContract.IOrderHistoryModel {

    private Gson gson;
    private Application application;

    public OrderHistoryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<OrderHistoryResult> getChargeList(String gameId, int page, String pagesize, boolean isRefresh) {
        // page is an int and is passed as one, while pagesize stays a string; the AppHelper id and
        // a fixed "1" follow them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getChargeList(gameId, page, pagesize, ""+AppHelper.getUserId(), "1");
    }

    @Override
    public Observable<UserServiceResult> getUserService(String gameId) {
        // This customer-service lookup is the same call that PrivateServerModel and
        // ProductNameModel make, with the game id, a fixed "1" and the channel id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserService(gameId,"1",AppHelper.getChannelId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.gson = null;
        this.application = null;
    }
}
