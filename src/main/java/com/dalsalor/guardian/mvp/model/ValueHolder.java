package com.dalsalor.guardian.mvp.model;

/**
 * Reply of getGameDenomination (the charge order); AccountChargeContract hands it to the view as
 * is.
 */
public class ValueHolder {
    /**
     * There are no setters: code stays 0 and msg and data stay null unless filled from outside, so
     * getData() may return null.
     */
    private int code;
    private String msg;
    private Order data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Order getData() {
        return data;
    }

    /** The order the server created: its id, the amount to pay and its payment status. */
    public static class Order {
        private String orderId;
        private String amount;
        private String status;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }

        public boolean isPaid() {
            // With the literal first, a null status gives false; the match is case-sensitive.
            return "paid".equals(status);
        }
    }
}
