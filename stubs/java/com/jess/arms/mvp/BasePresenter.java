// Stand-in for MVPArms (not served by any registry): base presenter; listens on AndroidEventBus while alive.
package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel, V> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        EventBus.getDefault().register(this);
    }

    public BasePresenter() {
        EventBus.getDefault().register(this);
    }

    /** Stops listening and releases the model and the view. */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
