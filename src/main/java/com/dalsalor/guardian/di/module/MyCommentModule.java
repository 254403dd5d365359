package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView2;
import com.dalsalor.guardian.mvp.model.MyCommentModel;

/**
 * Holds MyCommentActivity (MyCommentView is the model side, MyCommentView2 the view).
 */
public class MyCommentModule {
    private MyCommentView2 view;

    /**
     * The view is stored unchecked, and provideView returns that same instance on every call, null
     * included.
     */
    public MyCommentModule(MyCommentView2 view) {
        this.view = view;
    }

    public MyCommentView2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public MyCommentView provideModel(MyCommentModel model) {
        return model;
    }
}
