package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getDiscount (the user's discount rate on a game). Data is the payload
 * AccountChargeContract.View2.showAccountDiscount takes: the charge rate, the score and its vouchers.
 */
public class AccountDiscountResult {
    /**
     * Gson fills these fields by reflection and reads only the keys present, so a missing code
     * reads as 0.
     */
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String firstDiscount;
        private String refillDiscount;
        /** True while the user has no paid order for this game: the first-charge rate applies. */
        private boolean first;
        /**
         * Null, not empty, when the reply has no vouchers key.
         */
        private java.util.ArrayList<com.dalsalor.pay.entity.ScoreVoucherResult.ScoreVoucher> vouchers;
        private int score;

        /** The rate an order of this user on this game is charged at. */
        public String getChargeDiscount() {
            // Gson leaves first false when the reply omits it, so the refill rate is returned
            // then. Either rate is null if its key is absent.
            return first ? firstDiscount : refillDiscount;
        }

        public boolean isFirst() {
            return first;
        }

        public java.util.ArrayList<com.dalsalor.pay.entity.ScoreVoucherResult.ScoreVoucher> getVouchers() {
            return vouchers;
        }

        public int getScore() {
            return score;
        }
    }
}
