/*
 * Stores the WelfareCheckContract.View2 passed in at construction for provideView, and re-types a
 * CommitRebateModel as WelfareCheckContract.Model in provideModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareCheckContract;
import com.dalsalor.guardian.mvp.model.CommitRebateModel;

public class CommitRebateModule {

    /**
     * Assigned only by the constructor; a null view is stored as is.
     */
    private WelfareCheckContract.View2 view;


    /**
     * 构建CommitRebateModule时,将View的实现传进来
     */
    public CommitRebateModule(WelfareCheckContract.View2 view) {
        this.view = view;
    }

    WelfareCheckContract.View2 provideView() {
        return this.view;
    }

    WelfareCheckContract.Model provideModel(CommitRebateModel model) {
        return model;
    }

}
