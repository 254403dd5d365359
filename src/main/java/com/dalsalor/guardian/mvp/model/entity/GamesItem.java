package com.dalsalor.guardian.mvp.model.entity;

/**
 * A recent-pay game row on the home page.
 */
public class GamesItem {
    /**
     * Public and set directly; nothing here copies or checks it.
     */
    public RecentPayGame.Order order;
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
