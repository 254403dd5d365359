/*
 * Maps the VIP-level reply into a status code, a message and a wrapper with a list of levels and a
 * total. Each level holds its name, money, privilege, condition, the platforms it names and a list
 * of discount prices. money is a boxed Integer, so a missing value stays null, and unboxing it
 * into an int throws NullPointerException.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of getVip: the VIP levels of a game.
 */
public class VipResult {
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
        private List<Result> data;
        /**
         * Read exactly as sent and 0 when absent; nothing here ties it to the size of data.
         */
        private int total;

        public List<Result> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class Result {
            private String level;
            private Integer money;
            private String power;
            private String condition;
            private List<Platform> platform;
            private List<String> discount_money;

            public String getLevel() {
                return level;
            }

            public Integer getMoney() {
                return money;
            }

            public String getPower() {
                return power;
            }

            public String getCondition() {
                return condition;
            }

            public List<Platform> getPlatform() {
                return platform;
            }

            public List<String> getDiscount_money() {
                return discount_money;
            }

            public static class Platform {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
