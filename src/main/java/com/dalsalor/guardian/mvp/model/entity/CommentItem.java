package com.dalsalor.guardian.mvp.model.entity;

/**
 * One row of the comment lists: a comment plus its row type (0 = with images, 1 = without).
 */
public class CommentItem {
    private AllGameCommentResult.Result.Comment comment;
    /**
     * Stays 0, the with-images row, until setType is called.
     */
    private int type;

    public CommentItem(AllGameCommentResult.Result.Comment comment) {
        // Keeps the same Comment object; a like toggled on it shows wherever that object is held.
        this.comment = comment;
    }

    public AllGameCommentResult.Result.Comment getComment() {
        return comment;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
