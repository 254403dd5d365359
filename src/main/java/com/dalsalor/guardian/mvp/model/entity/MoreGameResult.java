/*
 * Wraps the more-games list under data.data. Each DataBeanX row is one game, and MoreGameEntity
 * pairs such a row with a layout style for the list.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of homepageMoreGameList.
 */
public class MoreGameResult {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * One game row. It shares most fields with HomeDataResult.DataBean.ListBean but adds
         * activity_status, desc, device, isfirst and servername, and lacks admin_desc,
         * downloadnum, platekey and score, so the two row types cannot stand in for each other.
         */
        public static class DataBeanX {
            /**
             * activity_status, device, ispay and show_discount are ints that stay 0 when unset.
             * isfirst, unlike ispay, is a String and must be compared as text.
             */
            private int activity_status;
            private String classifygameid;
            private String desc;
            private int device;
            private String firstrebate;
            private String frist_discount;
            private String gameicon;
            private String gamename;
            private String img;
            private String isfirst;
            private int ispay;
            private String opentime;
            private String pictures;
            /**
             * servername exists only on this row type, not on the home page's game rows.
             */
            private String servername;
            private int show_discount;
            private String size;
            /**
             * A typed List<String>, unlike the raw lists in other replies, so its elements need no
             * cast.
             */
            private List<String> taglist;
            private String type;
            private String url;

            public int getActivity_status() {
                return activity_status;
            }

            public String getClassifygameid() {
                return classifygameid;
            }

            public String getDesc() {
                return desc;
            }

            public int getDevice() {
                return device;
            }

            public String getFirstrebate() {
                return firstrebate;
            }

            public String getFrist_discount() {
                return frist_discount;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getImg() {
                return img;
            }

            public String getIsfirst() {
                return isfirst;
            }

            public int getIspay() {
                return ispay;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getPictures() {
                return pictures;
            }

            public String getServername() {
                return servername;
            }

            public int getShow_discount() {
                return show_discount;
            }

            public String getSize() {
                return size;
            }

            public List<String> getTaglist() {
                return taglist;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
