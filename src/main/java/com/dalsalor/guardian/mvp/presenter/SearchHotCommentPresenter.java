/*
 * Drives the hot-comment search screen. loadHotRecords fetches the hot search records, and search
 * fetches one page of keyword matches. Each runs its request on an io thread and hands the reply
 * to the view on the main thread. search also holds the view in a waiting state while its request
 * runs and tells the view whether a further page is likely. Every request carries the id from
 * userId(), which is empty when no user data is stored.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Searching the hot comments: the hot search words, and pages of comments matching a keyword.
 */
public class SearchHotCommentPresenter extends BasePresenter<SearchHotContract.Model, SearchHotContract.View2> {
    /** Comments per page; a shorter page is the last one. */
    static final int PAGE_SIZE = 10;

    /**
     * Held from the constructor and set to null in onDestroy; neither loadHotRecords nor search
     * reads them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public SearchHotCommentPresenter(SearchHotContract.Model model, SearchHotContract.View2 rootView, RxErrorHandler errorHandler,
                                     Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Returns an empty string when no user data is stored or its id is null or empty
     * (TextUtils.isEmpty covers both), so requests still go out without a user.
     */
    private static String userId() {
        UserDataBean user = GuardianApplication.getUserData();
        return user == null || TextUtils.isEmpty(user.getId()) ? "" : user.getId();
    }

    public void loadHotRecords() {
        // Always asks for page "1" of PAGE_SIZE records. The second id comes from AppHelper and is
        // turned into a string by concatenation.
        mModel.fetchSearchHotRecords(userId(), "" + AppHelper.getUserId(), "1", "" + PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchHotRecordResult>() {
                    @Override
                    public void accept(SearchHotRecordResult result) throws Exception {
                        // Only a zero code with non-null data reaches the view; any other reply is
                        // dropped without a message.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showSearchHotRecord(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed; this request gives the view no error state or
                        // toast.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Page 1 replaces the results, later pages are appended; an empty keyword is refused.
     */
    public void search(String keywords, final int page) {
        // A null or whitespace-only keyword, such as "  ", gets a toast and no request. Otherwise
        // the trimmed text is what gets sent.
        if (TextUtils.isEmpty(keywords == null ? null : keywords.trim())) {
            mRootView.toastMessage("请输入搜索内容");
            return;
        }
        mRootView.startWaiting();
        mModel.fetchSearchHotComments(page + "", userId(), keywords.trim(), "" + PAGE_SIZE, page == 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchHotCommentResult>() {
                    @Override
                    public void accept(SearchHotCommentResult result) throws Exception {
                        // Waiting is stopped before the code check, so a non-zero reply also
                        // clears it before its message is toasted.
                        mRootView.stopWaiting();
                        if (result.getCode() != 0) {
                            mRootView.toastMessage(result.getMsg());
                            return;
                        }
                        List<SearchHotCommentResult.DataBeanX.DataBean> list = result.getData().getData();
                        // A full page counts as possibly having more. Ten items give true and
                        // seven give false, so a last page of exactly ten still reports true and
                        // leads to one more request.
                        boolean more = list.size() >= PAGE_SIZE;
                        // Only the first page can show the empty state. An empty later page is
                        // still appended, as an empty list with more set to false.
                        if (page == 1 && list.isEmpty()) {
                            mRootView.showEmpty();
                        } else if (page == 1) {
                            mRootView.showSearchHotComments(list, more);
                        } else {
                            mRootView.appendSearchHotComments(list, more);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view is null-checked before it is told to stop waiting and is shown
                        // the fixed toast.
                        if (mRootView != null) {
                            mRootView.stopWaiting();
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
