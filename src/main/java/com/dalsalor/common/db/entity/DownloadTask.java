/*
 * Mutable data holder for one download row. Every field is set and read through plain accessors
 * that store values unchanged, so the callers that update a row keep any rule about which status
 * may follow which, or how progress relates to offset and total.
 */
package com.dalsalor.common.db.entity;

/**
 * A game download. Status: 0/4 not started, 1 downloading, 2 downloaded, 3 launchable (H5),
 * 5 failed, 6 waiting, 7 paused.
 */
public class DownloadTask {

    /**
     * A primitive long, so a task that was never saved reads 0 rather than null.
     */
    private long id;
    private String url;
    private String path;
    private String icon;
    private String extra;
    private String isGame;
    private String gameId;
    private String pfGameId;
    private String packageName;
    /**
     * Holds one of the codes listed on the class, but the setter accepts any int and stores an
     * unlisted value as it is.
     */
    private int status;
    /**
     * Stored apart from offset and total, and nothing here derives it from them, so callers must
     * keep the three in step.
     */
    private int progress;
    /**
     * Bytes received so far and the expected size, both longs so sizes past the int range fit;
     * total reads 0 until it is set.
     */
    private long offset;
    private long total;
    private long createTime;
    private boolean showInstalled;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getIsGame() {
        return isGame;
    }

    public void setIsGame(String isGame) {
        this.isGame = isGame;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPfGameId() {
        return pfGameId;
    }

    public void setPfGameId(String pfGameId) {
        this.pfGameId = pfGameId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getShowInstalled() {
        return showInstalled;
    }

    public void setShowInstalled(boolean showInstalled) {
        this.showInstalled = showInstalled;
    }
}
