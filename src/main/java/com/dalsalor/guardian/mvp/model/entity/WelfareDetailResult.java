/*
 * Carries a welfare-detail response as plain mutable data: a status code, a message and one
 * DataBean. The DataBean in turn nests an ApplayListBean, an EmptyActivityContentBean and a list
 * of WelfareContentListBean. Nothing here validates, converts or derives values: every field is
 * written only by its setter and read only by its getter, so each getter returns exactly what was
 * last set. Fields that were never set read as 0 for ints and null for strings, lists and nested
 * beans, and readers must handle both.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class WelfareDetailResult {
    /**
     * Defaults to 0 when never set, so an absent code cannot be told apart from a code of 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called. getData returns this same instance, so changes made through it
     * are seen by every holder of this result.
     */
    private com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean getData() {
        return data;
    }

    public void setData(com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without an enclosing WelfareDetailResult. Its fields mix
     * int values and String text, and nothing converts between them.
     */
    public static class DataBean {

        /**
         * activityEndTime and activityTime are kept as raw strings. No parsing or formatting
         * happens in this class, so their format is whatever the setter received.
         */
        private String activityEndTime;
        private int activityTimeType;
        private int activityType;
        /**
         * Held as one ApplayListBean object rather than a List, despite its name, and null when
         * unset.
         */
        private com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean.ApplayListBean applayList;
        private String gameIcon;
        /**
         * ortherSendType is a String while sendType is an int. The two are stored independently,
         * and nothing here keeps them consistent.
         */
        private String ortherSendType;
        /**
         * canJoin, overDate, playerRemark, activityTemplate and autoSend are bare ints with no
         * range checks. Any int the setter receives is stored, and an unset one reads as 0.
         */
        private int canJoin;
        private String sendTime;
        private int sendType;
        private String specialRemark;
        private String title;
        /**
         * The list reference is stored and returned exactly as given, with no copy, so edits made
         * through getWelfareContentList change this bean. It is null, not empty, when never set.
         */
        private List<com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean.WelfareContentListBean> welfareContentList;
        private int overDate;
        private String gameName;
        private int playerRemark;
        private String activityTime;
        private int activityTemplate;
        /**
         * A single nested bean, null unless setEmptyActivityContent is called. It is kept
         * separately from welfareContentList, and nothing links the two.
         */
        private EmptyActivityContentBean emptyActivityContent;
        private int autoSend;

        public int getAutoSend() {
            return autoSend;
        }

        public void setAutoSend(int autoSend) {
            this.autoSend = autoSend;
        }

        public int getActivityTemplate() {
            return activityTemplate;
        }

        public void setActivityTemplate(int activityTemplate) {
            this.activityTemplate = activityTemplate;
        }

        public EmptyActivityContentBean getEmptyActivityContent() {
            return emptyActivityContent;
        }

        public void setEmptyActivityContent(EmptyActivityContentBean emptyActivityContent) {
            this.emptyActivityContent = emptyActivityContent;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public int getOverDate() {
            return overDate;
        }

        public void setOverDate(int overDate) {
            this.overDate = overDate;
        }

        public int getActivityTimeType() {
            return activityTimeType;
        }

        public void setActivityTimeType(int activityTimeType) {
            this.activityTimeType = activityTimeType;
        }

        public int getPlayerRemark() {
            return playerRemark;
        }

        public void setPlayerRemark(int playerRemark) {
            this.playerRemark = playerRemark;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean.ApplayListBean getApplayList() {
            return applayList;
        }

        public void setApplayList(com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean.ApplayListBean applayList) {
            this.applayList = applayList;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getOrtherSendType() {
            return ortherSendType;
        }

        public void setOrtherSendType(String ortherSendType) {
            this.ortherSendType = ortherSendType;
        }

        public int getCanJoin() {
            return canJoin;
        }

        public void setCanJoin(int canJoin) {
            this.canJoin = canJoin;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getSpecialRemark() {
            return specialRemark;
        }

        public void setSpecialRemark(String specialRemark) {
            this.specialRemark = specialRemark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean.WelfareContentListBean> getWelfareContentList() {
            return welfareContentList;
        }

        public void setWelfareContentList(List<com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult.DataBean.WelfareContentListBean> welfareContentList) {
            this.welfareContentList = welfareContentList;
        }

        /**
         * A plain holder of ids and counts. listSize and waitChoiceAwardSize are stored values and
         * are not computed from any list in this class.
         */
        public static class ApplayListBean {

            private int applyResultId;
            private int appUserId;
            private int classifygameId;
            private int listSize;
            private int waitChoiceAwardSize;

            public int getWaitChoiceAwardSize() {
                return waitChoiceAwardSize;
            }

            public void setWaitChoiceAwardSize(int waitChoiceAwardSize) {
                this.waitChoiceAwardSize = waitChoiceAwardSize;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

            public int getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(int appUserId) {
                this.appUserId = appUserId;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getListSize() {
                return listSize;
            }

            public void setListSize(int listSize) {
                this.listSize = listSize;
            }
        }

        /**
         * money is held as a String, so any numeric use needs parsing by the reader.
         * activityContentId reads 0 when unset.
         */
        public static class EmptyActivityContentBean {

            private int activityContentId;
            private String content;
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getActivityContentId() {
                return activityContentId;
            }

            public void setActivityContentId(int activityContentId) {
                this.activityContentId = activityContentId;
            }
        }

        /**
         * choiceAward and choiceNum are stored side by side, and nothing here checks one against
         * the other. For example, choiceNum 2 with a three-entry choiceAward list is kept as is.
         */
        public static class WelfareContentListBean {
            private String awardTitle;
            private String chargeLimit;
            private String award;
            private List<String> choiceAward;
            private int choiceNum;

            public String getAwardTitle() {
                return awardTitle;
            }

            public void setAwardTitle(String awardTitle) {
                this.awardTitle = awardTitle;
            }

            public String getChargeLimit() {
                return chargeLimit;
            }

            public void setChargeLimit(String chargeLimit) {
                this.chargeLimit = chargeLimit;
            }

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public List<String> getChoiceAward() {
                return choiceAward;
            }

            public void setChoiceAward(List<String> choiceAward) {
                this.choiceAward = choiceAward;
            }

            public int getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(int choiceNum) {
                this.choiceNum = choiceNum;
            }
        }
    }
}
