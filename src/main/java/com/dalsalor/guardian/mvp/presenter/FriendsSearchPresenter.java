/*
 * Presenter for a friend-search screen: it turns user actions into model requests and passes the
 * results back to the view. Each public method builds an RxJava chain in which the model call runs
 * on the io scheduler and both Consumers run on the Android main thread. The Consumers map the
 * server's response code to view calls. After a code-0 reply, addFriend and deleteFriend post
 * "update_friends" on the default EventBus; addFriendFromSearch does not. No method here reads the
 * four injected helper fields: the constructor stores them and onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import org.simple.eventbus.EventBus;

public class FriendsSearchPresenter extends BasePresenter<FriendsSearchContract.FriendsSearchModel2, FriendsSearchContract.FriendsSearchView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Hands the model and view to BasePresenter, which exposes them as mModel and mRootView for
     * every request method below.
     */
    public FriendsSearchPresenter(FriendsSearchContract.FriendsSearchModel2 model, FriendsSearchContract.FriendsSearchView panicPageView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, panicPageView);
        mErrorHandler = rxErrorHandler;
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
    }

    /**
     * Sends the current user id, made a String by concatenating AppHelper.getUserId() with "", and
     * forwards keyword, page, rebate, flowerSize and s to the model unchanged; loadMore goes to
     * the model and is passed back to showFriends with the results.
     */
    public void searchFriends(final String keyword, String page, final boolean loadMore,String rebate,String flowerSize,String s) {

        // subscribeOn moves the request onto the io scheduler wherever it sits in the chain, and
        // observeOn puts both Consumers on the main thread, so the view is touched only from
        // there.
        mModel.fetchForumList(AppHelper.getUserId() + "", keyword, page,loadMore,rebate,flowerSize,s).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<FriendsResult>() {
            @Override
            public void accept(FriendsResult friendsResult) throws Exception {
                handleResult(friendsResult);
            }

            public void handleResult(FriendsResult friendsResult) throws Exception {

                // Code 0 means success; any other code sends the server's message text to
                // showError.
                if (friendsResult.getCode() == 0) {

                    // Total and page list are checked separately: total 12 with a null or empty
                    // list reaches showEmpty, while total 0 passes a new empty list to showFriends
                    // along with loadMore.
                    if (friendsResult.getData().getTotal() > 0) {
                        if (friendsResult.getData().getData() != null && friendsResult.getData().getData().size() > 0) {

                            mRootView.showFriends(friendsResult.getData().getData(), loadMore);
                        } else {
                            mRootView.showEmpty();
                        }
                    } else {
                        mRootView.showFriends(new ArrayList<FriendsResult.DataBeanX.DataBean>(), loadMore);
                    }
                } else {
                    mRootView.showError(friendsResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            // Network or parsing failures end here: the trace is printed and showLoadError runs
            // only when mRootView is not null.
            public void handleError(Throwable throwable) throws Exception {
               throwable.printStackTrace();
                if (mRootView != null) {
                    mRootView.showLoadError();
                }
            }
        });
    }


    /**
     * Both guards run before any request, and each shows a message and returns without calling the
     * model: first the login check, then a null or empty fid.
     */
    public void addFriend(final String fid) {

        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(fid)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }

        // The user id is read only after the login check has passed.
        String uid = GuardianApplication.getUserData().getId();

        mModel.followUser(uid, fid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                handleResult(baseResult);
            }

            public void handleResult(BaseResult baseResult) throws Exception {
                // The response code is tested twice: on 0 the event is posted first, then
                // getData() is shown as the message; any other code shows getMsg() and posts
                // nothing.
                if (baseResult.getCode() == 0) EventBus.getDefault().post("update_friends", "update_friends");

                if (baseResult.getCode() == 0)
                    mRootView.showMessage(baseResult.getData());
                else
                    mRootView.showMessage(baseResult.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            // Failures are only printed; unlike searchFriends, the view gets no call.
            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Same guards and reply handling as addFriend, but calls unfollowUser, and also posts
     * "update_friends" on success.
     */
    public void deleteFriend(final String fid) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(fid)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }

        String uid = GuardianApplication.getUserData().getId();

        mModel.unfollowUser(uid, fid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                handleResult(baseResult);
            }

            public void handleResult(BaseResult baseResult) throws Exception {
                if (baseResult.getCode() == 0) EventBus.getDefault().post("update_friends", "update_friends");

                if (baseResult.getCode() == 0)
                    mRootView.showMessage(baseResult.getData());
                else
                    mRootView.showMessage(baseResult.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Same guards as addFriend, but likes the post through thumbsUp with a fixed flag of "1".
     */
    public void addFriendFromSearch(final String fid) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }

        if (TextUtils.isEmpty(fid)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }

        String uid = GuardianApplication.getUserData().getId();

        // uid and fid come from the same checks as addFriend.
        mModel.thumbsUp(uid, fid,"1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                handleResult(baseResult);
            }

            public void handleResult(BaseResult baseResult) throws Exception {

                // Success shows getData() and failure getMsg(), but no "update_friends" event is
                // posted, so that event's listeners are not told about this call.
                if (baseResult.getCode() == 0)
                    mRootView.showMessage(baseResult.getData());
                else
                    mRootView.showMessage(baseResult.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the helper references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
