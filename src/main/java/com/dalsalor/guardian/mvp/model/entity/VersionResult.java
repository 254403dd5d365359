package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getVersionInfo; handed whole to the update dialog when data is present.
 */
public class VersionResult {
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
