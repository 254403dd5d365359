package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract for the friend content page. Its model makes no requests and its presenter calls only
 * the IView methods. The view interface is named MyFriendsContentModel2 by its callers.
 */
public interface MyFriendsContentContract {

    /**
     * Declares nothing of its own, so an implementation has only IModel's lifecycle, such as
     * onDestroy, to handle.
     */
    public interface IMyFriendsContentModel extends IModel {
    }

    public interface MyFriendsContentModel2 extends IView {
    }
}
