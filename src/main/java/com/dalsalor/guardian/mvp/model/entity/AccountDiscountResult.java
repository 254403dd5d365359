package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getDiscount (the user's discount rate on a game). Data is the payload
 * AccountChargeContract.View2.showAccountDiscount takes; none of its members is read in the tree.
 */
public class AccountDiscountResult {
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
    }
}
