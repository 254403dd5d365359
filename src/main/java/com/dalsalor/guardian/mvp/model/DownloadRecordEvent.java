package com.dalsalor.guardian.mvp.model;

/**
 * EventBus payload (tags "post_download_record", "get_game_gift") for a game whose download was
 * started.
 */
public class DownloadRecordEvent {
    private String pfgameid;
    private String platformid;
    private String pfgamename;
    private String channel;

    /**
     * The four values are stored as given, with no null or empty check. The class has no setters,
     * so an event stays fixed once built.
     */
    public DownloadRecordEvent(String pfgameid, String platformid, String pfgamename, String channel) {
        this.pfgameid = pfgameid;
        this.platformid = platformid;
        this.pfgamename = pfgamename;
        this.channel = channel;
    }
}
