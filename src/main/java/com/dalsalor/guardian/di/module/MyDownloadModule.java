package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView2;
import com.dalsalor.guardian.mvp.model.MyDownloadModel;

/**
 * Holds the view for one my-downloads screen; the model binding exposes the model through its
 * contract type.
 */
public class MyDownloadModule {
    private MyDownloadView2 view;

    /**
     * No null check; a null view is rejected only in MyDownloadViewFactory.get().
     */
    public MyDownloadModule(MyDownloadView2 view) {
        this.view = view;
    }

    MyDownloadView2 provideView() {
        return view;
    }

    /**
     * Returns the argument as is; valid only while MyDownloadModel stays a MyDownloadView.
     */
    MyDownloadView provideModel(MyDownloadModel model) {
        return model;
    }
}
