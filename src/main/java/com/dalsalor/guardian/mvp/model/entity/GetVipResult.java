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

    public static class DataBean {
    }
}
