/*
 * Loads a user's order history one page at a time, and separately loads customer-service details.
 * loadOrderHistory checks the user id, passes the page index, payment source and load-more flag to
 * getChargeList, runs the call on an IO thread and observes the result on the main thread. A
 * non-empty page goes to showOrderList, an empty one goes to showEmpty, and server or network
 * failures show a message and then call onLoadFailed. loadUserService asks for service details
 * only when an id is given, and passes them to showUserService.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderHistoryPresenter extends BasePresenter<OrderHistoryContract.IOrderHistoryModel, OrderHistoryContract.OrderHistoryContractModel> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public OrderHistoryPresenter( OrderHistoryContract.IOrderHistoryModel model,
                                  OrderHistoryContract.OrderHistoryContractModel view,
                                  RxErrorHandler errorHandler,
                                  Application application,
                                  com.jess.arms.http.imageloader.ImageLoader repositoryManager,
                                  com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.appManager = appManager;
    }

    /**
     * 获取订单历史订单数据
     *
     * @param uId 用户id
     * @param pageIndex 页码
     * @param paySource 支付方式
     */
    public void loadOrderHistory(String uId,int pageIndex,String paySource,boolean isLoadMore){
        // An empty or null uId stops the call with an error message, but onLoadFailed is not
        // called on this path.
        if(TextUtils.isEmpty(uId)){
            mRootView.showError("获取用户数据失败");
            return;
        }
        // pageIndex and isLoadMore go to the model unchanged. isLoadMore is also passed to
        // showOrderList, so the view receives the same flag.
        mModel
                .getChargeList(uId,pageIndex,paySource,isLoadMore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderHistoryResult>() {
                    @Override
                    public void accept(OrderHistoryResult orderHistoryResult) throws Exception {
                        if(orderHistoryResult.getCode() == 0){
                            // Zero rows always give showEmpty, even on a load-more page. For
                            // example, page 3 coming back with no rows still calls showEmpty.
                            if(orderHistoryResult.getData().getData().size() > 0){
                                mRootView.showOrderList(orderHistoryResult.getData().getData(), isLoadMore);
                            }else{
                                mRootView.showEmpty();
                            }
                        }else{
                            // Server failures and network failures both call showError first and
                            // then onLoadFailed, in that order.
                            mRootView.showError("获取订单记录失败");
                            mRootView.onLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null){
                            mRootView.showError("网络异常");
                            mRootView.onLoadFailed();
                        }
                    }
                });
    }

    /**
     * 获取客服信息
     *
     * @param userId 用户id
     */
    public void loadUserService(String userId){
        // An empty or null userId makes this method do nothing: no request is made and no message
        // is shown.
        if(!TextUtils.isEmpty(userId)){
            mModel
                    .getUserService(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult userServiceResult) throws Exception {
                            if(userServiceResult.getCode() == 0){
                                // On code 0, getData() is passed to the view as it is, without a
                                // null check.
                                mRootView.showUserService(userServiceResult.getData());
                            }else{
                                mRootView.showError("获取客服信息失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network failure shows a generic message, but only if the view is
                            // still set.
                            if(mRootView != null){
                                mRootView.showError("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * The base teardown runs first, and then the injected helpers are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
