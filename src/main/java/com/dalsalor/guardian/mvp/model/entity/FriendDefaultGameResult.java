/*
 * Wraps one game's id, name and icon in data, read through getters after deserialization.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getDefaultGame: the game a forum post defaults to.
 */
public class FriendDefaultGameResult {
    private int code;
    private String msg;
    private DefaultGame data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DefaultGame getData() {
        return data;
    }

    /**
     * getData() returns null when the reply has no data object, so the game fields are then
     * unreachable.
     */
    public static class DefaultGame {
        private String gameid;
        private String gamename;
        private String gameicon;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }
    }
}
