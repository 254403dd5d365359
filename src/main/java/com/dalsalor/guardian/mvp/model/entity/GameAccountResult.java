package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getGameAccount; handed whole to the views.
 */
public class GameAccountResult {
    /**
     * No setters: the fields are filled from the reply by key name, so renaming one leaves it at
     * null or 0.
     */
    private int code;
    private String msg;
    private Account data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Account getData() {
        return data;
    }

    /** The user's account on the game's platform. */
    public static class Account {
        private String account;
        private String password;

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }
    }
}
