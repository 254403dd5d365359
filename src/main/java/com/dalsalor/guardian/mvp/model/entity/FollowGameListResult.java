/*
 * The data is a Result wrapping a list of GameMessage entries, each holding a game's id, icon and
 * name. Callers reach the list as getData().getData().
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of myGameFollowList.
 */
public class FollowGameListResult {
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
        private List<GameMessage> data;

        public List<GameMessage> getData() {
            return data;
        }

        public static class GameMessage {
            /**
             * All three fields are null when their keys are missing, and the getters return them
             * unchanged.
             */
            private String gameid;
            private String gameicon;
            private String gamename;

            public String getGameid() {
                return gameid;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }
        }
    }
}
