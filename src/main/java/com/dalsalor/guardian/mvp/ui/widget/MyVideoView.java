package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The player of the video rows (home videos, more games): the video library's standard player,
 * told which game's video it plays.
 */
public class MyVideoView extends JZVideoPlayerStandard {
    private String gameName;
    private String gameId;
    private String videoUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The game the video belongs to (name, classifygameid) and the video's url. */
    public void setParams(String gameName, String gameId, String videoUrl) {
        this.gameName = gameName;
        this.gameId = gameId;
        this.videoUrl = videoUrl;
    }
}
