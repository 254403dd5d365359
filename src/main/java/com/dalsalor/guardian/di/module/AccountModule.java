/*
 * Stores the View2 given at construction for provideView; provideModel returns the given
 * AccountModel, unchanged, typed as AccountContractView.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.AccountModel;

public class AccountModule {
    /**
     * Set once in the constructor; null is accepted here and is only caught by a checking
     * provider.
     */
    private AccountContract.View2 view;

    /**
     * 构建AccountModule时,将View的实现传进来
     */
    public AccountModule(AccountContract.View2 view) {
        this.view = view;
    }

    AccountContract.View2 provideView() {
        return view;
    }


    AccountContract.AccountContractView provideModel(AccountModel model) {
        return model;
    }
}
