/*
 * Loads a game's strategy list, ten entries per request, and tells the view whether to show
 * entries, an empty page or the end of the list. GameStrategyFragmentModel2 is the second
 * BasePresenter type argument, so mRootView has that type. A failed request is retried up to twice
 * before the error consumer shows a fixed network message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentContractModel;
import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentModel2;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GameStrategyFragmentPresenter extends BasePresenter<GameStrategyFragmentContractModel, GameStrategyFragmentModel2> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    public GameStrategyFragmentPresenter(GameStrategyFragmentContractModel gameStrategyFragmentModel,
                                         GameStrategyFragmentModel2 gameStrategyFragmentView1,
                                         RxErrorHandler errorHandler,
                                         Application application,
                                         ImageLoader imageLoader,
                                         AppManager appManager) {
        super(gameStrategyFragmentModel, gameStrategyFragmentView1);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * A null or empty gameId returns without a request. The model receives only gameId, type and
     * the fixed size "10"; isRefresh is not sent and only affects how the result is shown.
     */
    public void loadGameStrategy(String gameId, String type, boolean isRefresh) {

        if (TextUtils.isEmpty(gameId)){
            return;
        }

        mModel.fetchGameStrategies(gameId, type, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameStrategyResult>() {
                    @Override
                    public void accept(GameStrategyResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // When there are entries, the list goes to the view with isRefresh and
                            // last_page. When there are none, a refresh shows the empty view and
                            // then calls showNoMoreData, while a load-more calls only
                            // showNoMoreData.
                            if (result.getData().getData().size() > 0) {
                                mRootView.showStrategies(result.getData().getData(),isRefresh,result.getData().getLast_page());
                            } else {
                                if (isRefresh){
                                    mRootView.showEmptyView();
                                }
                                mRootView.showNoMoreData();
                            }
                        } else {
                            // A nonzero code shows the server message and leaves the list
                            // unchanged.
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
