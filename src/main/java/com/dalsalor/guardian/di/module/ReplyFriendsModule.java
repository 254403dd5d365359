package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.dalsalor.guardian.mvp.model.ReplyFriendsModel;

/**
 * Holds ReplyFriendsActivity, the screen that replies to a forum post.
 */
public class ReplyFriendsModule {
    private FriendDefaultGameContract.View2 view;

    /**
     * The view is kept unchecked and may be null.
     */
    public ReplyFriendsModule(FriendDefaultGameContract.View2 view) {
        this.view = view;
    }

    /**
     * Public, so callers outside this package can read it. It returns whatever the constructor
     * stored.
     */
    public FriendDefaultGameContract.View2 provideView() {
        return this.view;
    }

    /** Hands the model on under its contract type. */
    public FriendDefaultGameContract.Model provideModel(ReplyFriendsModel model) {
        return model;
    }
}
