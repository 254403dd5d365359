package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getChargeRate; only the envelope is read in the tree.
 */
public class ChargeRateResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
