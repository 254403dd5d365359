/*
 * Wraps a page of the user's comments under data.data. Each Message holds its text, time, game
 * name and icon, images, status, review and thumbs values. Its replies, in son, reuse the comment
 * type from AllGameCommentResult, so changing that class changes how replies here are read.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getCommentMessage.
 */
public class MessageResult {
    private int code;
    private String msg;
    private MessageData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MessageData getData() {
        return data;
    }

    public static class MessageData {
        private List<Message> data;

        public List<Message> getData() {
            return data;
        }

        public static class Message {
            private String content;
            private String create_time;
            private String gameicon;
            private String gamename;
            private List<String> imglist;
            private String review;
            /** The replies the comment got. */
            private List<AllGameCommentResult.Result.Comment> son;
            /**
             * status, review and thumbs are Strings, so any numeric test on them must parse them
             * first.
             */
            private String status;
            private String thumbs;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public String getReview() {
                return review;
            }

            /**
             * Returns the held list itself, not a copy, so changes to it change this message.
             */
            public List<AllGameCommentResult.Result.Comment> getSon() {
                return son;
            }

            public String getStatus() {
                return status;
            }

            public String getThumbs() {
                return thumbs;
            }
        }
    }
}
