package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getDiscountInfo: the discounts of a game per platform.
 */
public class DiscountResult {
    private int code;
    private String msg;
    private List<Discount> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Discount> getData() {
        return data;
    }

    public static class Discount {
    }
}
