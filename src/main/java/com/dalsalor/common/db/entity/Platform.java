package com.dalsalor.common.db.entity;

/** A game platform from the platform list (CommonService.getPlatform), cached in the database. */
public class Platform {

    /**
     * Rows are written by PlatformManager.insertList, which replaces existing ones, and read back
     * through PlatfromInfoManager.loadAll.
     */
    private Long id;
    private String name;
    private String icon;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
