/*
 * Wraps a single notice, an id and its text, under data. The notice text is Data.message, not the
 * reply's msg.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getNewestNotice.
 */
public class NewNotice {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String message;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }
    }
}
