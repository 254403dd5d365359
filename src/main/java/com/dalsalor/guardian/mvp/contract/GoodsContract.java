package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the goods tab of the product page: the game's servers and its paged goods list.
 */
public interface GoodsContract {

    /**
     * Model side. getGoodsList takes page and pagesize as Strings, so callers convert page numbers
     * before calling.
     */
    public interface Model extends IModel {

        Observable<GoodsServerResult> getGoodsServer2(String gameId);

        /**
         * refreshTime is the caller's refresh flag; it is not sent.
         */
        Observable<GoodsDetailResult> getGoodsList(String gameId, String page, String pagesize, boolean refreshTime);
    }

    /**
     * The same callbacks as the product page's own goods list.
     */
    public interface View extends IView {

        /**
         * Receives the servers for the game. Unlike showGoodsList, it takes no refresh flag.
         */
        void showServers(List<GoodsServerResult.DataBean> data);

        /**
         * isRefresh says whether the items replace the list or are appended to it.
         */
        void showGoodsList(List<GoodsDetailResult.DataBeanX.DataBean> data, boolean isRefresh);

        /**
         * Called when a goods page comes back empty: ends paging, or shows the empty list.
         */
        void showNoMoreData();
    }
}
