/*
 * Maps the commission list reply into a status code, a message and a wrapper holding a list of
 * records. Each record holds account, amount, creation time, money, game name, phone and platform,
 * all as strings. Amount and money are separate fields, and any numeric or date use requires
 * parsing them.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getCommisionList.
 */
public class ShareEarningsListResult {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null rather than empty when the key is absent, so check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String account;
            private String amount;
            private String create_time;
            private String money;
            private String pfgamename;
            private String phone;
            private String platform;

            public String getAccount() {
                return account;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public String getPhone() {
                return phone;
            }

            public String getPlatform() {
                return platform;
            }
        }
    }
}
