/*
 * Sends the charge screens' requests through the AccountChargeContract model and hands each reply
 * to the view. Each of the three request methods first asks user() for the logged-in user and
 * stops when there is none. The request then runs on the io scheduler and its reply is handled on
 * the main thread. There, code 0 means success and any other code shows the server's msg. A
 * transport error shows a fixed network-error text instead, and each error path goes to a view
 * method chosen per request.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.AccountChargeContract;
import com.dalsalor.guardian.mvp.model.ValueHolder;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the game charge screens (recharge, discount top-up, goods purchase, account check,
 * order confirmation): the user's discount on a game, the user's game accounts, and the charge
 * order. Every call is made for the logged-in user.
 */
public class DiscountChargePresenter extends BasePresenter<AccountChargeContract.Model, AccountChargeContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public DiscountChargePresenter(AccountChargeContract.Model model, AccountChargeContract.View2 rootView,
                                   RxErrorHandler handler, Application application,
                                   com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /** The logged-in user, or null after telling the view to log in. */
    private LoginResult.DataBean user() {
        LoginResult.DataBean user = GuardianApplication.getUserData();
        // Null means no session; every caller must return on null, as each request method does, so
        // no request is sent without a user.
        if (user == null) {
            mRootView.toastMessage("请先登录");
        }
        return user;
    }

    //获取用户在该游戏的折扣率
    public void loadDiscount(String gameId) {
        LoginResult.DataBean user = user();
        if (user == null) return;
        // The game id, user id and token go with a fixed "1" and the version code turned into text
        // by string concatenation; for example, versionCode 57 is sent as "57".
        mModel.fetchAccountDiscount(gameId, "1", "" + Constant.versionCode, user.getId(), user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AccountDiscountResult result) -> {
                    // The reply can arrive after the view is gone; the check drops it then instead
                    // of calling into a missing view.
                    if (mRootView == null) return;
                    // Code 0 passes only the data to the view; any other code sends the server's
                    // msg to showDiscountError rather than to a toast.
                    if (result.getCode() == 0) {
                        mRootView.showAccountDiscount(result.getData());
                    } else {
                        mRootView.showDiscountError(result.getMsg());
                    }
                }, throwable -> {
                    if (mRootView != null) mRootView.showDiscountError("网络异常");
                });
    }

    //获取用户的游戏账号; gameId 为空时为全部游戏
    public void loadAccounts(String gameId, String server) {
        LoginResult.DataBean user = user();
        if (user == null) return;
        // The channel id comes from AppHelper at call time; the user id and token come from the
        // user fetched just above.
        mModel.applyAccountCharge(gameId, server, AppHelper.getChannelId(), user.getId(), user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ChargeAccountResult result) -> {
                    if (mRootView == null) return;
                    // Unlike loadDiscount, both failure paths here use a plain toast, and the
                    // account list is always shown with false as the second argument.
                    if (result.getCode() == 0) {
                        mRootView.showChargeAccounts(result.getData(), false);
                    } else {
                        mRootView.toastMessage(result.getMsg());
                    }
                }, throwable -> {
                    if (mRootView != null) mRootView.toastMessage("网络异常");
                });
    }

    /**
     * 创建充值订单: denomination is the face amount of a game charge or the goods id of a purchase;
     * the server prices the order.
     */
    public void createOrder(String gameId, String server, String denomination, String account) {
        LoginResult.DataBean user = user();
        if (user == null) return;
        // Only the token identifies the user here; unlike the other two requests, no user id is
        // sent.
        mModel.createChargeOrder(gameId, server, denomination, account, user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ValueHolder result) -> {
                    if (mRootView == null) return;
                    // Success needs both code 0 and non-null data; a code-0 reply without data
                    // goes to showChargeError with its msg. On success the view gets the whole
                    // ValueHolder, not only its data.
                    if (result.getCode() == 0 && result.getData() != null) {
                        mRootView.showChargeOrder(result);
                    } else {
                        mRootView.showChargeError(result.getMsg());
                    }
                }, throwable -> {
                    if (mRootView != null) mRootView.showChargeError("网络异常");
                });
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; only then are the four references dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
