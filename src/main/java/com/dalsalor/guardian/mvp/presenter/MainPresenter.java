/*
 * Drives the main screen: each public method issues one request and hands the reply to the view.
 * Most requests go through the model, are subscribed on the io scheduler and are observed on the
 * Android main thread, and their raw Consumers cast the Object they receive. openRecentGamePay
 * instead goes through RequestCenter with a listener. Requests that need the bound user read its
 * id, and sometimes its phone, from GuardianApplication.getUserData(). Some of them redirect or
 * skip when the user is logged out, and others send empty strings. The short methods at the end
 * only forward to these requests.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.mvp.contract.MainContract.MainContractView;
import com.dalsalor.guardian.mvp.contract.MainContract.MainView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LimitPackageResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayRecentResult;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.pay.PayActivity;
import com.dalsalor.pay.check.CheckGameActivity;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContractView, MainView> {

    /**
     * shareLink() reads the current Activity from this field for its login Intent; onDestroy()
     * sets it to null.
     */
    private com.jess.arms.integration.AppManager cacheManager;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private Application application;

    public MainPresenter(MainContractView mainContractView, MainView mainView, Application application, com.jess.arms.http.imageloader.ImageLoader repositoryManager, com.jess.arms.integration.AppManager cacheManager) {
        // BasePresenter receives the model and the view and supplies the mModel and mRootView used
        // throughout.
        super(mainContractView, mainView);
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.cacheManager = cacheManager;
    }

    /**
     * 检查app更新
     */
    public void checkVersion(final int type) {
        // The "1" argument is a fixed value that most requests here also send. type comes from the
        // caller; initChannel derives it from a channel string.
        mModel.getVersionInfo2(AppHelper.getUserId() + "", "1", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The value is cast from Object because the Consumer is raw. In RxJava 2,
                        // an exception thrown here is routed to the error consumer below, which
                        // only prints it.
                        handleVersionResult((VersionResult) o);
                    }

                    public void handleVersionResult(VersionResult result) throws Exception {
                        // A non-zero code shows the server message. Code 0 with null data does
                        // nothing, so the update dialog opens only for a successful reply that
                        // carries data.
                        if (result.getCode() != 0) {
                            mRootView.showError(result.getMsg());
                        } else if (result.getData() != null) {
                            mRootView.showUpdateDialog(result);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 获取最新通知
     */
    public void loadNotice() {
        mModel.getNewestNotice2(AppHelper.getUserId() + "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleNoticeResult((NewNotice) o);
                    }

                    public void handleNoticeResult(NewNotice result) throws Exception {
                        // getData() goes to the view unchecked on code 0. Every other code,
                        // whatever its cause, leads to the first-open tips.
                        if (result.getCode() == 0) {
                            mRootView.handleNotice(result.getData());
                        } else {
                            //无通知
                            mRootView.showFirstOpenTips();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 获取支付类型
     */
    public void loadPayTypes() {
        // Integer.parseInt runs while the request is being built, on the calling thread. A channel
        // id that is not a decimal integer therefore throws NumberFormatException from this method
        // instead of reaching the error consumer.
        mModel.initPayType2(AppHelper.getUserId() + "", "1", Integer.parseInt(ChannelUtils.getChannelId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePayTypeResult((PayTypeResult) o);
                    }

                    public void handlePayTypeResult(PayTypeResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                // The pay types are stored in static fields on Constant, so every
                                // reader in the process shares them. When the reply fails, has a
                                // non-zero code or has no data, the fields keep their earlier
                                // values.
                                Constant.WECHAT_TYPE = result.getData().getWechat();
                                Constant.ALIPAY_TYPE = result.getData().getAlipay();
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 分享链接
     */
    public void shareLink() {
        // Without a logged-in state the user is sent to login instead. cacheManager.getCurrentActivity() supplies
        // the Intent's context, and the view starts the Activity.
        if (!GuardianApplication.isLogin()) {
            Intent intent = new Intent(cacheManager.getCurrentActivity(), LoginActivity.class);
            mRootView.launchActivity(intent);
            return;
        }
        // getUserData() is reached only after isLogin() returned true above.
        String bindUserId = GuardianApplication.getUserData().getId();
        // The bound user id is sent along with the app's user id and two fixed "1" values.
        mModel.getShareLink3(AppHelper.getUserId() + "", "1", bindUserId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleShareLinkResult((BaseResult) o);
                    }

                    public void handleShareLinkResult(BaseResult result) throws Exception {
                        // Code 0 without data shows nothing. Any non-zero code shows the fixed
                        // fetching message instead of the server's message.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                mRootView.showSharePopup(result);
                            }
                        } else {
                            mRootView.showMessage("正在获取分享链接");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                        if (mRootView != null) {
                            // Only shareLink and submitReport report a failure to the user; the
                            // other requests here only print it.
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取用户服务
     */
    public void loadUserService() {
        mModel.getUserService2(AppHelper.getUserId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleUserServiceResult((UserServiceResult) o);
                    }

                    public void handleUserServiceResult(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserData(result.getData());
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 检测绑定关系
     */
    public void checkBindStatus() {
        // Unlike shareLink, there is no isLogin() check before getUserData() is used here.
        String bindUserId = GuardianApplication.getUserData().getId();
        // The app's user id and the bound user's id are both sent, and the answer only toggles the
        // message point.
        mModel.getMessageStatus2(AppHelper.getUserId() + "", "1", bindUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleBindStatusResult((BaseResult) o);
                    }

                    public void handleBindStatusResult(BaseResult result) throws Exception {
                        // Code 0 shows the message point and any other code hides it. A failed
                        // request changes nothing, because its error consumer only prints.
                        if (result.getCode() == 0) {
                            mRootView.setMessagePointVisible(true);
                        } else {
                            mRootView.setMessagePointVisible(false);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 提交举报问题
     *
     * @param reportType----问题类型
     * @param reportContent---举报内容
     */
    public void submitReport(String reportType, String reportContent) {
        // Unlike shareLink, a logged-out user still submits the report, with an empty bound id.
        String bindUserId = GuardianApplication.isLogin() ? GuardianApplication.getUserData().getId() : "";
        mModel.uploadLocation2(AppHelper.getUserId() + "", "1", bindUserId, reportType, reportContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleReportResult((BaseResult) o);
                    }

                    public void handleReportResult(BaseResult result) throws Exception {
                        // The reply is only logged. The view is told nothing on success and sees
                        // only the network message on failure.
                        LogUtils.d("", "result==" + result.getMsg());
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // When the user is logged out, no request is made and the forum point stays as it was.
        if (GuardianApplication.isLogin()) {
            mModel.getForumReadRecord2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleUserInfoResult((BaseResult) o);
                        }

                        public void handleUserInfoResult(BaseResult result) throws Exception {
                            // The view is updated only for code 0 and only while it is still
                            // attached; getData() is passed on as it is.
                            if (result.getCode() == 0 && mRootView != null) {
                                mRootView.setForumPointVisible(result.getData());
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable e) throws Exception {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 同步用户数据
     */
    public void syncUser() {
        if (GuardianApplication.isLogin()) {
            mModel.changeForumReadRecord2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleSyncResult((BaseResult) o);
                        }

                        // The reply is ignored. Only a failure has any effect, and it is printed.
                        public void handleSyncResult(BaseResult result) throws Exception {
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable e) throws Exception {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 询问小号
     */
    public void queryAccount(String pfGameId) {
        // The share reward is claimed with the game id, bind id and phone; loadPayTypes sends a
        // different request (initPayType2) whose result has a different type.
        if (GuardianApplication.isLogin()) {
            // The id and the phone come from the same user data, read only after isLogin() is
            // true. A logged-out user sends nothing.
            String bindUserId = GuardianApplication.getUserData().getId();
            String phone = GuardianApplication.getUserData().getPhone();
            mModel.shareScoreAdd3(pfGameId, bindUserId, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleAccountResult((BaseResult) o);
                        }

                        public void handleAccountResult(BaseResult result) throws Exception {
                            // Only code 0 reaches the view; other codes are dropped silently.
                            if (result.getCode() == 0) {
                                mRootView.showInfo(result.getData());
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable e) throws Exception {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 获取限免礼包
     */
    public void loadLimitPackages(String type) {
        // The empty defaults let a logged-out user still send the request.
        String bindUserId = "";
        String phone = "";
        if (GuardianApplication.isLogin()) {
            bindUserId = GuardianApplication.getUserData().getId();
            phone = GuardianApplication.getUserData().getPhone();
        }
        // The arguments come in a different order from the other calls: bound id and phone first,
        // the caller's type third, the fixed "1" fourth and the app's user id last.
        mModel.getLimitPackage2(bindUserId, phone, type, "1", AppHelper.getUserId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLimitPackagesResult((LimitPackageResult) o);
                    }

                    public void handleLimitPackagesResult(LimitPackageResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The data of a code-0 reply goes to onAssistiveAppsDetected. Other
                            // codes, and failures, leave the view untouched.
                            mRootView.onAssistiveAppsDetected(result.getData());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the three references kept by the constructor are
        // cleared.
        super.onDestroy();
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }

    //最近游戏充值
    public void openRecentGamePay() {
        // The READ_PHONE_STATE grant is checked against the application context each time the
        // method is called. Without the grant, an empty string is sent in place of
        // AppParamsUtils.getIMEI(). PayRecentResult.class is passed last, and onSuccess casts the
        // response to that type.
        RequestCenter.getRecentGamesForPay("1", "1", ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ? AppParamsUtils.getIMEI() : "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                handleRecentGames((PayRecentResult) responseObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                // On failure the plain pay screen opens with the default extras. mRootView is cast
                // to Activity to act as the Intent's context, so the view has to be an Activity.
                if (mRootView != null) {//goToPay
                    Intent intent = new Intent();
                    intent.setClass(((Activity) mRootView), PayActivity.class);
                    //充值来源dot上报
                    intent.putExtra("dot_from_tag", "1");
                    //充值入口上报
                    intent.putExtra("chargeFrom", 1);
                    //是否从验数页跳转过来
                    intent.putExtra("isFromCheckPage", false);
                    mRootView.launchActivity(intent);
                }
            }

            private void handleRecentGames(PayRecentResult data) {
                if (mRootView != null) {
                    // Only the first record decides. For example, a code-0 reply with data [{type
                    // 2}, {type 1}] opens CheckGameActivity filled from the first entry. [{type
                    // 1}], an empty list, null data or any non-zero code falls back to
                    // PayActivity.
                    if (data.getCode() == 0
                            && data.getData() != null
                            && data.getData().size() > 0
                            && data.getData().get(0).getType() == 2) {
                        Intent intent = new Intent();
                        //充值来源dot上报
                        intent.putExtra("dot_from_tag", "1");
                        //充值入口上报
                        intent.putExtra("chargeFrom", 1);
                        //是否从验数页跳转过来
                        intent.putExtra("isFromCheckPage", false);
                        intent.setClass(((Activity) mRootView), CheckGameActivity.class);
                        intent.putExtra("gameIcon", data.getData().get(0).getGameicon());
                        intent.putExtra("gameName", data.getData().get(0).getPfgamename());
                        // Numeric ids are put as String extras through concatenation with "", so
                        // the receiving screen reads them as strings.
                        intent.putExtra("platformId", data.getData().get(0).getPlatformid() + "");
                        intent.putExtra("gameId", data.getData().get(0).getGameid() + "");
                        intent.putExtra("gameAccound", data.getData().get(0).getAccount());

                        intent.putExtra("input_account", data.getData().get(0).getInput_account());
                        intent.putExtra("channel", data.getData().get(0).getChannel());
                        intent.putExtra("channelname", data.getData().get(0).getChannelname());
                        intent.putExtra("goodsid", data.getData().get(0).getGoodsid() + "");
                        intent.putExtra("qq", data.getData().get(0).getQq());
                        intent.putExtra("rolename", data.getData().get(0).getRolename());
                        intent.putExtra("user_remark", data.getData().get(0).getUser_remark());
                        intent.putExtra("server", data.getData().get(0).getServer());
                        intent.putExtra("platformName", data.getData().get(0).getPlatformname());

                        intent.putExtra("platformicon", data.getData().get(0).getPlatformicon());
                        mRootView.launchActivity(intent);
                    } else {
                        if (mRootView != null) {
                            Intent intent = new Intent();
                            intent.setClass(((Activity) mRootView), PayActivity.class);
                            //充值来源dot上报
                            intent.putExtra("dot_from_tag", "1");
                            //充值入口上报
                            intent.putExtra("chargeFrom", 1);
                            //是否从验数页跳转过来
                            intent.putExtra("isFromCheckPage", false);

                            // The extras match the failure path, so PayActivity starts the same
                            // way whether the lookup failed or found no record of type 2.
                            mRootView.launchActivity(intent);
                        }
                    }
                }
            }
        }, PayRecentResult.class);
    }

    // MainActivity calls these under its own names; each runs the request above that it names.

    /** Version check; the channel is the check's type (0 when it is not a number). */
    public void initChannel(String channel) {
        // Only an all-digit string is parsed. For example, "12" gives type 12, while "a1", "",
        // "-3" or null give 0. A digit string beyond int range, such as "99999999999", still
        // matches and makes parseInt throw NumberFormatException.
        checkVersion(channel != null && channel.matches("\\d+") ? Integer.parseInt(channel) : 0);
    }

    public void loadConfig() {
        // The channel-id parsing in loadPayTypes applies here as well.
        loadPayTypes();
    }

    /** The channel's limited packages (apps that must not run beside this one). */
    public void bindChannel(String channel) {
        // The channel string is forwarded unchanged as the request's type argument.
        loadLimitPackages(channel);
    }

    public void getUserService() {
        loadUserService();
    }

    public void checkRecharge() {
        // This path uses RequestCenter and a listener instead of the model and RxJava.
        openRecentGamePay();
    }

    public void getShareLink() {
        shareLink();
    }

    public void requestNotice() {
        loadNotice();
    }

    public void clearForumMessage() {
        // syncUser sends its request only while the user is logged in and ignores the reply.
        syncUser();
    }

    public void checkNewMessage() {
        // Sets the message point from the reply code of checkBindStatus.
        checkBindStatus();
    }

    public void refreshStatus() {
        // Does nothing while the user is logged out, because loadUserInfo checks isLogin() first.
        loadUserInfo();
    }
}
