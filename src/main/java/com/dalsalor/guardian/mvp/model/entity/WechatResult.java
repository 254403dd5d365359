/*
 * Maps the WeChat recharge reply into a status code, a message and one object holding the order id
 * and amount, both as strings and null when the reply omits them.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of rechargeWechat: the WeChat pay order handed to the view.
 */
public class WechatResult {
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
        private String orderId;
        private String amount;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }
    }
}
