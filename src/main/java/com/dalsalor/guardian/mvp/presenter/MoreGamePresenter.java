/*
 * Fetches game-related data for one screen: game lists, download entries, discounts, a game
 * account, user services and platforms. Each result is handed to the view. Most methods follow one
 * pattern: call the model with ids such as AppHelper.getUserId(), work on an io thread, then on
 * the main thread pass the data on for code 0 and otherwise toast the server's msg. A network
 * failure becomes a toast or an error state. syncPlatforms also keeps a local copy through
 * PlatformManager, clearing it before the request and refilling it on success. Only
 * loadGameAccount needs a logged-in user.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView2;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MoreGamePresenter extends BasePresenter<MoreGameView, MoreGameView2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * The model and view go to BasePresenter as mModel and mRootView; the other arguments are only
     * stored, and onDestroy clears them.
     */
    public MoreGamePresenter(MoreGameView model, MoreGameView2 rootView, RxErrorHandler errorHandler,
            Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取游戏列表
     *
     * @param isLoadMore 是否加载更多
     */
    public void loadGames(final String str, String option, final boolean isLoadMore) {
        // str and option go through unchanged after the app user id, and isLoadMore is sent to the
        // model as well as later to the view.
        mModel.getHomepageMoreGames("" + AppHelper.getUserId(), str, option, isLoadMore)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    // As in every raw consumer here, accept casts the Object to the expected
                    // result type and delegates to this method.
                    public void onSuccess(MoreGameResult searchGameResult) throws Exception {
                        // On code 0, a non-empty inner list goes to the view along with the whole
                        // data wrapper rather than just the list; an empty list shows the empty
                        // state.
                        if (searchGameResult.getCode() == 0) {
                            // 执行返回操作
                            if (searchGameResult.getData().getData().size() > 0) {
                                mRootView.showGames(searchGameResult.getData(), isLoadMore);
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            // Server-side failure shows the server's own message, while a network
                            // failure below calls showLoadError() instead of a text.
                            mRootView.toastMessage(searchGameResult.getMsg());
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((MoreGameResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoadError();
                        }
                        // The view is updated before the trace is printed.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 获取游戏下载列表
     */
    public void loadDownloads(String p, String g) {
        // p and g go through unchanged after the app user id, and the fourth model argument is
        // fixed at true.
        mModel.getDownloadInfo2("" + AppHelper.getUserId(), p, g, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void onSuccess(DownloadInfoResult downloadInfoResult) throws Exception {
                        if (downloadInfoResult.getCode() == 0) {
                            List<DownloadInfoResult.DownloadInfo> downloads =
                                    downloadInfoResult.getData();
                            List<DownloadInfoResult.DownloadInfo> downloadList =
                                    new ArrayList<>();
                            // Copies into a new list only the entries whose status is not 0,
                            // keeping their order; for example, statuses [0, 2, 1, 0] leave two
                            // entries, with statuses 2 and 1.
                            for (int i = 0; i < downloads.size(); i++) {
                                if (downloads.get(i).getStatus() != 0) {
                                    // 只保留状态不为0的下载项
                                    downloadList.add(downloads.get(i));
                                }
                            }
                            // The filtered list may be empty and is still passed on; there is no
                            // empty-state branch here.
                            mRootView.showDownloadInfo(downloadList);
                        } else {
                            // A non-zero code shows the server's own msg text.
                            mRootView.toastMessage(downloadInfoResult.getMsg());
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((DownloadInfoResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view reference is checked before the fixed network-error toast.
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 获取游戏的折扣列表信息
     */
    public void loadDiscount(final String userID, String p) {
        // userID is final but is used only here, in the request: the app user id comes first, then
        // userID, then p.
        mModel.getDiscountInfo2("" + AppHelper.getUserId(), userID, p)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void onSuccess(DiscountResult discountResult) throws Exception {
                        // Code 0 passes the data straight to the view with no empty or null check.
                        if (discountResult.getCode() == 0) {
                            // 执行返回操作
                            mRootView.showDiscounts(discountResult.getData());
                        } else {
                            mRootView.toastMessage(discountResult.getMsg());
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((DiscountResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 获取用户账号
     */
    public void loadGameAccount(String g, String r) {
        // This is the only method in this class that requires a login; the logged-out branch stops
        // after the toast and sends nothing.
        if (!GuardianApplication.isLogin()) {
            // 没有登录，提示先登录
            mRootView.toastMessage("请先登录");
        } else {
            String userID = GuardianApplication.getUserData().getId();
            // The arguments go in the order userID, r, g, which is the reverse of the parameter
            // order g, r.
            mModel.getGameAccount2(userID, r, g)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer() {
                        public void onSuccess(GameAccountResult gameAccountResult) throws Exception {
                            // On code 0, the whole result object goes to the view, not just its
                            // data.
                            if (gameAccountResult.getCode() == 0) {
                                // 执行返回操作
                                mRootView.showGameAccount(gameAccountResult);
                            } else {
                                mRootView.toastMessage(gameAccountResult.getMsg());
                            }
                        }

                        @Override
                        public void accept(Object o) throws Exception {
                            onSuccess((GameAccountResult) o);
                        }
                    }, new io.reactivex.functions.Consumer() {
                        public void onError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.toastMessage("网络异常");
                            }
                        }

                        @Override
                        public void accept(Object o) throws Exception {
                            onError((Throwable) o);
                        }
                    });
        }
    }

    /**
     * 获取用户服务信息
     */
    public void loadUserServices() {
        // Only the app user id is sent, and no login is required.
        mModel.getUserService3("" + AppHelper.getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void onSuccess(UserServiceResult userServiceResult) throws Exception {
                        if (userServiceResult.getCode() == 0) {
                            // 执行返回操作
                            mRootView.showUserService(userServiceResult.getData());
                        } else {
                            mRootView.toastMessage(userServiceResult.getMsg());
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((UserServiceResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    // Unlike most failure paths in this class, no stack trace is printed here; the
                    // failure shows only as a toast, and only while the view reference is set.
                    public void onError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 获取并且缓存平台
     */
    public void syncPlatforms() {
        // A new PlatformManager is created on each call and captured by the success consumer, so
        // the same instance both clears and refills the stored platforms.
        final PlatformManager pm = new PlatformManager();
        // The store is emptied on the calling thread before the request is even sent; if the
        // request fails or returns a non-zero code, nothing is inserted, so the store stays empty
        // until a later success.
        pm.deleteAll(); // 删除已经缓存的数据
        mModel.getPlatform2("" + AppHelper.getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void onSuccess(PlatformResult platformResult) throws Exception {
                        // On code 0, the view is updated first and the list is then inserted;
                        // because of observeOn, both steps run on the main thread.
                        if (platformResult.getCode() == 0) {
                            // No else branch: a non-zero code updates neither the view nor the
                            // store.
                            mRootView.showPlatforms(platformResult.getData());
                            // 缓存到数据库
                            pm.insertList(platformResult.getData());
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((PlatformResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        // A failure is only printed; neither the view nor the store changes.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the four stored helpers are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
