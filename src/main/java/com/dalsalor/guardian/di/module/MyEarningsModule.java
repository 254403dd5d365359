package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyEarningsContract;
import com.dalsalor.guardian.mvp.model.MyEarningsModel;

/**
 * Holds the view for the share earnings list; the model binding exposes the model through its contract type.
 */
public class MyEarningsModule {
    private MyEarningsContract.MyEarningsView2 view;

    /**
     * The view is stored without a null check; a null one fails later, in
     * MyEarningsViewFactory.get().
     */
    public MyEarningsModule(MyEarningsContract.MyEarningsView2 view) {
        this.view = view;
    }

    MyEarningsContract.MyEarningsView2 provideView() {
        return view;
    }

    /**
     * Compiles only because MyEarningsModel is a subtype of MyEarningsContract.MyEarningsView.
     */
    MyEarningsContract.MyEarningsView provideModel(MyEarningsModel model) {
        return model;
    }
}
