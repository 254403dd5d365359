/*
 * Maps one page of a category's game list into a status code, a message and a page object holding
 * the games plus a flag for further pages. Each game is a set of display strings and an int follow
 * flag. That flag is the only field with a setter, so a caller can change it on the loaded object
 * without refetching the page.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of a category's games (CommonService.getPlatformGameList); more says whether another
 * page follows.
 */
public class PlatformGameResult {
    private int code;
    private String msg;
    private PlatformData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PlatformData getData() {
        return data;
    }

    public static class PlatformData {
        private List<GameMessage> data;
        /**
         * False both when the server reports no further page and when the key is absent, so paging
         * stops in either case.
         */
        private boolean more;

        public List<GameMessage> getData() {
            return data;
        }

        public boolean isMore() {
            return more;
        }

        public static class GameMessage {
            private String gameid;
            private String gamename;
            private String gameicon;
            private String type;
            private String file_size;
            /**
             * Like file_size, this is text, not a number, so callers must parse it before any
             * arithmetic.
             */
            private String discount;
            private String shortdesc;
            /** 1 when the user follows the game. */
            private int isfollow;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getType() {
                return type;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getDiscount() {
                return discount;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public int getIsfollow() {
                return isfollow;
            }

            /**
             * Changes only this loaded object; this class sends the new value nowhere.
             */
            public void setIsfollow(int isfollow) {
                this.isfollow = isfollow;
            }
        }
    }
}
