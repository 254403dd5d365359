/*
 * Wraps the caller's VIP state under data, inside the usual code/msg envelope.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getAppVip.
 */
public class GetVipResult {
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

    /** The VIP level, what the user paid, the next level and what it still needs. */
    public static class DataBean {
        private String level;
        /**
         * vip is the only numeric field here. level, paid, nextLevel, need and discount are
         * Strings, so any arithmetic on them must parse them first.
         */
        private int vip;
        private String paid;
        private String nextLevel;
        private String need;
        private String discount;

        public String getLevel() {
            return level;
        }

        public int getVip() {
            return vip;
        }

        public String getPaid() {
            return paid;
        }

        public String getNextLevel() {
            return nextLevel;
        }

        public String getNeed() {
            return need;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
