/*
 * Nests a page of goods two levels deep: the reply's data is a DataBeanX whose own data list holds
 * the DataBean rows, so callers read getData().getData().
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of goodsSeverList: one page of goods.
 */
public class GoodsDetailResult {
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

    /**
     * Page wrapper that holds nothing but the row list.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String goodsname;
            /**
             * The money, stock and exchange fields are all Strings, so amounts, stock and the
             * exchange ratio must be parsed before any arithmetic or comparison.
             */
            private String money;
            private String stock;
            private String exchange_money;
            private String exchange_unit;
            private String exchange_ratio;

            public String getId() {
                return id;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getMoney() {
                return money;
            }

            public String getStock() {
                return stock;
            }

            public String getExchange_money() {
                return exchange_money;
            }

            public String getExchange_unit() {
                return exchange_unit;
            }

            public String getExchange_ratio() {
                return exchange_ratio;
            }
        }
    }
}
