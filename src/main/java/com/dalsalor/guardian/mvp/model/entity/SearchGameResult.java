/*
 * Maps the game-search reply into a status code, a message and a wrapper holding a list of
 * matches. Every field of a match is a string, including isfirst, opentime and version, so any
 * numeric or date use requires parsing by the caller. A key the reply lacks leaves its field null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getGameInfoByNameTwo.
 */
public class SearchGameResult {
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
        /**
         * Null rather than empty when the key is absent, so an empty search result must be handled
         * for both cases.
         */
        private List<GameInfo> data;

        public List<GameInfo> getData() {
            return data;
        }

        public static class GameInfo {
            private String discount;
            private String file_size;
            private String gameicon;
            private String gamename;
            private String isfirst;
            private String opentime;
            private String servername;
            private String version;
            /** The game's id: the game page and the forum's game pick take it. */
            private String gameid;

            public String getDiscount() {
                return discount;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIsfirst() {
                return isfirst;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getServername() {
                return servername;
            }

            public String getVersion() {
                return version;
            }

            public String getGameid() {
                return gameid;
            }
        }
    }
}
