/*
 * Wraps a list of Discount rows, each naming a platform together with its discount rates as text.
 */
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
        private String platformname;
        /**
         * The rates stay strings as sent, so a caller must parse them before doing any arithmetic.
         * discount sits beside separate first and refill values, the same split that
         * AccountDiscountResult.Data makes with its first flag.
         */
        private String discount;
        private String first_discount;
        private String refill_discount;

        public String getPlatformname() {
            return platformname;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFirst_discount() {
            return first_discount;
        }

        public String getRefill_discount() {
            return refill_discount;
        }
    }
}
