package com.dalsalor.guardian.mvp.presenter;

import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import org.simple.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters whose rows follow or unfollow: the login/id check before an action and
 * showing the action's result.
 */
public abstract class FollowActionPresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {

    /**
     * Subclasses pass their model and root view straight to BasePresenter.
     */
    public FollowActionPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * The user must be logged in and the id must be set; otherwise a message is shown and false
     * returned, so no request is made.
     */
    protected boolean checkAction(String id) {
        // Login is checked before the id, so a guest sees the login message even when the id is
        // also empty.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return false;
        }
        if (TextUtils.isEmpty(id)) {
            mRootView.showMessage("关注id不能为空");
            return false;
        }
        return true;
    }

    /** A follow or unfollow: its result, and on success the lists that show follows load again. */
    protected void showActionResult(Observable<BaseResult> request) {
        // Follow and unfollow use this form. Pass false to the two-argument form for actions that
        // must not make the follow lists reload.
        showActionResult(request, true);
    }

    /**
     * Shows the server's data string on success (then, for a follow change, "update_friends" makes
     * the lists that show follows load again) and its message otherwise; a network failure shows
     * the generic network message.
     */
    protected void showActionResult(Observable<BaseResult> request, final boolean followChange) {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the view is touched.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Only code 0 counts as success. Any other code shows the server's msg and
                        // posts no event.
                        if (baseResult.getCode() == 0) {
                            mRootView.showMessage(baseResult.getData());
                            // "update_friends" is both the event and its tag; subscribers on that
                            // tag do the reload.
                            if (followChange) EventBus.getDefault().post("update_friends", "update_friends");
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // mRootView can be null by the time a failure arrives, so it is checked
                        // before use.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
