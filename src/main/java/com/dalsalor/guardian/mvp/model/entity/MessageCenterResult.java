/*
 * Wraps a list of messages under data.data. Message is the only class here with a setter, setRead,
 * so read can be changed on the in-memory object after the reply arrives.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getMessageList.
 */
public class MessageCenterResult {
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
        private List<Message> data;

        public List<Message> getData() {
            return data;
        }
    }

    /** One message; read tells whether the user has opened it. */
    public static class Message {
        private String id;
        private String title;
        private String content;
        private String time;
        /**
         * Primitive boolean, so a message whose read value is never set reads as not opened
         * (false).
         */
        private boolean read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
