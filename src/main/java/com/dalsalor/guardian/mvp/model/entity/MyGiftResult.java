package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of myGameGift.
 */
public class MyGiftResult {
    private int code;
    private String msg;
    private DataPageBean dataPage;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public static class DataPageBean {
        private List result;

        public List getResult() {
            return result;
        }
    }
}
