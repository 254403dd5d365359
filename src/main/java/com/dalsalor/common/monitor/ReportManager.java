package com.dalsalor.common.monitor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.common.statistice.StatisticsService;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects reported events in memory and starts StatisticsService, which sends them.
 */
public class ReportManager {

    /**
     * Static and guarded by its own lock. Events not yet taken are lost if the process dies.
     */
    private static final List<StatisticsInfo.StatisticsBean> sEvents = new ArrayList<>();

    public static void sendAppEvent(StatisticsInfo.StatisticsBean event) {
        if (event == null) {
            return;
        }
        synchronized (sEvents) {
            sEvents.add(event);
        }
        Application app = AppParamsUtils.getApplication();
        if (app != null) {
            try {
                // Started for every event. The service takes whatever has been collected, so
                // several starts only mean extra calls to takeEvents.
                app.startService(new Intent(app, StatisticsService.class));
            } catch (Exception e) {
                // e.g. not allowed from the background; the event waits for the next start.
                LogUtils.e("ReportManager", "cannot start StatisticsService: " + e.getMessage());
            }
        }
    }

    public static void sendAppEvent(String type, String event, String from, String extra) {
        sendAppEvent(new StatisticsInfo.StatisticsBean(type, event, from, extra));
    }

    /** A numbered event raised on a screen; the screen's class name is sent as the type. */
    public static void onEvent(Context context, int eventId) {
        // For example, MainActivity with eventId 12 is sent as type "MainActivity" and event "12",
        // with an empty source and extra.
        sendAppEvent(new StatisticsInfo.StatisticsBean(context.getClass().getSimpleName(),
                String.valueOf(eventId), "", ""));
    }

    /** Hands over the events collected so far and forgets them. */
    public static List<StatisticsInfo.StatisticsBean> takeEvents() {
        synchronized (sEvents) {
            // Copy and clear happen under the same lock, so an event added at the same moment
            // lands in this batch or the next, never in both and never in neither.
            List<StatisticsInfo.StatisticsBean> events = new ArrayList<>(sEvents);
            sEvents.clear();
            return events;
        }
    }
}
