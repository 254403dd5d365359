package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the rebate list. As elsewhere in this project the model side carries the name
 * RebateListModel2 and the view side RebateListView.
 */
public interface RebateListContract {

    public interface RebateListModel2 extends IModel {

        /**
         * userId, page and pageSize, all strings, in that order.
         */
        Observable<RebateListResult> getRebateList(String userId, String page, String pageSize);

    }

    /**
     * View side. The list it receives is raw, so the view casts each rebate itself.
     */
    public interface RebateListView extends IView {

        void showEmpty();

        /**
         * refresh tells the view to replace the list rather than append to it.
         */
        void showRebateList(List list, boolean refresh);

    }
}
