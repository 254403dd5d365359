package com.dalsalor.guardian.mvp.model.entity;

/**
 * One row of the "more games" list: its layout style and the game it shows.
 */
public class MoreGameEntity {
    private int mStyle;
    private MoreGameResult.DataBean.DataBeanX dataBeanX;

    /**
     * Both values are fixed at construction; there are no setters.
     */
    public MoreGameEntity(int mStyle, MoreGameResult.DataBean.DataBeanX dataBeanX) {
        this.mStyle = mStyle;
        this.dataBeanX = dataBeanX;
    }

    public int getmStyle() {
        return mStyle;
    }

    public MoreGameResult.DataBean.DataBeanX getDataBeanX() {
        return dataBeanX;
    }
}
