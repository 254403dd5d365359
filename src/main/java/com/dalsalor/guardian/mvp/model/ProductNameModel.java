/*
 * Gathers the data a product screen needs for one game: customer-service info, goods info, the
 * goods servers, and the goods listed on one server. Every request goes through the Retrofit
 * CommonService from the repository manager and carries a fixed "1"; only the service lookup also
 * adds AppHelper's channel id. A typical flow is to fetch the servers first and then pass a chosen
 * serverId to getGoodsServerList. Each Observable runs its request on subscription.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ProductNameModel extends BaseModel implements ProductNameContract.IProductNameModel {

    private Gson gson;
    private Application application;

    public ProductNameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserServiceResult> getUserService(String gameId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserService(gameId,"1",AppHelper.getChannelId());
    }

    @Override
    public Observable<ProductNameResult> getGoodsInfo(String gameId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGoodsInfo(gameId,"1");
    }

    @Override
    public Observable<GoodsServerResult> getGoodsServer(String gameId) {
        // The server list depends only on gameId and the fixed "1"; its result supplies the server
        // ids used in the next call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGoodsServer(gameId,"1");
    }

    @Override
    public Observable<GoodsDetailResult> getGoodsServerList(String gameId, String serverId, String gameType, boolean isPull) {
        // gameId, serverId and gameType are forwarded in that order with the fixed "1" last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .goodsSeverList(gameId,serverId,gameType,"1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.gson = null;
        this.application = null;
    }
}
