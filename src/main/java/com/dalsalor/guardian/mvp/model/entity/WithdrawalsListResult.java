/*
 * Maps one page of withdrawal records into a status code, a message and an object holding the rows
 * plus the user's count, total, succeeded, pending and balance figures. Every figure is a string,
 * so callers must parse it before doing arithmetic, and each is null when the reply omits it.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of appwithdrawalslist; one page of records and the user's totals.
 */
public class WithdrawalsListResult {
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
        private List<WithdrawalItem> data;
        private String count;
        private String total;
        private String succeeded;
        private String pending;
        private String balance;

        public List<WithdrawalItem> getData() {
            return data;
        }

        public String getCount() {
            return count;
        }

        public String getTotal() {
            return total;
        }

        public String getSucceeded() {
            return succeeded;
        }

        public String getPending() {
            return pending;
        }

        public String getBalance() {
            return balance;
        }
    }
}
