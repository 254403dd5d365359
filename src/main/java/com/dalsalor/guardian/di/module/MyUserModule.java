package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyUserContract;
import com.dalsalor.guardian.mvp.model.MyUserModel;

/**
 * Holds the view for the users-gained list; the model binding exposes the model through its contract type.
 */
public class MyUserModule {
    private MyUserContract.MyUserContractModel view;

    /**
     * No null check; a null view fails only later, in MyUserViewFactory.get().
     */
    public MyUserModule(MyUserContract.MyUserContractModel view) {
        this.view = view;
    }

    MyUserContract.MyUserContractModel provideView() {
        return view;
    }

    /**
     * Compiles only because MyUserModel is a subtype of MyUserContract.IMyUserModel.
     */
    MyUserContract.IMyUserModel provideModel(MyUserModel model) {
        return model;
    }
}
