package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getRegistTotal / getTotalCommision; handed whole to the views.
 */
public class ShareEarningsResult {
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

    /** count: users gained or commissions; total: the users gained or the commission sum. */
    public static class DataBean {
        /**
         * count is an int and reads 0 when absent. total is text, so it keeps a decimal sum
         * exactly as sent.
         */
        private int count;
        private String total;

        public int getCount() {
            return count;
        }

        public String getTotal() {
            return total;
        }
    }
}
