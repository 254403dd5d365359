package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply envelope of the welfare/rebate requests; unlike the others it carries "message", and its
 * data is a number (the welfare status).
 */
public class BaseResult2 {
    private int code;
    private String message;
    /**
     * Reads 0 when data is omitted; a non-numeric data makes Gson fail the whole parse.
     */
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
