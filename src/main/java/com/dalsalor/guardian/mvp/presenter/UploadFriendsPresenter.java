package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.FriendGameSettingContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for posting to the friend circle (or asking a question with a reward): loads the
 * user's default game, refreshes the user's balance and uploads the post with its images.
 */
public class UploadFriendsPresenter extends BasePresenter<FriendGameSettingContract.Model, FriendGameSettingContract.View2> {
    /**
     * These injected references are only held here; onDestroy clears them after the base teardown.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public UploadFriendsPresenter(FriendGameSettingContract.Model model, FriendGameSettingContract.View2 rootView, RxErrorHandler handler,
                                  Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads the user's default game. When logged out only the prompt is shown and no request is
     * made.
     */
    public void getDefaultGame() {
        // The login check has to come before getUserData().getId() below.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String userid = GuardianApplication.getUserData().getId();
        mModel.fetchFriendDefaultGame(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendDefaultGameResult>() {
                    @Override
                    public void accept(FriendDefaultGameResult result) throws Exception {
                        // Code 0 is success. Any other code shows the server's msg instead of the
                        // game.
                        if (result.getCode() == 0) {
                            mRootView.showDefaultGame(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors skip the code check and show a fixed network-error text when the
                        // view is still attached.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Refreshes the user's balance (deleteFriendGame is the balance request). The stored user is
     * updated in memory and in preferences under "user" before the view is told through
     * toastMessage, which reads the balance back from the stored user. Nothing is requested when
     * logged out.
     */
    public void refreshUserInfo() {
        if (!GuardianApplication.isLoggedIn()) {
            return;
        }
        // The balance request takes the user id, which is held here under the name token.
        String token = GuardianApplication.getUserData().getId();
        mModel.deleteFriendGame(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            //更新内存中和本地保存的用户数据
                            LoginResult.DataBean user = GuardianApplication.getUserData();
                            // If the stored user is gone when the reply arrives, nothing is saved
                            // and the view is not told.
                            if (user != null) {
                                user.setBalance(result.getData());
                                // Preferences get the user's toString() form. The balance is set
                                // before this, so the saved copy and toastMessage below both see
                                // the new value.
                                SpUtils.putString(AppHelper.getApplication(), "user", user.toString());
                                mRootView.toastMessage(result.getData());
                            }
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Uploads a post. uploadType "0" is a friend-circle post, anything else a question whose reward
     * is amount. Rejected when logged out, or when the trimmed content is empty and there are no
     * images. On success the server's text is shown and startWaiting lets the view close.
     * imagePaths must not be null.
     */
    public void uploadFriends(String gameName, String gameId, String content, List<String> imagePaths, String uploadType, String amount) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // Content is trimmed before the test, and null counts as empty. Whitespace-only text with
        // no images is rejected, but content "  " with one image path passes.
        if (TextUtils.isEmpty(content == null ? null : content.trim()) && imagePaths.size() <= 0) {
            mRootView.showMessage("内容不能为空");
            return;
        }
        // This is read only after the login check above. The client id from AppHelper becomes a
        // string through concatenation with "".
        String userid = GuardianApplication.getUserData().getId();
        // Same shape as the other feed posts: os "1", user, client id, then the post fields with
        // the image list seventh.
        mModel.saveFriendSettings("1", userid, AppHelper.getUserId() + "", gameName, gameId, content, imagePaths, uploadType, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // On success the server's data is the message shown, and it is shown
                        // before startWaiting is called.
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                            mRootView.startWaiting();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A fixed network-error text is shown, and only while the view is
                        // attached.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
