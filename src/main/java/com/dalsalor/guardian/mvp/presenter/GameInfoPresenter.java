/*
 * Drives a game detail screen by sending several independent requests through the model: game
 * detail, user service, download entries, discount, game account, follow change and share score.
 * Each request runs on the io scheduler and delivers its result on the Android main thread. A
 * response code of 0 hands the payload to a view method, and any other code shows the response's
 * message. A thrown error is reported to the view when mRootView is not null, except in
 * loadUserPhone, where it is only printed. Requests tied to the signed-in user read the id from
 * GuardianApplication. The four injected collaborators are released in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoContractModel;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The type arguments make the inherited mModel a GameInfoContractModel and mRootView a
 * GameInfoView, and every request method below works through those two.
 */
public class GameInfoPresenter extends BasePresenter<GameInfoContractModel, GameInfoView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    public GameInfoPresenter(GameInfoContractModel gameInfoContractModel,
                             GameInfoView view,
                             RxErrorHandler errorHandler,
                             Application application,
                             ImageLoader imageLoader,
                             AppManager appManager) {
        // Hands the model and view to BasePresenter, which exposes them to this class as mModel
        // and mRootView.
        super(gameInfoContractModel, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Fetches the detail for gameId and classifyGameId. It sends the AppHelper user id as text and
     * the logged-in user's id, or "0" when nobody is logged in; the trailing true goes to the
     * model as a literal.
     */
    public void loadGameDetail(String gameId, String classifyGameId) {
        // Default id for a logged-out user, so the request always carries a value in this
        // position.
        String id = "0";

        if (GuardianApplication.isLogin()) {
            id = GuardianApplication.getUserInfo().getId();
        }

        // Concatenating with an empty string turns the AppHelper user id into a String, whatever
        // its declared type.
        mModel.fetchGameDetail("" + AppHelper.getUserId(), gameId, classifyGameId, id, true)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameDetailResult>() {
                    @Override
                    public void accept(GameDetailResult result) throws Exception {
                        // Success with null data shows the empty state instead of a detail page; a
                        // nonzero code keeps the current screen and only shows the message.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                mRootView.showGameDetail(result.getData());
                            } else {
                                mRootView.showEmptyView();
                            }
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Once the retries are used up, the screen falls back to its empty state;
                        // the null check skips the view call when mRootView is null.
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showEmptyView();
                        }
                    }
                });
    }

    /**
     * Fetches the user service info for one game. TextUtils.isEmpty is true for both null and "",
     * so either returns before any request. There is no retry, so a single failure reaches the
     * error consumer.
     */
    public void loadUserService(String gameId) {

        if (TextUtils.isEmpty(gameId)){
            return;
        }

        mModel.fetchUserService(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult userServiceResult) throws Exception {
                        if (userServiceResult.getCode() == 0){
                            mRootView.showUserService(userServiceResult.getData());
                        }else {
                            mRootView.showMessage(userServiceResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView!=null){
                            // Shows a fixed network message rather than the throwable's own text.
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Loads download entries for a game, user and classify id. It is retried like the detail
     * request and passes on only the active entries.
     */
    public void loadDownloadInfo(String gameId, String userId, String classifyGameId) {

        mModel.fetchDownloadInfo(gameId, userId, classifyGameId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult downloadInfoResult) throws Exception {
                        if (downloadInfoResult.getCode() == 0) {
                            List<DownloadInfoResult.DownloadInfo> oriList = downloadInfoResult.getData();
                            List<DownloadInfoResult.DownloadInfo> newList = new ArrayList<>();
                            // Keeps each entry whose status is not 0, in its original order. For
                            // example, statuses 1, 0, 2 give a two-item list of the first and
                            // third entries, and if every status is 0 the view receives an empty
                            // list.
                            for (int i = 0; i < oriList.size(); i++) {
                                if (oriList.get(i).getStatus() != 0) {
                                    newList.add(oriList.get(i));
                                }
                            }
                            mRootView.showDownloadInfo(newList);
                        } else {
                            mRootView.showMessage(downloadInfoResult.getMsg());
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

    /**
     * Requests discount info for the AppHelper user id, converted to text, and the two game ids,
     * with no retry. A success passes the data straight to showDiscount.
     */
    public void loadDiscount(String gameId,String classifyGameId) {

        mModel.fetchDiscountInfo("" + AppHelper.getUserId(), gameId,classifyGameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showDiscount(result.getData());
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Needs a logged-in user: when logged out, it shows a login prompt and sends nothing.
     * Otherwise it sends the user id, serviceId and gameId to the model in that order, which
     * differs from this method's parameter order.
     */
    public void loadGameAccount(String gameId, String serviceId) {
        if (!GuardianApplication.isLogin()){
            mRootView.showMessage("请先登录");
            return;
        }

        String id = GuardianApplication.getUserInfo().getId();

        mModel.fetchGameAccount(id, serviceId, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameAccountResult>() {
                    @Override
                    public void accept(GameAccountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Passes the whole result, not only its data, to the view.
                            mRootView.showGameAccount(result);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Sends a follow change for the game with the user's id from GuardianApplication. Its outcome,
     * including errors, is shown as a toast rather than through showMessage.
     */
    public void loadGameNotice(String gameId,String classifyGameId) {

        mModel.changeGameFollow(classifyGameId, GuardianApplication.getUserInfo().getId(), gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // On success, a toast appears only when data is non-null, so a null
                            // payload gives no feedback.
                            if (result.getData() != null) {
                                mRootView.showToast(result.getData());
                            }
                        } else {
                            mRootView.showToast(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView!=null){
                            mRootView.showToast("网络异常");
                        }
                    }
                });
    }

    /**
     * When logged in, sends the classify game id with the user's id and phone through
     * addShareScore and forwards the data of a successful result to showUserPhoneResult. When
     * logged out, it does nothing.
     */
    public void loadUserPhone(String classifyGameID) {
        if (GuardianApplication.isLogin()){
            String id = GuardianApplication.getUserInfo().getId();
            String phone = GuardianApplication.getUserInfo().getPhone();
            mModel.addShareScore(classifyGameID,id,phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // A nonzero code triggers no view call, and the error consumer only
                            // prints, so neither outcome reaches the user.
                            if (baseResult.getCode() == 0){
                                mRootView.showUserPhoneResult(baseResult.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the four injected references are then cleared so the presenter
        // stops holding the Application and the other collaborators.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
