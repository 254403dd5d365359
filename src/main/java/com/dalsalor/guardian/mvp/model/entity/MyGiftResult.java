/*
 * Holds the user's claimed gifts under dataPage.result rather than under data, so the reply has no
 * getData like the others. Each Gift carries its own code field, which is separate from the
 * reply's int code.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of myGameGift.
 */
public class MyGiftResult {
    private int code;
    private String msg;
    private DataPageBean dataPage;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public static class DataPageBean {
        private List<Gift> result;

        public List<Gift> getResult() {
            return result;
        }
    }

    /** One claimed gift with its code. */
    public static class Gift {
        private String giftId;
        private String name;
        private String content;
        /**
         * String gift code, unrelated to the reply's int status code.
         */
        private String code;
        private String time;
        private String gamename;
        private String gameicon;

        public String getGiftId() {
            return giftId;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCode() {
            return code;
        }

        public String getTime() {
            return time;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }
    }
}
