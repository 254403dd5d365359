package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getGameGift (claiming a gift).
 */
public class BaseMesgResult {
    /**
     * Only the envelope is mapped; any data in the reply is dropped by Gson.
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
