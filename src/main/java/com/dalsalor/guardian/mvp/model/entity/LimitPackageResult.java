/*
 * Carries a raw list directly under data. Its elements are untyped, so callers cast each one.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getLimitPackage.
 */
public class LimitPackageResult {
    private int code;
    private String msg;
    private List data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List getData() {
        return data;
    }
}
