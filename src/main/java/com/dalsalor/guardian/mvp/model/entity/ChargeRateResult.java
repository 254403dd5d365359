/*
 * Wraps a data object holding one double, rate, which is read through getters after
 * deserialization.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getChargeRate; data carries the fee rate (0.05 = 5%).
 */
public class ChargeRateResult {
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
         * A reply without rate leaves 0.0 here, which reads as no fee.
         */
        private double rate;

        public double getRate() {
            return rate;
        }
    }
}
