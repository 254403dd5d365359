/*
 * Wraps a list of DataBean rows, each holding an account, its phone and its game id and name, read
 * through getters after deserialization. selected is the only writable field, and it is false when
 * the reply does not send it.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getUserAccount / validate: the accounts a user can charge to.
 */
public class ChargeAccountResult {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private String phone;
        /** selection state kept by the account popup of CommitRebateActivity. */
        private boolean selected;
        private String gameId;
        private String gamename;

        public String getGameId() {
            return gameId;
        }

        public String getGamename() {
            return gamename;
        }

        public String getAccount() {
            return account;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * This setter does not clear the other rows in the list. Keeping a single selection is up
         * to whichever caller walks the list.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
