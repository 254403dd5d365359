package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getSubPackage (channel APK request).
 */
public class SubPackageResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
