package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getReplyComment: a comment and a page of its replies.
 */
public class ReplyCommentResult {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** The comment itself (author, text, likes) with a page of its replies under "child". */
    public static class DataBean extends AllGameCommentResult.Result.Comment {
        /**
         * Replies under child are plain Comments, not DataBeans, so they carry no child of their
         * own and nesting stops one level down.
         */
        private Child child;

        public Child getChild() {
            return child;
        }

        /**
         * The reply page may be null when the reply has no child; there is no empty fallback.
         */
        public static class Child {
            private List<AllGameCommentResult.Result.Comment> data;

            public List<AllGameCommentResult.Result.Comment> getData() {
                return data;
            }
        }
    }
}
