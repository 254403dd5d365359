/*
 * Nests the hot-comment rows two levels deep, read as getData().getData(). Each row pairs a game's
 * name, picture, score and short description with the id of the game and the id of the comment.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getHotComment.
 */
public class HotCommentResult {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String gamename;
            private String pictures;
            /**
             * score is a String, as in the other game replies, so sorting or comparing rows by it
             * needs parsing first.
             */
            private String score;
            private String shortdesc;

            public String getGamename() {
                return gamename;
            }

            public String getPictures() {
                return pictures;
            }

            public String getScore() {
                return score;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            // The game (id) and the comment (commentId) the row stands for.
            private String id;
            private String commentId;

            public String getId() {
                return id;
            }

            public String getCommentId() {
                return commentId;
            }
        }
    }
}
