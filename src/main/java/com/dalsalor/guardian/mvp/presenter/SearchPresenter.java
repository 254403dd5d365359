/*
 * Drives the game search screen. loadSearchRecords fetches the search records, and search fetches
 * one numbered page of games for a keyword. Both run on an io thread and deliver to the view on
 * the main thread. For every reply and every failure, search first calls showLoadState with
 * REQUEST_SEARCH and whether the page was a later one. It then shows the games or a toast. Each
 * request sends the logged-in user's id, or an empty id for a guest.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Game search (SearchActivity): the user's search words and the hot ones, and pages of the games
 * whose name, tag or type holds the keyword.
 */
public class SearchPresenter extends BasePresenter<GameSearchContract.Model, GameSearchContract.View2> {
    /** Games per page; a shorter page is the last one. */
    public static final int PAGE_SIZE = 10;
    /** showLoadState's request type for the search. */
    public static final int REQUEST_SEARCH = 1;

    /**
     * Kept from the constructor and cleared in onDestroy; the search methods do not read them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public SearchPresenter(GameSearchContract.Model model, GameSearchContract.View2 rootView, RxErrorHandler errorHandler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    private static String userId() {
        // The user data is read only once isLogin() is true, so a guest sends an empty id without
        // touching user data.
        return GuardianApplication.isLogin() ? GuardianApplication.getUserData().getId() : "";
    }

    /** The user's search words and the hot ones. */
    public void loadSearchRecords() {
        // Asks for page "1" of PAGE_SIZE records, with an empty string as the second argument.
        mModel.fetchSearchRecords(userId(), "", "1", "" + PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchGameRecordResult>() {
                    @Override
                    public void accept(SearchGameRecordResult result) throws Exception {
                        // Non-zero codes and missing data are dropped silently, and failures below
                        // are only printed.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showSearchRecord(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /** One page of games for the keyword; page 1 starts a new search. */
    public void search(String keyword, final int page) {
        // Only the first page puts the view into its waiting state; loading a further page does
        // not.
        if (page == 1) {
            mRootView.startWaiting();
        }
        // The keyword is passed on as given, with no trimming or emptiness check. The final flag
        // is true only for page 1.
        mModel.searchGames(userId(), keyword, "" + page, "" + PAGE_SIZE, page == 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchGameResult>() {
                    @Override
                    public void accept(SearchGameResult result) throws Exception {
                        // Called before the code is checked, so it is reported for failing codes
                        // too. The flag is false for page 1 and true from page 2 on, for example
                        // page 3.
                        mRootView.showLoadState(REQUEST_SEARCH, page > 1);
                        if (result.getCode() == 0) {
                            // Falls back to an empty list when the data or its inner list is null,
                            // so the view always gets a list. "more" is true only for a full page:
                            // 10 games give true and 4 give false.
                            List<SearchGameResult.DataBeanX.GameInfo> games = result.getData() != null && result.getData().getData() != null
                                    ? result.getData().getData() : new ArrayList<SearchGameResult.DataBeanX.GameInfo>();
                            mRootView.showSearchGames(games, games.size() >= PAGE_SIZE);
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view is null-checked, then its load state is reported the same way
                        // as for a reply before the fixed toast is shown.
                        if (mRootView != null) {
                            mRootView.showLoadState(REQUEST_SEARCH, page > 1);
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
