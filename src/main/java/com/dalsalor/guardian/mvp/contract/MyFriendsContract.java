package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Contract for the user's friends page. Its model makes no requests, and nothing names a view or
 * presenter for it yet.
 */
public interface MyFriendsContract {

    /**
     * Nothing beyond IModel, so implementing it means only IModel's own methods.
     */
    public interface IMyFriendsModel extends IModel {
    }
}
