/*
 * Keeps the BlankContract.View2 given at construction for provideView, and returns an
 * EnsureOrderModel, unchanged, as BlankContract.Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.dalsalor.guardian.mvp.model.EnsureOrderModel;

public class EnsureOrderModule {
    /**
     * Set only in the constructor; null is accepted here and is rejected later by
     * EnsureOrderViewProvider.
     */
    private BlankContract.View2 view;

    /**
     * 构建EnsureOrderModule时,将View的实现传进来
     */
    public EnsureOrderModule(BlankContract.View2 view) {
        this.view = view;
    }

    BlankContract.View2 provideView() {
        return view;
    }


    BlankContract.Model provideModel(EnsureOrderModel model) {
        return model;
    }
}
