/*
 * Groups server openings into three lists of Data rows, for today, tomorrow and yesterday, plus a
 * remark string. KaifuEntity wraps one Data row for display. Each row gives the server name, open
 * time, datetime, the platforms as icon objects, and the ints allplatform and today.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getOpenServerList: servers opened yesterday, today and tomorrow.
 */
public class OpenServerResult {
    private int code;
    private String msg;
    private Result data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getData() {
        return data;
    }

    public static class Result {
        /**
         * The three day lists are separate fields; any of them stays null if the reply does not
         * set it, so check each before iterating.
         */
        private List<Data> today;
        private List<Data> tomorrow;
        private List<Data> yesterday;
        private String remark;

        public List<Data> getToday() {
            return today;
        }

        public List<Data> getTomorrow() {
            return tomorrow;
        }

        public List<Data> getYesterday() {
            return yesterday;
        }

        public String getRemark() {
            return remark;
        }

        public static class Data {
            private int allplatform;
            private String datetime;
            private String opentime;
            private List<PlatformBean> platform;
            private String servername;
            /**
             * This today is an int on the row, distinct from Result.today, which is the list of
             * rows.
             */
            private int today;

            public int getAllplatform() {
                return allplatform;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getOpentime() {
                return opentime;
            }

            public List<PlatformBean> getPlatform() {
                return platform;
            }

            public String getServername() {
                return servername;
            }

            public int getToday() {
                return today;
            }

            /**
             * Holds only an icon address for each platform.
             */
            public static class PlatformBean {
                private String icon;

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
