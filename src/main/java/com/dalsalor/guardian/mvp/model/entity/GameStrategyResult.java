/*
 * Wraps one page of strategy articles: data.data holds the page's items, with last_page stored
 * beside them.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of gameStrategyList: one page of strategy articles.
 */
public class GameStrategyResult {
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
        /**
         * Raw List: its elements have no declared type, so callers must cast each one.
         */
        private List data;
        private int last_page;

        public List getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
