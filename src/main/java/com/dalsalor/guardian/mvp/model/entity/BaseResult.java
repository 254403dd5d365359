package com.dalsalor.guardian.mvp.model.entity;

/**
 * The common reply envelope: {@code code} 0 means success, {@code msg} is the server's text and
 * {@code data} the payload, which every caller reads as text (a share link, a balance, a message).
 * <p>
 * The type parameter exists only because a few presenters write {@code BaseResult<String>}; all
 * other uses are raw. Its bound keeps {@link #getData()} a String in both forms, and the field is
 * declared as String so Gson reads raw {@code BaseResult} replies with its String adapter
 * (numbers and booleans included).
 */
public class BaseResult<T extends String> {
    /**
     * A missing code also reads as 0, so a reply without it counts as success.
     */
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no data key.
     */
    public String getData() {
        return data;
    }
}
