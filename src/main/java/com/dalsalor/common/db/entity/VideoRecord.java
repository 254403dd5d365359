package com.dalsalor.common.db.entity;

/** Where playback of a video stopped; the records are cleared when the main screen closes. */
public class VideoRecord {

    private Long id;
    private String url;
    /**
     * A primitive long, so a record with no position set reads as 0.
     */
    private long position;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
