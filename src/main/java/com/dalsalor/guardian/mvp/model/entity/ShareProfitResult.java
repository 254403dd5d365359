package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getCommisionInfo; only the envelope is read in the tree.
 */
public class ShareProfitResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
