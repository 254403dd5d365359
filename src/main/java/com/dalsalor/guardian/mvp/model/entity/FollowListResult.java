package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getUserFollowList: one page of the users the user follows, as the same user rows the
 * fans list has.
 */
public class FollowListResult {
    private int code;
    private String msg;
    /**
     * Shares FansListResult.DataBeanX, so a change to that class changes this reply too.
     */
    private FansListResult.DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FansListResult.DataBeanX getData() {
        return data;
    }
}
