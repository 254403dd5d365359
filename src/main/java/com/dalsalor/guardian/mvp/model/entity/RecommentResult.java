/*
 * Maps one page of the recommended-games reply into a status code, a message and a page object
 * holding the games and the total page count. Each game mixes string fields with two ints, ispay
 * and show_discount, and a tag list. Every field keeps its Java default when absent, so a missing
 * int reads 0 and a missing list reads null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getHomeData: one page of recommended games.
 */
public class RecommentResult {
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
        private List<Game> data;
        /**
         * A count of pages, not of games on this page; it is 0 when the key is missing.
         */
        private int pageTotal;

        public List<Game> getData() {
            return data;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class Game {
            private String classifygameid;
            private String discount;
            private String firstrebate;
            private String gameicon;
            private String gamename;
            private String goodstype;
            /**
             * ispay and show_discount are ints, while discount and money are strings, so only
             * these two can be tested numerically without parsing.
             */
            private int ispay;
            private String money;
            private String pictures;
            private String shortdesc;
            private int show_discount;
            /**
             * Null when the reply has no tags, so check it before iterating.
             */
            private List<String> taglist;
            private String type;

            public String getClassifygameid() {
                return classifygameid;
            }

            public String getDiscount() {
                return discount;
            }

            public String getFirstrebate() {
                return firstrebate;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGoodstype() {
                return goodstype;
            }

            public int getIspay() {
                return ispay;
            }

            public String getMoney() {
                return money;
            }

            public String getPictures() {
                return pictures;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public int getShow_discount() {
                return show_discount;
            }

            public List<String> getTaglist() {
                return taglist;
            }

            public String getType() {
                return type;
            }
        }
    }
}
