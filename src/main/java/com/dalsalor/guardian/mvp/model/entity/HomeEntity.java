package com.dalsalor.guardian.mvp.model.entity;

/**
 * One row of the home page list: its layout type and the section it shows.
 */
public class HomeEntity {
    /**
     * Both fields are mutable; type picks the row layout and data the section.
     */
    private int type;
    private HomeDataResult.DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HomeDataResult.DataBean getData() {
        return data;
    }

    public void setData(HomeDataResult.DataBean data) {
        this.data = data;
    }
}
