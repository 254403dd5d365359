package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getAppVipInfo; data is shown as is (as text when the code is not 0).
 */
public class MyGradeResult {
    private int code;
    private String msg;
    /**
     * A plain string, not an object; a missing key leaves it null.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
