/*
 * Loads a page of recommended games for a classify id and shows the list, an end-of-data state or
 * a load error. The request is retried up to twice before the error path runs. After every
 * response, whether successful or not, a true event tagged "request_notice_window" is posted on
 * the default EventBus while Constant.HAS_REQUEST_NOTICE is false. The injected collaborators are
 * kept until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.mvp.contract.game.GameContractModel;
import com.dalsalor.guardian.mvp.contract.game.GameView;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class GamePresenter extends BasePresenter<GameContractModel, GameView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    public GamePresenter(GameContractModel gameContractModel,
                         GameView gameView,
                         RxErrorHandler errorHandler,
                         Application application,
                         ImageLoader imageLoader,
                         AppManager appManager) {
        super(gameContractModel, gameView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The page number goes to the model as text. isLoadMore is sent to the model and also handed
     * back to showGames together with the page total.
     */
    public void loadRecommendGames(String classifyId, int page, String type, boolean isLoadMore) {
        mModel.fetchHomeData(classifyId, "" + page, type,isLoadMore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RecommentResult>() {
                    @Override
                    public void accept(RecommentResult result) throws Exception {
                        if (result.getCode() == 0) {
                                // Only type "2" is rendered: a success for any other type leaves
                                // the view unchanged, apart from the event below. For type 2, an
                                // empty list calls showNoMoreData.
                                if (type.equals("2")) {
                                    if (result.getData().getData().size() > 0) {
                                        mRootView.showGames(result.getData().getData(),isLoadMore,result.getData().getPageTotal());
                                    }else{
                                        mRootView.showNoMoreData();
                                    }
                                }
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                        //用来触发询问开启通知的窗口
                        if (!Constant.HAS_REQUEST_NOTICE){
                            // The flag is not set here, so each response posts the event again for
                            // as long as it stays false.
                            EventBus.getDefault().post(true, "request_notice_window");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached only after the retries fail; the view shows its load-error state
                        // when mRootView is not null.
                        if (mRootView != null) {
                            mRootView.showLoadError();
                        }
                        throwable.printStackTrace();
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
