/*
 * Holds a status code, a message and a list of entries, each an instance of the nested entry
 * class, which declares no fields.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of showRedPacket.
 */
public class UserAwardResult {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
