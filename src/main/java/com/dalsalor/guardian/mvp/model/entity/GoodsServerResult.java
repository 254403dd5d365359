/*
 * Lists the servers as objects that each wrap one server string, not as a flat list of strings.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getGoodsServer: the servers goods are sold for.
 */
public class GoodsServerResult {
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
        private String server;

        public String getServer() {
            return server;
        }
    }
}
