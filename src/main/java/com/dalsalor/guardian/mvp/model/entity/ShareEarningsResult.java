package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getRegistTotal / getTotalCommision; handed whole to the views.
 */
public class ShareEarningsResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
