package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of welfare (the welfare list of a game).
 */
public class GameWelfareResult {
    private int code;
    private String msg;
    /**
     * The key is dataList, not data; its elements are untyped and need casting.
     */
    private List dataList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List getDataList() {
        return dataList;
    }
}
