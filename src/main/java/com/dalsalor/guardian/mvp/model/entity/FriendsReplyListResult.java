package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getReplyList; only the envelope is read in the tree.
 */
public class FriendsReplyListResult {
    /**
     * Any data in the reply is dropped when parsed.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
