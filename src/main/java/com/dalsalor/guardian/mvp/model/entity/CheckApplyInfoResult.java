/*
 * The data object holds two applied flags, an apply message and a result id, all read-only after
 * deserialization.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of checkApplyInfo: whether the user already applied for a welfare today / ever.
 */
public class CheckApplyInfoResult {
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
        /**
         * Both flags are false when missing, so a reply without them looks the same as a user who
         * never applied.
         */
        private boolean todayApplied;
        private boolean haveApplied;
        private String applyMsg;
        /**
         * applyResultId is 0 when absent, and nothing here tells that apart from a real id of 0.
         */
        private int applyResultId;

        public boolean isTodayApplied() {
            return todayApplied;
        }

        public boolean isHaveApplied() {
            return haveApplied;
        }

        public String getApplyMsg() {
            return applyMsg;
        }

        public int getApplyResultId() {
            return applyResultId;
        }
    }
}
