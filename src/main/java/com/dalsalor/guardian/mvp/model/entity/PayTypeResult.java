/*
 * Maps the pay-type reply into a status code, a message and one object holding two strings, one
 * per payment method; each is null when the reply omits it.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of initPayType: the WeChat and Alipay pay types.
 */
public class PayTypeResult {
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
        private String wechat;
        private String alipay;

        public String getWechat() {
            return wechat;
        }

        public String getAlipay() {
            return alipay;
        }
    }
}
