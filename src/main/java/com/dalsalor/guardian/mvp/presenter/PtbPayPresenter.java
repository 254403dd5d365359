/*
 * Presenter for a recharge screen that asks the server for payment data in three ways and
 * refreshes the account balance. Each request takes the current user's id from GuardianApplication
 * as its token and runs the model call on the RxJava IO scheduler. The result is handled on the
 * main thread, where each anonymous consumer delegates to its own handleResult or handleError
 * helper. Success hands an order, payment data or a web-page Intent to the view, and the balance
 * refresh also writes the new balance into the stored user. Errors print a stack trace and show a
 * fixed network-error text.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.PtbPayContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PtbPayPresenter extends BasePresenter<PtbPayContract.IPtbPayModel,PtbPayContract.PtbPayContractModel> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    /**
     * Supplies the current activity that requestWebPay uses as the Intent's context.
     */
    private com.jess.arms.integration.AppManager appManager;

    public PtbPayPresenter(PtbPayContract.IPtbPayModel model, PtbPayContract.PtbPayContractModel rootView,
                        RxErrorHandler handler, Application application,
                        com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //支付之前 获取订单号
    public void requestPayOrder(String money){
        // The user id is sent as the token, so GuardianApplication.getUserData() must be non-null
        // here, or getId() throws before any request is built.
        String token = GuardianApplication.getUserData().getId();
        // Every recharge call in this class passes the literal "0" as its first argument; money is
        // passed through as given.
        mModel.recharge("0",token,money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Delegates to the named helper below, so the branch logic sits in one
                        // method of the anonymous class.
                        handleResult(baseResult);
                    }
                    public void handleResult(BaseResult baseResult) throws Exception{
                        // On code 0, showPayOrder receives the data string; on any other code,
                        // that same data field (not getMsg()) is what showMessage displays.
                        if(baseResult.getCode() == 0){
                            mRootView.showPayOrder(baseResult.getData());
                        }else{
                            mRootView.showMessage(baseResult.getData());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable throwable){
                        // Prints the stack trace, then reports "网络异常" (network error) only if a
                        // view is still attached.
                        throwable.printStackTrace();
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    //微信支付之前  获取订单号
    public void requestWechatPay(String money){
        // Uses the same token source and the same non-null user precondition as requestPayOrder.
        String token = GuardianApplication.getUserData().getId();
        mModel.rechargeWechat("0",token,money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WechatResult>() {
                               @Override
                               public void accept(WechatResult result) throws Exception {
                                   handleResult(result);
                               }
                               public void handleResult(WechatResult result) throws Exception{
                                   // Any nonzero code shows the fixed network-error text instead
                                   // of a server message.
                                   if(result.getCode() == 0){
                                       mRootView.showWechatPay(result.getData());
                                   }else{
                                       mRootView.showMessage("网络异常");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable);
                            }
                            public void handleError(Throwable throwable){
                                throwable.printStackTrace();
                                if(mRootView != null){
                                mRootView.showMessage("网络异常");
                            }
                        }
                });
    }

    //网页支付
    public void requestWebPay(String money){
        String token = GuardianApplication.getUserData().getId();
        // Returns a BaseResult whose data is used below as the page URL.
        mModel.rechargeWechatWap("0",token,money)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseResult>() {
                @Override
                public void accept(BaseResult result) throws Exception {
                    handleResult(result);
                }
                public void handleResult(BaseResult result) throws Exception{
                    // Both conditions are needed: code 0 with null data, for example, shows the
                    // network-error text instead of building a page Intent.
                    if(result.getCode() == 0 && result.getData()!= null){
                        // The intent is built on the object from appManager.getCurrentActivity(), so appManager
                        // must not have been cleared by onDestroy when this result arrives.
                        Intent intent = new Intent(appManager.getCurrentActivity() , WebFullActivity.class);
                        // The URL is put under the extra key "url", and the finished Intent is
                        // handed to showWebPage.
                        intent.putExtra("url",result.getData());
                        mRootView.showWebPage(intent);
                    }else{
                        mRootView.showMessage("网络异常");
                    }
                }
            },  new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }
                public void handleError(Throwable throwable){
                    throwable.printStackTrace();
                    if(mRootView != null){
                        mRootView.showMessage("网络异常");
                    }
                }
            });
    }


    //更新余额
    public void refreshBalance(){
        String token = GuardianApplication.getUserData().getId();
        // Only the user id goes to the model; the balance comes back as the result's data.
        mModel.getAppBalance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult result) throws Exception {
                                   handleResult(result);
                               }
                               public void handleResult(BaseResult result) throws Exception{
                                   if(result.getCode() == 0){
                                       // The user is looked up again when the result arrives; if
                                       // it is null, the stored user is left alone but the balance
                                       // is still shown.
                                       UserDataBean user = GuardianApplication.getUserData();
                                       //更新内存中和本地保存的用户数据
                                       if(user!=null){
                                          // The in-memory balance is set first and user.toString()
                                          // is then written under the "user" key through SpUtils,
                                          // so the saved copy carries the new balance.
                                          user.setBalance(result.getData());
                                          SpUtils.putString(AppHelper.getApplication(),"user",user.toString());
                                       }
                                       // This runs whether or not a user was found, since it sits
                                       // outside the null check.
                                       mRootView.showBalance(result.getData());
                                   }else{
                                       // On failure this handler shows the server's getMsg(),
                                       // unlike the requestWechatPay and requestWebPay handlers,
                                       // which show fixed text.
                                       mRootView.showMessage(result.getMsg());
                                   }
                               }
                           },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }
                        public void handleError(Throwable throwable){
                            throwable.printStackTrace();
                            if(mRootView != null){
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
    }


    @Override
    public void onDestroy() {
        // Runs base cleanup, then releases the four helper references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
