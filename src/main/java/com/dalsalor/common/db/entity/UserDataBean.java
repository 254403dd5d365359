package com.dalsalor.common.db.entity;

import com.google.gson.Gson;

/**
 * The logged-in user. Kept in SharedPreferences "user" as the JSON from toString() and parsed
 * back from it with Gson.
 */
public class UserDataBean {

    /**
     * id, userid, phone and token have no setters here. They are filled only when Gson parses the
     * stored JSON.
     */
    private String id;
    private String userid;
    private String phone;
    private String icon;
    private String nickname;
    private String token;
    private String balance;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getPhone() {
        return phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public String getBalance() {
        return balance;
    }

    /** Takes whatever a BaseResult's data holds; it is kept as text. */
    public void setBalance(Object balance) {
        // For example, a Double 12.5 becomes "12.5", and null stays null rather than becoming the
        // text "null".
        this.balance = balance == null ? null : String.valueOf(balance);
    }

    @Override
    public String toString() {
        // Every field, token included, goes into the JSON. Gson leaves out fields that are null.
        return new Gson().toJson(this);
    }
}
