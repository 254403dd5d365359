package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getCommentInfo (the user's comment on a game); handed whole to the view once data is
 * present.
 */
public class GameCommentResult {
    /**
     * Filled by key name; a missing data key leaves data null, which the caller must check before
     * handing it on.
     */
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

    public static class DataBean {
        // The game's rating summary: review count, score out of 10, and the caller's own review
        // (null when the caller has none).
        private String gameid;
        private String gamename;
        private int count;
        /**
         * The score is text, not a number; parse it before comparing or averaging.
         */
        private String score;
        private AllGameCommentResult.Result.Comment mine;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public int getCount() {
            return count;
        }

        public String getScore() {
            return score;
        }

        public AllGameCommentResult.Result.Comment getMine() {
            return mine;
        }
    }
}
