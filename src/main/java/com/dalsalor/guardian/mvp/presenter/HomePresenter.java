/*
 * Turns model Observables into calls on the home view, treating a result code of 0 as success and
 * any other code as a server-side failure. Each request method reads login state and user ids from
 * static helpers, issues one mModel request, and maps the result onto mRootView. loadHomeData
 * flattens the feed's sections into a typed HomeEntity list, caches the raw result in SpUtils and
 * may post an EventBus notice request. loadRecentGames filters paid games against local download
 * tasks read from the database. The callbacks share mRootView and application, which teardown
 * clears. Error consumers print the stack trace and show a failure state or message, except in
 * loadRecentGames, which only prints, and uploadPushToken, which does nothing.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the home screen: loads banners, the sectioned home feed, recent paid games, user
 * awards and comments, and uploads the push token. Every request runs on Schedulers.io() and
 * delivers to the main thread.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeModelContract, HomeContract.HomeView> {
    private RxErrorHandler errorHandler;
    /**
     * Used as the Context for SpUtils reads and writes and for the login Intent in loadUserAward,
     * so any method that touches it must run before onDestroy sets it to null.
     */
    private Application application;
    private com.jess.arms.integration.AppManager contextProvider;
    private com.jess.arms.http.imageloader.ImageLoader httpHandler;
    private boolean initialized = false;

    /**
     * The ImageLoader argument is kept in httpHandler and the AppManager argument in
     * contextProvider; the RxErrorHandler is kept in errorHandler.
     */
    public HomePresenter(HomeContract.HomeModelContract model, HomeContract.HomeView rootView
            , RxErrorHandler handler, Application application
            , com.jess.arms.http.imageloader.ImageLoader repository, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.httpHandler = repository;
        this.contextProvider = appManager;
    }

    /**
     * The user id from AppHelper is turned into a String by concatenation with an empty string, so
     * a numeric id is sent as its decimal text.
     */
    public void loadBanners() {
        mModel.getHomeBannerImg("" + AppHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeHeaderResult>() {
                    @Override
                    public void accept(HomeHeaderResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(HomeHeaderResult result) throws Exception {
                        // Banners and link images are checked separately on success, so either can
                        // be shown while the other is skipped when its list is empty; a non-zero
                        // code only passes the server message to showError.
                        if (result.getCode() == 0) {
                            if (result.getData().getBanner().size() > 0) {
                                mRootView.showBanners(result.getData().getBanner());
                            }

                            if (result.getData().getLinkimg().size() > 0) {
                                mRootView.showLinkImages(result.getData().getLinkimg());
                            }
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoadFailed();
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * page and pageSize are forwarded unchanged, and refresh goes both to the model and, through
     * the final parameter, to showHomeData inside the callback.
     */
    public void loadHomeData(String page, String pageSize, final boolean refresh) {
        // retryWhen(new RetryWithDelay(2, 0)) resubscribes after an upstream error up to two more
        // times with no delay, so the error consumer runs only once the retries are used up.
        mModel.getHomepageList("" + AppHelper.getUserId(), page, pageSize, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<HomeDataResult>() {

                    @Override
                    public void accept(HomeDataResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(HomeDataResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A success with null or empty data goes to showEmpty and skips both
                            // the cache write and showHomeData.
                            if (result.getData() != null && result.getData().size() > 0) {
                                String resultStr = result.toString();
                                // The whole result is cached as its toString() text under the key
                                // "home", written only when there is at least one section.
                                SpUtils.putString(application, "home", resultStr);
                                List<HomeEntity> entities = new ArrayList<>();
                                LogUtils.getInstance().e("size", result.getData().size() + "");
                                for (int i = 0; i < result.getData().size(); i++) {
                                    HomeDataResult.DataBean bean = result.getData().get(i);
                                    // A section is read from list when that is non-empty,
                                    // otherwise from list2; a section with neither is dropped and
                                    // adds nothing to the output.
                                    if (bean.getList() != null && bean.getList().size() > 0) {
                                        // Only the first item's platekey decides the type of the
                                        // whole section.
                                        String key = bean.getList().get(0).getPlatekey();
                                        // The entity starts as type 15 and keeps that type for
                                        // "banner" and for any key not named in the switch.
                                        HomeEntity entity = new HomeEntity();
                                        entity.setType(15);
                                        entity.setData(bean);
                                        switch (key) {
                                            // A "banner" section is also passed straight to
                                            // showBanner, but its type-15 entity is still added to
                                            // the list below.
                                            case "banner":
                                                mRootView.showBanner(bean.getList());
                                                break;
                                            case "newgame":
                                                entity.setType(6);
                                                break;
                                            case "mostplay":
                                                entity.setType(5);
                                                break;
                                            case "lowspend":
                                                entity.setType(9);
                                                break;
                                            // "monthbest" and "yearbest" share type 10, the same
                                            // type the list2 branch below uses.
                                            case "monthbest":
                                                entity.setType(10);
                                                break;
                                            case "yearbest":
                                                entity.setType(10);
                                                break;
                                            case "strategygame":
                                                entity.setType(11);
                                                break;
                                            case "cardgame":
                                                entity.setType(12);
                                                break;
                                            case "hottvgame":
                                                entity.setType(13);
                                                break;
                                            case "girlmost":
                                                entity.setType(8);
                                                break;
                                            case "popularnew":
                                            case "highlyspeak":
                                            case "todayopen":
                                            case "boymost":
                                            case "richcamp":
                                            case "anotherspace":
                                            case "threekingdoms":
                                            case "btgame":
                                            case "herogame":
                                            case "legendgame":
                                                entity.setType(17);
                                                break;
                                        }
                                        // Every kept section adds two entries: an empty type-15
                                        // entity with no data, then the section entity.
                                        HomeEntity entity1 = new HomeEntity();
                                        entity1.setType(15);
                                        entities.add(entity1);
                                        entities.add(entity);
                                    } else if (bean.getList2() != null && bean.getList2().size() == 2) {
                                        List<?> temp = bean.getList2().get(0);
                                        if (temp.size() > 2) {
                                            HomeEntity entity = new HomeEntity();
                                            entity.setType(15);
                                            entities.add(entity);
                                            HomeEntity entity1 = new HomeEntity();
                                            entity1.setType(10);
                                            entity1.setData(bean);
                                            entities.add(entity1);
                                        }
                                    }
                                }
                                if (mRootView != null) {
                                    mRootView.showHomeData(entities, refresh);
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView.showEmpty();
                                }
                            }
                        } else {
                            // This branch calls mRootView without the null check used in the other
                            // branches.
                            mRootView.showError(result.getMsg());
                        }
                        // The notice request is posted after both the success branch and the
                        // non-zero-code branch while Constant.HAS_REQUEST_NOTICE is false, but not
                        // when the request ends in the error consumer.
                        if (!Constant.HAS_REQUEST_NOTICE) {
                            EventBus.getDefault().post(true, "request_notice_window");
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoadFailed();
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Teardown calls super.onDestroy() first, then drops the references, so callbacks that arrive later
     * must not use application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.contextProvider = null;
        this.httpHandler = null;
        this.application = null;
    }

    /**
     * Returns with a message before any request when no user is logged in; the first argument "1"
     * and the other values go to uploadFriends2 unchanged.
     */
    public void submitComment(String subject_id, String tid, String content, List<String> images, String score, String video) {
        if (!GuardianApplication.isLogin()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // The logged-in user's id is the value sent as the token.
        String token = GuardianApplication.getUserInfo().getId();
        mModel.uploadFriends2("1", token, AppHelper.getUserId() + "", subject_id, tid, content, images, score, video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception {
                        // On success the data field, not msg, is what the user sees as the
                        // message.
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * The user info is read without checking login first, unlike submitComment.
     */
    public void loadUserAward() {
        String token = GuardianApplication.getUserInfo().getId();
        mModel.getRedPacket("" + AppHelper.getUserId(), "1", token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserAwardResult>() {
                    @Override
                    public void accept(UserAwardResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(UserAwardResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserAward(result.getData());
                        } else if (result.getMsg().equals("请先登录")) {
                            mRootView.launchActivity(new Intent(application, LoginActivity.class));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    public void loadRecentGames(String curIndex, String pageSize) {
        // "0" is sent in place of a user id when nobody is logged in.
        String token = "0";
        if (GuardianApplication.isLogin()) {
            token = GuardianApplication.getUserInfo().getId();
        }
        mModel.getRecentPayGames2(token, AppHelper.getUserId() + "", curIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RecentPayGame>() {
                    @Override
                    public void accept(RecentPayGame result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(RecentPayGame result) throws Exception {
                        if (result.getCode() == 0) {
                            List<GamesItem> order = new ArrayList<>();
                            if (result.getData() != null) {
                                // The download-task query runs inside the consumer, so it executes
                                // on the main thread after observeOn.
                                DownloadTaskManager manager = new DownloadTaskManager();
                                // Only tasks whose Status equals 1 are compared with the paid
                                // games.
                                List<DownloadTask> unCompletedTasks = manager.getQueryBuilder()
                                        .where(DownloadTaskDao.Properties.Status.eq(1))
                                        .list();
                                // With no matching tasks, every game in the response is added
                                // unfiltered.
                                if (unCompletedTasks != null && unCompletedTasks.size() > 0) {
                                    for (RecentPayGame.Order game : result.getData()) {
                                        // A game is added at most once: only when its id differs from
                                        // every unfinished task, that is when the count of differing
                                        // tasks reaches the number of tasks (at the last task).
                                        int differing = 0;
                                        for (DownloadTask task : unCompletedTasks) {
                                            // ++differing is evaluated only when the ids differ.
                                            // Example: task ids [A, B] and games [A, C]: game A
                                            // reaches differing 1 of 2 and is skipped; game C
                                            // reaches 2 at task B and is added once.
                                            if (!game.getGameid().equals(task.getPfGameId()) && ++differing == unCompletedTasks.size()) {
                                                LogUtils.d("", "j====" + game.getGameid() + "," + task.getPfGameId() + "," + game.getPfgamename());
                                                GamesItem item = new GamesItem();
                                                item.order = game;
                                                item.setType(0);
                                                order.add(item);
                                            }
                                        }
                                    }
                                } else {
                                    for (RecentPayGame.Order game : result.getData()) {
                                        LogUtils.d("", "l====" + game.getGameid() + "," + game.getPfgamename());
                                        GamesItem item = new GamesItem();
                                        item.order = game;
                                        item.setType(0);
                                        order.add(item);
                                    }
                                }
                            }
                            // The view gets both the filtered GamesItem list and the unfiltered
                            // response data, which may be null while the list is empty.
                            mRootView.showRecentGames(order, result.getData());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 上传本地保存的pushToken
     */
    public void uploadPushToken() {
        // Login here is checked through AppParamsUtils rather than GuardianApplication, and "0"
        // stands in for the app user id when logged out.
        String token = "0";
        if (AppParamsUtils.isLogin()) {
            token = AppParamsUtils.getAppUserid();
        }

        // The stored push token is read synchronously from SpUtils, defaulting to an empty string
        // when none has been saved.
        String tokenValue = SpUtils.getString(application, "pushToken", "");
        LogUtils.d(TAG, "appUserId:==" + token + ",pushToken==" + tokenValue);
        mModel.savePushToken(token, AppHelper.getUserId(), tokenValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 result) throws Exception {
                        handleResult(result);
                    }

                    // The server's answer is only logged, whatever its code; no view method is
                    // called.
                    public void handleResult(BaseResult2 result) throws Exception {
                        LogUtils.d("", "savepushtoken===========" + result.getCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                    }
                });
    }
}
