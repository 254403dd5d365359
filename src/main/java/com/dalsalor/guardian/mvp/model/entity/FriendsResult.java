/*
 * Holds a page of forum posts: data wraps a DataBean list together with a total, and each DataBean
 * carries a post's content, images, game, User author and like and reply counts. User is also the
 * author type of ForumDetailResult. This DataBeanX is a separate class from the one in
 * FansListResult despite the shared name, because each result class nests its own.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getForumList: one page of forum posts.
 */
public class FriendsResult {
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
        /**
         * total sits beside the page's list rather than inside it, and is 0 when the reply omits
         * it.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        /** One post: its text and pictures, its game, its author and how many liked and replied. */
        public static class DataBean {
            private String id;
            private String content;
            /**
             * imglist is null when the key is absent, which a caller must tell apart from an empty
             * list.
             */
            private List<String> imglist;
            private String time;
            private String gameid;
            private String gamename;
            private User user;
            private int thumbs;
            private int isthumbs;
            /**
             * replies is an int count here, while ForumDetailResult binds the same key as a list
             * of Reply rows.
             */
            private int replies;
            private boolean question;
            /**
             * reward stays text as sent, and question is false when the key is absent.
             */
            private String reward;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public String getTime() {
                return time;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public User getUser() {
                return user;
            }

            public int getThumbs() {
                return thumbs;
            }

            /** 1 when the viewer liked the post. */
            public int getIsthumbs() {
                return isthumbs;
            }

            public int getReplies() {
                return replies;
            }

            public boolean isQuestion() {
                return question;
            }

            public String getReward() {
                return reward;
            }
        }

        /** A post's author; isfollow is "1" when the viewer follows them. */
        public static class User {
            /**
             * userid is the author's only identifier here, while nickname and usericon are display
             * fields.
             */
            private String userid;
            private String nickname;
            private String usericon;
            private String isfollow;

            public String getUserid() {
                return userid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsericon() {
                return usericon;
            }

            public String getIsfollow() {
                return isfollow;
            }
        }
    }
}
