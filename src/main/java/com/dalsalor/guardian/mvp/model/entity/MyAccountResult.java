/*
 * Wraps the user's game accounts under data.data. Each Account couples a game (id, icon, name,
 * ispay) with its login account and password, the platform's icon and name, and a remark.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getMyAccount.
 */
public class MyAccountResult {
    private int code;
    private String msg;
    private Result data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getData() {
        return data;
    }

    public static class Result {
        private List<Account> data;

        public List<Account> getData() {
            return data;
        }

        public static class Account {
            private String account;
            private String gameid;
            private String gameicon;
            private String gamename;
            /**
             * ispay is the only int field; it stays 0 when unset.
             */
            private int ispay;
            private String password;
            private String platformicon;
            private String platformname;
            private String remark;

            public String getAccount() {
                return account;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public int getIspay() {
                return ispay;
            }

            public String getPassword() {
                return password;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public String getPlatformname() {
                return platformname;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
