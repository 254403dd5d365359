/*
 * Maps the home hot-search reply into a status code, a message and one object holding the hot
 * search words as a list, which is null when the reply omits it.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of homeGameSearchRecordList.
 */
public class SearchHotRecordResult {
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
        /** The hot search words, most searched first. */
        private java.util.List<String> hot;

        public java.util.List<String> getHot() {
            return hot;
        }
    }
}
