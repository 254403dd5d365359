package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Game categories (PlatformGameContract.fetchCategories); no CommonService method returns it.
 */
public class CategoryResult {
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
        /**
         * The snake_case name is the JSON key; keep it.
         */
        private String category_name;
        /** id as text; PlatformPopHolder parses it with Integer.parseInt. */
        private String id;

        public String getCategory_name() {
            return category_name;
        }

        /**
         * A null or non-numeric id makes that Integer.parseInt throw NumberFormatException.
         */
        public String getId() {
            return id;
        }
    }
}
