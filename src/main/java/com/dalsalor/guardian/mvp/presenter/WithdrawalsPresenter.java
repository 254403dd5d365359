/*
 * Runs the withdrawal screen's three server calls and passes each outcome to the View2 view: the
 * fee rate, the account balance and the withdrawal request. Each call reads the logged-in user
 * from GuardianApplication, runs its request on the io scheduler and handles the reply on the
 * Android main thread. Code 0 counts as success, and any other code sends the server's msg to
 * showChargeError. getBalance also writes the new balance into the shared user object and its
 * saved copy. None of the three calls uses another's result.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.ChargeRateContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeRateResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the withdrawal form: the channel fee rate, the current balance and the
 * withdrawal request itself.
 */
public class WithdrawalsPresenter extends BasePresenter<ChargeRateContract.Model, ChargeRateContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * super keeps model and view as mModel and mRootView, which the three calls use; the other
     * four arguments are only stored.
     */
    public WithdrawalsPresenter(ChargeRateContract.Model model, ChargeRateContract.View2 rootView,
                                RxErrorHandler handler, Application application,
                                com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //获取提现手续费率
    public void getChargeRate() {
        // As in the other account calls, the user id stands in for the token.
        String token = GuardianApplication.isLogin() ? GuardianApplication.getUserData().getId() : "";
        // Arguments in order: user id as text, token, a fixed "1" and the version code as text.
        // Prefixing with "" turns any value into a String; a version code of 12 becomes "12".
        // RetryWithDelay(2, 0) resubscribes after an error up to two more times with no wait, so
        // the request is sent at most three times. Because retryWhen sits after subscribeOn, each
        // retry runs on io again.
        mModel.fetchChargeRate("" + AppHelper.getUserId(), token, "1", "" + Constant.versionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ChargeRateResult>() {
                    @Override
                    public void accept(ChargeRateResult result) throws Exception {
                        // Success needs both code 0 and data; a code 0 reply with null data
                        // matches neither branch, and the view is not called.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showChargeRate(result.getData().getRate());
                        } else if (result.getCode() != 0) {
                            mRootView.showChargeError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error left after the retries is only printed; this call shows no
                        // message.
                        throwable.printStackTrace();
                    }
                });
    }

    //更新余额
    public void getBalance() {
        // Nothing is requested for a guest; the view keeps a balance of 0.
        if (!GuardianApplication.isLogin()) {
            return;
        }
        String token = GuardianApplication.getUserData().getId();
        // cancelRecharge is the balance query (getAppBalance).
        mModel.cancelRecharge(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Only code 0 changes the balance; the data string is used both as the
                        // stored balance and as the value shown.
                        if (result.getCode() == 0) {
                            //更新内存中和本地保存的用户数据
                            UserDataBean user = GuardianApplication.getUserData();
                            if (user != null) {
                                user.setBalance(result.getData());
                                // The saved copy is the user's toString() under the key "user",
                                // which keeps the stored user in step with the one in memory.
                                SpUtils.putString(AppHelper.getApplication(), "user", user.toString());
                            }
                            // The view reads the balance from this string.
                            mRootView.toastMessage(result.getData());
                        } else {
                            mRootView.showChargeError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The reply can arrive after the view is gone, so the message is only
                        // shown while mRootView is set.
                        if (mRootView != null) {
                            mRootView.showChargeError("网络异常");
                        }
                    }
                });
    }

    /**
     * 申请提现
     *
     * @param amount  提现金额
     * @param account 提现账号
     * @param name    账号姓名
     * @param payPwd  支付密码
     */
    public void withdraw(String amount, String account, String name, String payPwd) {
        // A guest gets an error message and no request is made.
        if (!GuardianApplication.isLogin()) {
            mRootView.showChargeError("获取用户数据失败");
            return;
        }
        // The id is the token here too. The submit chain has no retryWhen, so the request is sent
        // once and any error goes straight to the error consumer. Amount and account are passed on
        // as the view gave them.
        String token = GuardianApplication.getUserData().getId();
        // The form has no bank fields: the pay password goes in banknum, bank name and branch are
        // empty and the holder's name is the open name.
        mModel.submitCharge(account, payPwd, "", "", name, amount, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The view reports success and opens the withdrawal records.
                            mRootView.startWaiting();
                        } else {
                            mRootView.showChargeError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showChargeError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four extra references are dropped, so the presenter
        // keeps none of them after destroy.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
