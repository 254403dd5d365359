/*
 * Presenter behind the game category screens. Each public method starts one model request on an io
 * thread and handles the reply on the Android main thread. A code of 0 means success; any other
 * code usually shows the server's msg. Some calls add the logged-in user id from
 * GuardianApplication, and others send AppHelper.getUserId() converted to a string.
 * syncPlatforms() also replaces the platform table in the local database through PlatformManager.
 * Methods share no state besides the injected model and view, so they can be called in any order.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the game category (classify) screens: categories, platforms (cached), platform
 * games, downloads, discounts, customer service, game accounts, game actions and game records.
 * It follows MoreGamePresenter; the channel id from AppHelper.getUserId() is sent as the cid.
 */
public class ClassifyPresenter extends BasePresenter<PlatformGameContract.Model, PlatformGameContract.View2> {
    /**
     * Kept only for release in onDestroy(); no method here reads these fields.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ClassifyPresenter(PlatformGameContract.Model model, PlatformGameContract.View2 rootView, RxErrorHandler errorHandler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取游戏分类
     */
    public void loadCategories() {
        // RetryWithDelay(2, 0) re-subscribes up to 2 more times with no pause, so one failing
        // fetch is tried at most 3 times before the error consumer runs.
        mModel.fetchCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CategoryResult>() {
                    @Override
                    public void accept(CategoryResult result) throws Exception {
                        if (result.getCode() == 0) {
                            List<CategoryResult.DataBean> categories = result.getData();
                            // A null data list is replaced by an empty one, so showCategories
                            // always receives a non-null list.
                            mRootView.showCategories(categories != null ? categories : new ArrayList<CategoryResult.DataBean>());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取并且缓存平台. The cached platforms are replaced only when a new list arrives.
     */
    public void syncPlatforms() {
        // Unlike the other fetches there is no retry, and errors are not shown to the user.
        mModel.fetchPlatformList("" + AppHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult result) throws Exception {
                        // Both conditions must hold. With code 0 but null data, nothing is shown
                        // and the cache is left alone.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showPlatforms(result.getData());
                            // 缓存到数据库
                            PlatformManager pm = new PlatformManager();
                            // Deleting before inserting leaves the table holding only the new list
                            // rather than old and new rows mixed together. This database work runs
                            // in the main-thread consumer.
                            pm.deleteAll();
                            pm.insertList(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed sync is only printed; the cached list stays as it was.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 获取平台游戏列表: one page of the category type after the game gameId ("" for the first page);
     * the reply says whether another page follows. An empty page only ends the load.
     */
    public void loadPlatformGames(String type, String gameId, boolean isRefresh) {
        // Logged-out users send an empty user id instead of skipping the request.
        String userId = "";
        if (GuardianApplication.isLogin()) {
            userId = GuardianApplication.getUserData().getId();
        }
        // The app's versionCode is sent as a string alongside the type, the paging gameId and the
        // refresh flag, and failures are retried as in loadCategories.
        mModel.fetchPlatformGames(userId, type, "" + Constant.versionCode, gameId, isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PlatformGameResult>() {
                    @Override
                    public void accept(PlatformGameResult result) throws Exception {
                        if (result.getCode() == 0) {
                            List<PlatformGameResult.PlatformData.GameMessage> games =
                                    result.getData() != null ? result.getData().getData() : null;
                            // An empty or missing page skips showPlatformGames, but onComplete()
                            // below still runs, so the view always leaves its loading state on
                            // code 0. For example, 0 games with code 0 leads to onComplete only.
                            if (games != null && games.size() > 0) {
                                mRootView.showPlatformGames(games, result.getData().isMore());
                            }
                            mRootView.onComplete();
                        } else {
                            // On a non-zero code onComplete() is not called; the view gets
                            // showGameError instead, as it does for a thrown error below.
                            mRootView.showGameError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showGameError("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取游戏下载列表; only entries whose status is not 0 reach the view.
     */
    public void loadDownloadList(String gameId, String platformId) {
        // The last argument is always true here; the reply is filtered below before it reaches the
        // view.
        mModel.fetchDownloadList("" + AppHelper.getUserId(), gameId, platformId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Example: entries with statuses 0, 1 and 2 yield a list of two. Null
                            // data yields an empty list, so showDownloadList always gets a list.
                            List<DownloadInfoResult.DownloadInfo> downloads = new ArrayList<>();
                            if (result.getData() != null) {
                                for (DownloadInfoResult.DownloadInfo info : result.getData()) {
                                    // 只保留状态不为0的下载项
                                    if (info.getStatus() != 0) {
                                        downloads.add(info);
                                    }
                                }
                            }
                            mRootView.showDownloadList(downloads);
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取游戏的折扣列表信息
     */
    public void loadDiscounts(String gameId, String platformId) {
        // No retry is used here, and result.getData() is passed through unchanged, so the view
        // must accept a null discount list.
        mModel.fetchGameDiscounts("" + AppHelper.getUserId(), gameId, platformId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showDiscounts(result.getData());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取客服信息
     */
    public void loadUserService() {
        // Same flow as loadDiscounts, but the error consumer does not print the stack trace.
        mModel.fetchUserService("" + AppHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserService(result.getData());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取用户游戏账号; a logged-out user only gets a "please log in" message.
     */
    public void loadGameAccount(String gameId, String id) {
        // Checked before getUserData() is used, because the user id comes from the logged-in user
        // data.
        if (!GuardianApplication.isLogin()) {
            // 没有登录，提示先登录
            mRootView.toastMessage("请先登录");
            return;
        }
        String userId = GuardianApplication.getUserData().getId();
        mModel.fetchGameAccount(userId, gameId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameAccountResult>() {
                    @Override
                    public void accept(GameAccountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The whole result object goes to the view, not just its data.
                            mRootView.showGameAccount(result);
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Submits an action on a game for the logged-in user. The view's waiting state is ended on
     * every outcome.
     */
    public void submitGameAction(String gameId, String status) {
        // Same login guard as loadGameAccount; when it fails, no request is made and stopWaiting()
        // is not called.
        if (!GuardianApplication.isLogin()) {
            mRootView.toastMessage("请先登录");
            return;
        }
        String userId = GuardianApplication.getUserData().getId();
        mModel.submitGameAction(userId, gameId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Called before the code check, so the waiting state ends for both success
                        // and server-side failure.
                        mRootView.stopWaiting();
                        if (result.getCode() == 0) {
                            mRootView.showActionResult(result);
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.stopWaiting();
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Sends a game record update in the background; the view is not told about the outcome.
     */
    public void updateGameRecord(String type, String gameId, String sort, String page) {
        // These four values are passed through as given, with no user id and no login check.
        mModel.updateGameRecord(type, gameId, sort, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Only a non-zero code is logged; success produces no output at all.
                        if (result.getCode() != 0) {
                            LogUtils.e("ClassifyPresenter", "updateGameRecord: " + result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four framework references are dropped so this
        // presenter no longer holds them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
