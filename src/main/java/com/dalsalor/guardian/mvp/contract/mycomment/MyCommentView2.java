package com.dalsalor.guardian.mvp.contract.mycomment;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of the user's comment messages.
 */
public interface MyCommentView2 extends IView {

    /**
     * isLoadMore appends the messages to the list already shown.
     */
    void showComments(List<MessageResult.MessageData.Message> comments, boolean isLoadMore);

    /**
     * Called when there is no comment to show.
     */
    void showEmpty();

    void toastMessage(String message);

}
