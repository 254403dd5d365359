package com.dalsalor.guardian.mvp.contract.messagecenter;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of the message center.
 */
public interface MessageCenterView extends IView {

    /**
     * A raw List, so the view casts each message. isLoadMore appends rather than replaces.
     */
    void showMessages(List messages, boolean isLoadMore);

    /**
     * Called when there is no message to show.
     */
    void showEmpty();

    /**
     * Takes a ready message that the view only shows.
     */
    void toastMessage(String message);

    /**
     * Called once the server has marked this message read.
     */
    void onMessageRead(String id);

}
