/*
 * Holds one post in Data: text, images, time, game, author, like count and state, question flag,
 * reward and a list of Reply rows. The author reuses FriendsResult.DataBeanX.User, so a post's
 * author parses the same way here as in the forum list. Reply is nested at the top level of the
 * class rather than inside Data.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getForumDetail: one post with a page of its replies.
 */
public class ForumDetailResult {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String content;
        private List<String> imglist;
        private String time;
        private String gameid;
        private String gamename;
        /**
         * Because the author's type is the forum list's User, any change to User also affects this
         * detail reply.
         */
        private FriendsResult.DataBeanX.User user;
        private int thumbs;
        /**
         * isthumbs is an int flag, as in FriendsResult's DataBean, and is 0 when the reply omits
         * it.
         */
        private int isthumbs;
        /**
         * question is false when the key is absent. reward is kept as the text sent and is null
         * when missing.
         */
        private boolean question;
        private String reward;
        /**
         * Here the replies key is a list of Reply rows, while FriendsResult's DataBean binds the
         * same key as an int count. The two post types therefore cannot share one class.
         */
        private List<Reply> replies;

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

        public FriendsResult.DataBeanX.User getUser() {
            return user;
        }

        public int getThumbs() {
            return thumbs;
        }

        public int getIsthumbs() {
            return isthumbs;
        }

        public boolean isQuestion() {
            return question;
        }

        public String getReward() {
            return reward;
        }

        public List<Reply> getReplies() {
            return replies;
        }
    }

    /**
     * A Reply carries its author only as a nickname, with no user id or icon, so this data alone
     * cannot link a reply to a profile.
     */
    public static class Reply {
        private String id;
        private String nickname;
        private String content;
        private List<String> imglist;
        private String time;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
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
    }
}
