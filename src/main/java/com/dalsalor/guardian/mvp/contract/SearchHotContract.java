/*
 * Pairs a Model that fetches hot search records and hot comments with a View2 that shows, appends
 * or empties the comment list and toggles waiting. Comments can be replaced by a fresh list or
 * appended to it, each with whether more can load.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SearchHotContract {

    public interface Model extends IModel {

        /**
         * Order is page, pageSize, appSource, uuid, which differs from the comment fetches below.
         */
        Observable<SearchHotRecordResult> fetchSearchHotRecords(String page, String pageSize, String appSource, String uuid);

        /**
         * Here appSource comes before pageSize; all are Strings, so swapped arguments still
         * compile.
         */
        Observable<SearchHotCommentResult> fetchSearchHotComments(String page, String appSource, String pageSize, String uuid, boolean isLoadMore);

        /**
         * Carries two boolean flags, both named for load-more, as well as the String paging
         * fields.
         */
        Observable<SearchHotCommentResult> fetchSearchHotCommentsPage(String page, String appSource, String pageSize, String uuid, boolean isLoadMore, boolean isLoadMore2);

    }

    public interface View2 extends IView {

        void showSearchHotRecord(SearchHotRecordResult.DataBean dataBean);

        void showSearchHotComments(List<SearchHotCommentResult.DataBeanX.DataBean> dataBeans, boolean canLoadMore);

        void toastMessage(String messages);

        void startWaiting();

        void showEmpty();

		void appendSearchHotComments(List<SearchHotCommentResult.DataBeanX.DataBean> dataBeans, boolean canLoadMore);

		void stopWaiting();

    }
}
