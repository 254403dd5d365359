/*
 * Loads hot-comment search results and search records for the game hot-search screen. It forwards
 * arguments to CommonService with a fixed "1" added. Both comment-fetching methods send the same
 * searchHotComment request in the same argument order; only their parameter lists differ.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: 游戏热搜
 */
public class SearchHotCommentModel extends BaseModel implements SearchHotContract.Model {

    private Gson gson;
    private Application application;

    public SearchHotCommentModel(IRepositoryManager repositoryManager, Gson gson,
                                 Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<SearchHotCommentResult> fetchSearchHotCommentsPage(String page, String keywords, String userId, String total, boolean showLoading, boolean pullToRefresh) {
        // showLoading and pullToRefresh are never sent; whatever they control happens in the
        // caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchHotComment(page, userId, "1", total, keywords);
    }

    @Override
    public Observable<SearchHotCommentResult> fetchSearchHotComments(String page, String userId, String keywords, String total, boolean showLoading) {
        // Here the caller passes userId before keywords, the reverse of the paged variant. Both
        // still map to searchHotComment(page, userId, "1", total, keywords).
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchHotComment(page, userId, "1", total, keywords);
    }

    @Override
    public Observable<SearchHotRecordResult> fetchSearchHotRecords(String userId, String cid, String type, String total) {
        // The caller's order (userId, cid) is swapped, so cid goes first and userId third.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homeGameSearchRecordList(cid, "1", userId, type, total);
    }
}
