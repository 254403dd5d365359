/*
 * Maps the customer-service reply into a status code, a message and one object with qq, phone,
 * wechat and time strings. Any of these is null when the reply omits it, and the whole object is
 * null when data is absent.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getUserService (customer-service info): the contacts ServiceDialog lists.
 */
public class UserServiceResult {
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
        private String qq;
        private String phone;
        private String wechat;
        private String time;

        public String getQq() {
            return qq;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getTime() {
            return time;
        }
    }
}
