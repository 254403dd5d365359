package com.dalsalor.common.statistice;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;

import java.util.List;

/**
 * One batch of reported events with the app and user they come from; sent as JSON by
 * StatisticsService.
 */
public class StatisticsInfo {

    /**
     * Gson serialises these fields under their own names, so renaming one changes the JSON the
     * server receives.
     */
    private final String os = "1";
    private final String cid;
    private final int versionCode;
    private final String appUserId;
    private final String imei;
    private final List<StatisticsBean> events;

    /**
     * App and user values are captured here, not at send time. A batch carries the user logged in
     * when it was built. Constant.imei may still be null, and Gson leaves null fields out by
     * default.
     */
    public StatisticsInfo(List<StatisticsBean> events) {
        this.cid = String.valueOf(AppParamsUtils.getCid());
        this.versionCode = Constant.versionCode;
        this.appUserId = AppParamsUtils.getAppUserid();
        this.imei = Constant.imei;
        this.events = events;
    }

    /**
     * One event: the page or module (type), what happened (event), where the user came from
     * (from) and any extra value. A screen keeps one bean holding its source; set and setHasFrom
     * return a new bean for each event, so the screen's bean is never changed by reporting.
     */
    public static class StatisticsBean {

        private final String type;
        private final String event;
        private final String from;
        private final String extra;
        private final long time;

        /** A screen's bean; from is the source the screen was opened from (may be null). */
        public StatisticsBean(String from) {
            this("", "", from, "");
        }

        public StatisticsBean(String type, String event, String from, String extra) {
            // Null arguments become "", so every field is always present in the JSON.
            this.type = type == null ? "" : type;
            this.event = event == null ? "" : event;
            this.from = from == null ? "" : from;
            this.extra = extra == null ? "" : extra;
            // Each bean returned by set or setHasFrom is stamped with the moment the event was
            // reported.
            this.time = System.currentTimeMillis();
        }

        /** An event with no source. */
        public StatisticsBean set(String type, String event) {
            return new StatisticsBean(type, event, "", "");
        }

        /** An event with this screen's source. */
        public StatisticsBean setHasFrom(String type, String event) {
            return new StatisticsBean(type, event, from, "");
        }

        /** An event with the given source. */
        public StatisticsBean setHasFrom(String type, String event, String from) {
            return new StatisticsBean(type, event, from, "");
        }
    }
}
