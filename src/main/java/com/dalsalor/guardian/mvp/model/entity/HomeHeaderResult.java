/*
 * Wraps two lists under data, banner and linkimg. Both are raw Lists with no declared element
 * type, so callers must cast each element.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of homepageBannerImg.
 */
public class HomeHeaderResult {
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
        private List banner;
        private List linkimg;

        public List getBanner() {
            return banner;
        }

        public List getLinkimg() {
            return linkimg;
        }
    }
}
