/*
 * Stores the ActionStatusContract.View2 given at construction for provideView, and returns a
 * ForgetPwdModel, unchanged, as ActionStatusContract.Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ActionStatusContract;
import com.dalsalor.guardian.mvp.model.ForgetPwdModel;

public class ForgetPwdModule {
    /**
     * Written only by the constructor; null is accepted here and is caught later by
     * ForgetPwdViewProvider.
     */
    private ActionStatusContract.View2 view;

    /**
     * 构建ForgetPwdModule时,将View的实现传进来
     */
    public ForgetPwdModule(ActionStatusContract.View2 view) {
        this.view = view;
    }

    ActionStatusContract.View2 provideView() {
        return view;
    }


    ActionStatusContract.Model provideModel(ForgetPwdModel model) {
        return model;
    }
}
