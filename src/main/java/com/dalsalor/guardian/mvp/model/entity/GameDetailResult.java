/*
 * Holds one game's detail under data, inside the code/msg envelope. No field has a setter, so each
 * stays 0 or null until reflection fills it.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getGameDetail.
 */
public class GameDetailResult {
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

    /**
     * Every detail value is a String except isfollow, so size and version reach the view exactly
     * as sent, with no parsing.
     */
    public static class DataBean {
        private String gamename;
        private String gameicon;
        private String desc;
        private String shortdesc;
        private String type;
        private String size;
        private String version;
        private String url;
        /**
         * Primitive, so it stays 0 when the reply never sets it.
         */
        private int isfollow;

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getDesc() {
            return desc;
        }

        public String getShortdesc() {
            return shortdesc;
        }

        public String getType() {
            return type;
        }

        public String getSize() {
            return size;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        /** 1 when the calling user follows the game. */
        public int getIsfollow() {
            return isfollow;
        }
    }
}
