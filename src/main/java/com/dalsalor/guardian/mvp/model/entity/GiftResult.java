package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of gameGiftList; like the welfare replies it carries "message" and a dataList.
 */
public class GiftResult {
    private int code;
    /**
     * Unlike most replies, the text sits under message and is read through getMessage.
     */
    private String message;
    private List dataList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List getDataList() {
        return dataList;
    }
}
