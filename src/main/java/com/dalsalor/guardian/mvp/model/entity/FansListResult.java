/*
 * Nests the list two levels down: the envelope's data is a DataBeanX, and the rows sit at
 * getData().getData(). Each DataBean is a user with nickname, icon, VIP level, follow state and a
 * game icon and name. FollowListResult reuses DataBeanX as its own data, so any change to these
 * classes changes that reply's parsing too.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getMyFansList.
 */
public class FansListResult {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String userid;
            private String gameicon;
            private String gamename;
            /**
             * isfollow and vip_level are strings, so callers compare them as text rather than as
             * numbers. A missing key gives null, not "0".
             */
            private String isfollow;
            private String nickname;
            private String usericon;
            private String vip_level;

            public String getUserid() {
                return userid;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsericon() {
                return usericon;
            }

            public String getVip_level() {
                return vip_level;
            }
        }
    }
}
