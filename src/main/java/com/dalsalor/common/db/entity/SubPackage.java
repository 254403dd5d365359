/*
 * Mutable data holder for one pending channel-package row. All accessors store and return values
 * unchanged, so a caller fills the row before SubPackageManager inserts it, and later reads it
 * back or deletes it through the same manager.
 */
package com.dalsalor.common.db.entity;

/** A game whose channel package was requested and is waiting to be built for download. */
public class SubPackage {

    private Long id;
    private String channel;
    /**
     * The field and accessor names keep their underscores and lower-case joins, as in
     * getDownload_url and getPfgameid, and callers must use them exactly as spelled.
     */
    private String download_url;
    /**
     * Platform and game ids are held as strings, so matching one against a numeric id needs a
     * conversion first.
     */
    private String pfgameid;
    private String platformid;
    private String pfgamename;
    private String platformname;
    private String extra;
    private String userid;
    /**
     * A primitive long, so it reads 0 until set; its unit is whatever the caller stores.
     */
    private long download_time;
    private String icon;
    private String gameId;
    /**
     * Free text; no set of allowed values is checked here.
     */
    private String gameType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getPfgameid() {
        return pfgameid;
    }

    public void setPfgameid(String pfgameid) {
        this.pfgameid = pfgameid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getPfgamename() {
        return pfgamename;
    }

    public void setPfgamename(String pfgamename) {
        this.pfgamename = pfgamename;
    }

    public String getPlatformname() {
        return platformname;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getDownload_time() {
        return download_time;
    }

    public void setDownload_time(long download_time) {
        this.download_time = download_time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
