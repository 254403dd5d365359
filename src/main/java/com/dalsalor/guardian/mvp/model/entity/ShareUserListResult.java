/*
 * Maps the invited-users list reply into a status code, a message and a wrapper holding a list of
 * users. The user type is nested in the outer class rather than in the wrapper, so it is named
 * ShareUserListResult.User. Each user holds phone, nickname and creation time as strings.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getRegistList.
 */
public class ShareUserListResult {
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
        private List<User> data;

        public List<User> getData() {
            return data;
        }
    }

    /** One user gained by sharing: masked phone, nickname and when they registered. */
    public static class User {
        private String phone;
        private String nickname;
        private String create_time;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
