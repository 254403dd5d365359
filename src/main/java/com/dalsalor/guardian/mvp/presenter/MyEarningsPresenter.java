/*
 * Loads a user's share-earnings total and a list of earnings entries for an earnings screen. Both
 * methods validate id and user before any request, then call the model with id, a fixed "1" and
 * user. On the main thread, a code-0 reply reaches the view, and a non-zero code becomes a fixed
 * error text through showError. A failure calls onLoadFailed() if the view reference is still set.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.MyEarningsContract.MyEarningsView;
import com.dalsalor.guardian.mvp.contract.MyEarningsContract.MyEarningsView2;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyEarningsPresenter extends BasePresenter<MyEarningsView, MyEarningsView2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * The model and view go to BasePresenter as mModel and mRootView; the other arguments are only
     * stored.
     */
    public MyEarningsPresenter(MyEarningsView model, MyEarningsView2 rootView, RxErrorHandler errorHandler,
            Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 加载我的分享收益
     *
     * @param user 用户id
     */
    public void loadEarningsSummary(String id, String user) {
        // Both id and user must be non-empty; each missing one shows its own message through showMessage
        // and stops before any request.
        if (TextUtils.isEmpty(id)) {
            mRootView.showMessage("获取id失败");
            return;
        }
        if (TextUtils.isEmpty(user)) {
            mRootView.showMessage("获取用户id失败");
            return;
        }
        // The second argument is the literal "1" in both requests of this class.
        mModel.getTotalCommission(id, "1", user)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void onSuccess(ShareEarningsResult shareEarningsResult) throws Exception {
                        // Code 0 passes the whole result to the view; any other code shows a fixed
                        // text rather than the server's msg.
                        if (shareEarningsResult.getCode() == 0) {
                            mRootView.showEarnings(shareEarningsResult);
                        } else {
                            mRootView.showError("获取分享收益数据失败");
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((ShareEarningsResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        // Failures are not printed; the view learns of them only through
                        // onLoadFailed().
                        if (mRootView != null) {
                            mRootView.onLoadFailed();
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 加载我的收益列表
     *
     * @param user       用户id
     * @param isLoadMore 是否加载更多
     */
    public void loadEarningsList(String id, String user, String time, final boolean isLoadMore) {
        // This is the same validation as in loadEarningsSummary, and id is checked first: with
        // both empty, only the id message appears.
        if (TextUtils.isEmpty(id)) {
            mRootView.showMessage("获取id失败");
            return;
        }
        if (TextUtils.isEmpty(user)) {
            mRootView.showMessage("获取用户id失败");
            return;
        }
        // time and isLoadMore also go to the model; isLoadMore is handed on to the view as well.
        mModel.getCommissionList(id, "1", user, time, isLoadMore)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void onSuccess(ShareEarningsListResult shareEarningsListResult) throws Exception {
                        if (shareEarningsListResult.getCode() == 0) {
                            // A non-empty inner list is shown with isLoadMore; an empty list gives
                            // showEmpty() even when isLoadMore is true.
                            if (shareEarningsListResult.getData().getData().size() > 0) {
                                mRootView.showEarningsList(shareEarningsListResult.getData().getData(), isLoadMore);
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            // A non-zero code shows a fixed list-failure text, not the server's
                            // msg.
                            mRootView.showError("获取分享收益列表失败");
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((ShareEarningsListResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        // The view reference is checked before onLoadFailed() is called.
                        if (mRootView != null) {
                            mRootView.onLoadFailed();
                        }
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
