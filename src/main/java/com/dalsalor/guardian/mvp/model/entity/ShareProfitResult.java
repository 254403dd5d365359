/*
 * Maps the commission info reply into a status code, a message and one object. The object holds
 * the commission total, rate and share link as strings, plus the invited count as an int, which
 * reads 0 when absent.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getCommisionInfo; the commission total, rate, users invited and share link.
 */
public class ShareProfitResult {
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
        private String total;
        private String rate;
        private int invited;
        private String link;

        public String getTotal() {
            return total;
        }

        public String getRate() {
            return rate;
        }

        public int getInvited() {
            return invited;
        }

        public String getLink() {
            return link;
        }
    }
}
