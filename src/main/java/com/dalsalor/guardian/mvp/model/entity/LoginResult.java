package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.common.db.entity.UserDataBean;
import com.google.gson.Gson;

/**
 * Reply of userLogin / register: the logged-in user.
 */
public class LoginResult {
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

    /**
     * The user as the server sends it: a UserDataBean plus the sub-channel id. toString() is JSON:
     * it is kept in SharedPreferences "user" and read back as a UserDataBean.
     */
    public static class DataBean extends UserDataBean {
        private String subcid;

        public String getSubcid() {
            return subcid;
        }

        @Override
        public String toString() {
            // Gson writes subcid along with the UserDataBean fields; reading the JSON back as
            // UserDataBean drops subcid, because unknown keys are ignored.
            return new Gson().toJson(this);
        }
    }
}
