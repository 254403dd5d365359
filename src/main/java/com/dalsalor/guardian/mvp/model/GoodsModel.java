/*
 * Builds the server-list and goods-list requests for a game from a CommonService that the
 * repository manager supplies. Each call adds the constant "1" as the last argument to what the
 * caller passes. The returned Observables are cold until subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GoodsModel extends BaseModel implements GoodsContract.Model {

    private Gson gson;
    private Application application;

    public GoodsModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<GoodsServerResult> getGoodsServer2(String gameId) {
        // Only gameId comes from the caller; "1" is the second argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsServer(gameId,"1");
    }

    @Override
    public Observable<GoodsDetailResult> getGoodsList(String gameId, String page, String pagesize, boolean refreshTime) {
        // The request is the same whether refreshTime is true or false; only gameId, page and
        // pagesize reach the service, followed by "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).goodsSeverList(gameId, page, pagesize,"1");
    }
}
