/*
 * Maps the amount-check reply into a status code, a message and one object with two flags and a
 * message string. Both flags are primitive booleans, so a missing key reads false and cannot be
 * told apart from an explicit false.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of validateAmount: whether the user's charge amount reaches the welfare.
 */
public class WelfareValidateAmountResult {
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
        private boolean activityDateApply;
        private boolean reach;
        private String amountMsg;

        public boolean isActivityDateApply() {
            return activityDateApply;
        }

        public boolean isReach() {
            return reach;
        }

        public String getAmountMsg() {
            return amountMsg;
        }
    }
}
