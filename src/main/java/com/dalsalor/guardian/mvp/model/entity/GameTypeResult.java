/*
 * Carries a list of categories, each a display name paired with an int id. The list sits directly
 * under data, not inside a nested page object.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getGameType: the categories/versions of a game.
 */
public class GameTypeResult {
    private int code;
    private String msg;
    private List<Category> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Category> getData() {
        return data;
    }

    public static class Category {
        private String category_name;
        /**
         * Primitive, so it stays 0 unless set.
         */
        private int id;

        public String getCategory_name() {
            return category_name;
        }

        public int getId() {
            return id;
        }
    }
}
