/*
 * Holds one page of a game's comments as plain fields that no constructor fills, so their values
 * come only from deserialization. The envelope carries code and msg, its data is a Result, and
 * Result holds the Comment list together with last_page. Callers reach the rows through
 * getData().getData(). thumb_status is the only field with a setter, so the like state is the one
 * part a caller can change after parsing.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getAllGameComment: one page of a game's comments.
 */
public class AllGameCommentResult {
    private int code;
    private String msg;
    private Result data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getData() {
        return data;
    }

    public static class Result {
        /**
         * These field names must match the JSON keys exactly, including the inner data and
         * last_page. A field whose name differs stays at its default after parsing.
         */
        private List<Comment> data;
        /**
         * last_page is 0 when the reply omits the key, as every int field here is.
         */
        private int last_page;

        public List<Comment> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class Comment {
            /**
             * imglist is null when the reply has no images key, and nothing here replaces that
             * with an empty list.
             */
            private List<String> imglist;
            private String id;
            private String parentid;
            /** 1 = liked by the user, 2 = not liked (toggled locally by the comment fragments). */
            private int thumb_status;

            public List<String> getImglist() {
                return imglist;
            }

            public String getId() {
                return id;
            }

            public String getParentid() {
                return parentid;
            }

            public int getThumb_status() {
                return thumb_status;
            }

            /**
             * Setting thumb_status does not change thumbs, and thumbs has no setter. A caller that
             * toggles the like must track any count it shows on its own.
             */
            public void setThumb_status(int thumb_status) {
                this.thumb_status = thumb_status;
            }

            // What the comment rows show: author, text, stars (0-5), time, like and reply counts.
            private String userid;
            private String gameid;
            private String nickname;
            private String usericon;
            private String content;
            private String time;
            private int star;
            private int thumbs;
            private int replies;

            public String getUserid() {
                return userid;
            }

            public String getGameid() {
                return gameid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsericon() {
                return usericon;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public int getStar() {
                return star;
            }

            public int getThumbs() {
                return thumbs;
            }

            public int getReplies() {
                return replies;
            }
        }
    }
}
