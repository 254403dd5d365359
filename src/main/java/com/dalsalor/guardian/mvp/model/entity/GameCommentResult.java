package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getCommentInfo (the user's comment on a game); handed whole to the view once data is
 * present.
 */
public class GameCommentResult {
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
