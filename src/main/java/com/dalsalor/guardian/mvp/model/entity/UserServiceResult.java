package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getUserService (customer-service info); DataBean is stored by the screens, none of its
 * members is read in the tree.
 */
public class UserServiceResult {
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
