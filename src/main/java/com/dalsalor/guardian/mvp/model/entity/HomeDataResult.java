/*
 * Models the home page reply: a list of sections, each holding its games in list or list2, plus a
 * recommend image. toString() serializes the whole tree back to JSON with Gson, so the string can
 * be stored and later parsed back into this class. Gson writes and reads fields by their Java
 * names because no field here is annotated with another key. Renaming any field therefore changes
 * the stored JSON, and that field comes back null when strings saved earlier are parsed.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.google.gson.Gson;
import java.util.List;

/**
 * Reply of homepageList: the home page sections. toString() is JSON: HomePresenter keeps it in
 * SharedPreferences "home".
 */
public class HomeDataResult {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Builds a new Gson on each call. By default Gson leaves out null fields, so sections that
     * lack list or list2 simply omit that key in the stored text.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        /**
         * Single-column games of the section. Some sections fill list2 instead, so a section may
         * leave either one null; check both before use.
         */
        private List<ListBean> list;
        /** two columns of games, used instead of list by some sections. */
        private List<List<ListBean>> list2;
        /**
         * Key of the section. Each ListBean also carries its own platekey.
         */
        private String platekey;
        private String platename;
        private Recommend recommend;

        public List<ListBean> getList() {
            return list;
        }

        public List<List<ListBean>> getList2() {
            return list2;
        }

        public String getPlatekey() {
            return platekey;
        }

        public String getPlatename() {
            return platename;
        }

        public Recommend getRecommend() {
            return recommend;
        }

        /**
         * One game card. Download count, discount, rebate, score and size all arrive as Strings.
         * Only ispay and show_discount are ints, and they stay 0 when unset.
         */
        public static class ListBean {
            private String admin_desc;
            private String classifygameid;
            private String downloadnum;
            private String firstrebate;
            private String frist_discount;
            private String gameicon;
            private String gamename;
            private String img;
            private int ispay;
            private String opentime;
            private String pictures;
            private String platekey;
            private String score;
            private int show_discount;
            private String size;
            private List<String> taglist;
            private String type;
            private String url;

            public String getAdmin_desc() {
                return admin_desc;
            }

            public String getClassifygameid() {
                return classifygameid;
            }

            public String getDownloadnum() {
                return downloadnum;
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

            public int getIspay() {
                return ispay;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getPictures() {
                return pictures;
            }

            public String getPlatekey() {
                return platekey;
            }

            public String getScore() {
                return score;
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

        /**
         * Holds only an image address for the section's recommend slot.
         */
        public static class Recommend {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
