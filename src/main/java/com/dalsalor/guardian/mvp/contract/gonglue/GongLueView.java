package com.dalsalor.guardian.mvp.contract.gonglue;

import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of the GongLue comment list; the same callbacks as the all-comments tab
 * (AllCommentContract.AllCommentContractModel).
 */
public interface GongLueView extends IView {

    /**
     * Takes the message to show. Empty pages go through onEmptyLoaded, not here.
     */
    void showError(String message);

    /**
     * isRefresh replaces the list instead of appending to it; nextPage is the server's last
     * page number.
     */
    void showComments(List<CommentItem> list, boolean isRefresh, int nextPage);

    /**
     * Called when a page comes back empty.
     */
    void onEmptyLoaded();

    /**
     * Called when an empty further page means no more comments can be loaded.
     */
    void showCommentsLoaded();

}
