package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getRegistList.
 */
public class ShareUserListResult {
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
        private List data;

        public List getData() {
            return data;
        }
    }
}
