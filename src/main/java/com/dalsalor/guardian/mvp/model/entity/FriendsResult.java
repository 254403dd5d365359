package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getForumList: one page of forum posts.
 */
public class FriendsResult {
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
        private List<DataBean> data;
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
        }
    }
}
