/*
 * Drives a welfare application screen: it looks up charge accounts, validates the welfare amount,
 * checks existing applications, loads welfare details and submits applications. Each request goes
 * through the model on the io scheduler and is observed on the main thread, with results routed to
 * matching show methods on the view. Two ids travel with most requests: AppHelper.getUserId() and
 * an app user id. loadChargeAccount and loadWelfareDetail take the app user id from
 * AppParamsUtils, falling back to "0" when logged out. submitRebate and checkApplyInfo read it
 * from GuardianApplication's stored user data instead.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.WelfareCheckContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CommitRebatePresenter extends BasePresenter<WelfareCheckContract.Model, WelfareCheckContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public CommitRebatePresenter(WelfareCheckContract.Model model, WelfareCheckContract.View2 view,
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

    // Releases the injected references when the presenter is torn down
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }

    /**
     * The whole ChargeAccountResult goes to the view without its code being inspected, and
     * failures are only printed.
     */
    public void loadChargeAccount(String game_account) {

        // Logged-out users send "0" as the app user id, while a logged-in user sends the stored id
        // from AppParamsUtils.
        String appUserid = "0";
        if (AppParamsUtils.isLogin()) {
            appUserid = AppParamsUtils.getAppUserid();
        }
        mModel.fetchChargeAccount(game_account, AppHelper.getUserId(), appUserid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChargeAccountResult>() {
                    @Override
                    public void accept(ChargeAccountResult result) throws Exception {
                        mRootView.showChargeAccount(result);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Only welfId, phoneNum and playName reach the model, and cid, gid and server are accepted but
     * not forwarded. The view is updated only when the code is 0 and data is present. Other
     * replies and failures leave it as it was.
     */
    public void checkWelfareAmount(int cid, int gid, String phoneNum, String playName, int welfId, String server) {

        mModel.fetchWelfareValidate(welfId, AppHelper.getUserId(), phoneNum, playName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WelfareValidateAmountResult>() {
                    @Override
                    public void accept(WelfareValidateAmountResult welfareValidateAmountResult) throws Exception {
                        if (welfareValidateAmountResult.getCode() == 0 && welfareValidateAmountResult.getData() != null){
                            mRootView.showWelfareAmount(welfareValidateAmountResult.getData());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * The whole body sits inside the login check, so for a logged-out user the method returns
     * without a request or a message.
     */
    public void submitRebate(int subsidy_id, int gameId, int activityType, String appUrl, String phoneNum,
                             String playerName, String playerRemarks, String server, String joinActivity, int isApplyAgain,
                             boolean isApplySrc) {
        if (GuardianApplication.isLogin()) {

            // Checks run in a fixed order and stop at the first failure, so a form missing both
            // the account and the server reports only the account message. A zero id is treated as
            // missing.
            if (subsidy_id == 0){
                mRootView.showMessage("获取福利id异常,请重新进入该页面");
                return;
            }

            if (gameId == 0){
                mRootView.showMessage("获取游戏id异常,请重新进入该页面");
                return;
            }

            // phoneNum is the value sent under "account", while appUrl is sent under
            // "phoneAccount".
            if (TextUtils.isEmpty(phoneNum)){
                mRootView.showMessage("请输入游戏账号");
                return;
            }
            if (TextUtils.isEmpty(playerName)){
                mRootView.showMessage("请输入完整的角色名称");
                return;
            }
            if (TextUtils.isEmpty(server)){
                mRootView.showMessage("请输入所在游戏区服");
                return;
            }


            // getUserData is read without a null check, relying on the login check above.
            String accountId = GuardianApplication.getUserData().getId();
            // The map is turned into the request body by AppHelper.buildRequestBody, so its keys
            // are the field names the request carries.
            Map<String, Object> params = new HashMap<>();
            params.put("welfareId", subsidy_id);
            params.put("classifygameId", gameId);
            params.put("activityType", activityType);
            params.put("phoneAccount", appUrl);
            params.put("account", phoneNum);
            params.put("roleName", playerName);
            params.put("appUserId", accountId);
            params.put("userId", AppHelper.getUserId());
            params.put("server", server);
            // platformId is fixed at 6 for every submission.
            params.put("platformId", 6);
            params.put("playerRemark", playerRemarks);
            params.put("joinActivity", joinActivity);
            params.put("isApplyAgain", isApplyAgain);
            // applySrc is 5 when isApplySrc is true and 2 otherwise. For example, a normal
            // submission with isApplySrc false sends applySrc 2.
            if (isApplySrc){
                params.put("applySrc", 5);
            }else {
                params.put("applySrc", 2);
            }

            mModel.submitWelfareValidate(AppHelper.buildRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult2>() {
                        @Override
                        public void accept(BaseResult2 result) {
                            // On success the view gets the returned status first and then the
                            // server message. Other codes only toast the message.
                            if (result.getCode() == 0) {
                                mRootView.showWelfareStatus(result.getData());
                                mRootView.showMessage(result.getMessage());
                            } else {
                                mRootView.toastMessage(result.getMessage());
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (mRootView != null)
                                mRootView.toastMessage("网络异常");
                        }
                    });

        }

    }


    /**
     * A logged-in user is required, since getUserData().getId() is called unguarded.
     */
    public void checkApplyInfo(int subsidyId, String gameAccount, String server) {
        String accountId = GuardianApplication.getUserData().getId();
        // RetryWithDelay(2, 0) resubscribes up to two more times with no delay, so one call can
        // reach the server up to three times before the error consumer runs. Replies with a
        // non-zero code are ignored.
        mModel.fetchCheckApplyInfo(gameAccount, subsidyId, AppHelper.getUserId(), accountId, server)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CheckApplyInfoResult>() {
                    @Override
                    public void accept(CheckApplyInfoResult result) {
                        if (result.getCode() == 0) {
                            mRootView.showCheckApplyInfo(result);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void submitWelfareAction(int subsidyId, String gameAccount) {
        // Uses the same two-retry policy as checkApplyInfo, and neither callback updates the view.
        mModel.submitWelfareCheck(gameAccount, subsidyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 result) {

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    public void loadWelfareDetail(int subSidyId, int gameId) {

        // Uses the same "0" fallback for logged-out users as loadChargeAccount.
        String appUserId = "0";
        if (AppParamsUtils.isLogin()) {
            appUserId = AppParamsUtils.getAppUserid();
        }

        mModel.fetchWelfareDetail(subSidyId, gameId, AppHelper.getUserId(), appUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WelfareDetailResult>() {
                    @Override
                    public void accept(WelfareDetailResult result){
                        // Success needs both code 0 and non-null data. A zero code with null data
                        // also falls to the else branch and toasts the server message.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showWelfareDetail(result.getData());
                        } else {
                            mRootView.toastMessage(result.getMessage());
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.toastMessage("网络异常");
                    }
                });
    }
}
