package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of myForumList; only the envelope is read in the tree.
 */
public class MyFriendContentResult {
    /**
     * Only code and msg are kept; any other keys in the reply are dropped.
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
