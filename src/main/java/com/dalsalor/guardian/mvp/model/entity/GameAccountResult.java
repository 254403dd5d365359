package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getGameAccount; handed whole to the views.
 */
public class GameAccountResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
