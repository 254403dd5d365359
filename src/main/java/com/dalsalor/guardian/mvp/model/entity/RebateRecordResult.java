/*
 * Holds one page of rebate records as plain data: a result code, a message and a page object
 * listing records. There is no logic beyond getters and setters. Each getter returns the stored
 * reference or primitive as is, and each setter overwrites it, so no value is checked, copied or
 * derived. An unset int reads as 0, an unset boolean as false and an unset object or list as null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class RebateRecordResult {

    /**
     * The code and message fields have package access rather than private, so classes in this
     * package can read or write them without the accessors.
     */
    int code;
    String message;
    /**
     * Stays null until setDataPage is called. Callers must check it before reading the page fields
     * or the record list.
     */
    private DataPageBean dataPage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * Holds paging counters and the page's records. The counters are stored exactly as set; for
     * example, totalPages is never computed from totalCount and pageSize, so nothing keeps them
     * consistent with each other or with the list size.
     */
    public static class DataPageBean {

        /**
         * This field and the four counters below default to 0 when they are never set.
         */
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        /**
         * Null until set; an empty page and a missing list are different states for callers.
         */
        private List<ResultBean> result;

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Returns the list that was stored, not a copy. Changing the returned list changes this
         * page's contents.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through getResult.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One record in the page. It carries strings, int codes and boolean flags, and none of
         * them is interpreted here.
         */
        public static class ResultBean {

            /**
             * This field is declared before the others but has its accessors next to it. It reads
             * false unless set.
             */
            private boolean showRecharge;

            public boolean isShowRecharge() {
                return showRecharge;
            }

            public void setShowRecharge(boolean showRecharge) {
                this.showRecharge = showRecharge;
            }

            private String account;
            private String activityEndTime;
            /**
             * This and the other int codes in this class are stored as raw numbers. The class
             * gives them no meaning and imposes no range.
             */
            private int activityTemplate;
            private String activityTime;
            private int activityTimeType;
            private int activityType;
            private String appLyTime;
            private int applyResultId;
            private int classifyGameId;
            /**
             * This boolean and showApplyAgain read false when never set.
             */
            private boolean contactCustomerService;
            private String gameIcon;
            private String gameName;
            private int handleStatus;
            private String orderId;
            private int playerRemark;
            private boolean showApplyAgain;
            private String title;
            private int welfareId;
            /**
             * Two accessor pairs work on this one field: gethStatusText/sethStatusText and
             * getHStatusText/setHStatusText. A value written through either setter is returned by
             * both getters.
             */
            private String hStatusText;
            private String description;
            private int autoSend;
            private int pfgameid;

            public int getAutoSend() {
                return autoSend;
            }

            public void setAutoSend(int autoSend) {
                this.autoSend = autoSend;
            }

            public int getPfgameid() {
                return pfgameid;
            }

            public void setPfgameid(int pfgameid) {
                this.pfgameid = pfgameid;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * This lowercase-h pair reads and writes the same field as the pair further down.
             */
            public String gethStatusText() {
                return hStatusText;
            }

            public void sethStatusText(String hStatusText) {
                this.hStatusText = hStatusText;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public int getActivityTemplate() {
                return activityTemplate;
            }

            public void setActivityTemplate(int activityTemplate) {
                this.activityTemplate = activityTemplate;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public int getActivityTimeType() {
                return activityTimeType;
            }

            public void setActivityTimeType(int activityTimeType) {
                this.activityTimeType = activityTimeType;
            }

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public String getAppLyTime() {
                return appLyTime;
            }

            public void setAppLyTime(String appLyTime) {
                this.appLyTime = appLyTime;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getClassifyGameId() {
                return classifyGameId;
            }

            public void setClassifyGameId(int classifyGameId) {
                this.classifyGameId = classifyGameId;
            }

            public boolean isContactCustomerService() {
                return contactCustomerService;
            }

            public void setContactCustomerService(boolean contactCustomerService) {
                this.contactCustomerService = contactCustomerService;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            /**
             * This pair returns and stores the same hStatusText as the pair above.
             */
            public String getHStatusText() {
                return hStatusText;
            }

            public void setHStatusText(String hStatusText) {
                this.hStatusText = hStatusText;
            }

            public int getHandleStatus() {
                return handleStatus;
            }

            public void setHandleStatus(int handleStatus) {
                this.handleStatus = handleStatus;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getPlayerRemark() {
                return playerRemark;
            }

            public void setPlayerRemark(int playerRemark) {
                this.playerRemark = playerRemark;
            }

            public boolean isShowApplyAgain() {
                return showApplyAgain;
            }

            public void setShowApplyAgain(boolean showApplyAgain) {
                this.showApplyAgain = showApplyAgain;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getWelfareId() {
                return welfareId;
            }

            public void setWelfareId(int welfareId) {
                this.welfareId = welfareId;
            }
        }
    }
}
