/*
 * Models a detailed welfare-application response: a code, a message and a data object made of
 * nested parts. The data part groups base order details, sending details, welfare settings, a list
 * of content entries and a list of status entries. Each part is a separate static nested class
 * with only getters and setters. Values are stored as given and returned as is, with no
 * validation, copying or derived fields. Unset numbers are 0 and unset objects and lists are null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class WelfareApplyDetailResult {


    /**
     * All three top-level fields are private and are reachable only through their accessors.
     */
    private int code;
    /**
     * Stays null until setData is called. Callers must check it before reaching any nested part.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each of these five references can be null on its own. A present data object does not mean
     * its parts are present.
     */
    public static class DataBean {

        private BaseDataBean baseData;
        private SendMsgDataBean sendMsgData;
        private WelfareDataBean welfareData;
        /**
         * The two lists are stored and returned by reference, so changing the list from the getter
         * changes this object.
         */
        private List<ContentDataListBean> contentDataList;
        private List<StatusDataBean> statusData;

        public BaseDataBean getBaseData() {
            return baseData;
        }

        public void setBaseData(BaseDataBean baseData) {
            this.baseData = baseData;
        }

        public SendMsgDataBean getSendMsgData() {
            return sendMsgData;
        }

        public void setSendMsgData(SendMsgDataBean sendMsgData) {
            this.sendMsgData = sendMsgData;
        }

        public WelfareDataBean getWelfareData() {
            return welfareData;
        }

        public void setWelfareData(WelfareDataBean welfareData) {
            this.welfareData = welfareData;
        }

        /**
         * Returns the stored list itself; null if it was never set.
         */
        public List<ContentDataListBean> getContentDataList() {
            return contentDataList;
        }

        public void setContentDataList(List<ContentDataListBean> contentDataList) {
            this.contentDataList = contentDataList;
        }

        /**
         * Same rule as the content list: no copy is made and null is possible.
         */
        public List<StatusDataBean> getStatusData() {
            return statusData;
        }

        public void setStatusData(List<StatusDataBean> statusData) {
            this.statusData = statusData;
        }

        /**
         * Base details for one application. They include order and account strings and int codes
         * that this class never interprets.
         */
        public static class BaseDataBean {

            private int applyResultId;
            /**
             * Stored as a whole int, and 0 when never set. The class does no rounding or unit
             * conversion.
             */
            private int chargeMoney;
            private String chargeTime;
            private int classifygameId;
            private String commitTime;
            private String fanAccount;
            private String gameIcon;
            private String gameName;
            /**
             * This code and resultStatus are separate fields; the class links neither to the other
             * nor to orderStatusMsg.
             */
            private int handleStatus;
            private String joinActivityTime;
            private String orderId;
            private int pfgameId;
            private String playerMsg;
            private int playerRemark;
            private int resultStatus;
            private String role;
            private String server;
            /**
             * Declared last, but its accessors come first. Field order has no effect on behaviour.
             */
            private String orderStatusMsg;

            public String getOrderStatusMsg() {
                return orderStatusMsg;
            }

            public void setOrderStatusMsg(String orderStatusMsg) {
                this.orderStatusMsg = orderStatusMsg;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getChargeMoney() {
                return chargeMoney;
            }

            public void setChargeMoney(int chargeMoney) {
                this.chargeMoney = chargeMoney;
            }

            public String getChargeTime() {
                return chargeTime;
            }

            public void setChargeTime(String chargeTime) {
                this.chargeTime = chargeTime;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

            public String getCommitTime() {
                return commitTime;
            }

            public void setCommitTime(String commitTime) {
                this.commitTime = commitTime;
            }

            public String getFanAccount() {
                return fanAccount;
            }

            public void setFanAccount(String fanAccount) {
                this.fanAccount = fanAccount;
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

            public int getHandleStatus() {
                return handleStatus;
            }

            public void setHandleStatus(int handleStatus) {
                this.handleStatus = handleStatus;
            }

            public String getJoinActivityTime() {
                return joinActivityTime;
            }

            public void setJoinActivityTime(String joinActivityTime) {
                this.joinActivityTime = joinActivityTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getPfgameId() {
                return pfgameId;
            }

            public void setPfgameId(int pfgameId) {
                this.pfgameId = pfgameId;
            }

            public String getPlayerMsg() {
                return playerMsg;
            }

            public void setPlayerMsg(String playerMsg) {
                this.playerMsg = playerMsg;
            }

            public int getPlayerRemark() {
                return playerRemark;
            }

            public void setPlayerRemark(int playerRemark) {
                this.playerRemark = playerRemark;
            }

            public int getResultStatus() {
                return resultStatus;
            }

            public void setResultStatus(int resultStatus) {
                this.resultStatus = resultStatus;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getServer() {
                return server;
            }

            public void setServer(String server) {
                this.server = server;
            }
        }

        /**
         * Sending-related details. They hold an int amount, two int flags and two message strings.
         */
        public static class SendMsgDataBean {

            /**
             * A plain int with no unit or range enforced here; 0 when unset.
             */
            private int money;
            private int sendStatus;
            /**
             * The value is an int, not a boolean. Callers compare numbers, and the class defines
             * no allowed values.
             */
            private int showCopy;
            /**
             * This string and errorMsg are independent. Setting one neither clears nor checks the
             * other.
             */
            private String codeMsg;
            private String errorMsg;

            public String getCodeMsg() {
                return codeMsg;
            }

            public void setCodeMsg(String codeMsg) {
                this.codeMsg = codeMsg;
            }

            public String getErrorMsg() {
                return errorMsg;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getSendStatus() {
                return sendStatus;
            }

            public void setSendStatus(int sendStatus) {
                this.sendStatus = sendStatus;
            }

            public int getShowCopy() {
                return showCopy;
            }

            public void setShowCopy(int showCopy) {
                this.showCopy = showCopy;
            }
        }

        /**
         * Welfare settings. They are time strings, int type codes and a title, all stored without
         * parsing.
         */
        public static class WelfareDataBean {

            /**
             * The time values here stay strings, so no date parsing or ordering check happens in
             * this class.
             */
            private String activityEndTime;
            private int activityTemplate;
            private String activityTime;
            private int activityTimeType;
            private int activityType;
            private int autoSend;
            /**
             * This field sits between the others and its accessors follow it; it defaults to 0.
             */
            private int connectActivityId;

            public int getConnectActivityId() {
                return connectActivityId;
            }

            public void setConnectActivityId(int connectActivityId) {
                this.connectActivityId = connectActivityId;
            }

            /**
             * The name is spelled ortherSendType, so any code or mapping that refers to it must
             * use that exact spelling.
             */
            private String ortherSendType;
            private String sendTime;
            /**
             * This int is separate from the string ortherSendType above, and the class does not
             * relate the two.
             */
            private int sendType;
            private String title;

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

            public int getAutoSend() {
                return autoSend;
            }

            public void setAutoSend(int autoSend) {
                this.autoSend = autoSend;
            }

            public String getOrtherSendType() {
                return ortherSendType;
            }

            public void setOrtherSendType(String ortherSendType) {
                this.ortherSendType = ortherSendType;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One content entry. It holds award text, int limits and counts, and two lists of
         * differing element types.
         */
        public static class ContentDataListBean {

            private String award;
            private String awardTitle;
            /**
             * This limit and choiceNum are plain ints. Nothing ties choiceNum to the size of
             * choiceAward.
             */
            private int chargeLimit;
            private int choiceNum;
            /**
             * The element type is a wildcard, so values read from this list come out as Object and
             * need casting by the caller.
             */
            private List<?> receiveAward;
            /**
             * Unlike receiveAward, this list is typed to String. Both lists are null until set.
             */
            private List<String> choiceAward;

            public List<String> getChoiceAward() {
                return choiceAward;
            }

            public void setChoiceAward(List<String> choiceAward) {
                this.choiceAward = choiceAward;
            }

            /**
             * Declared partway through the class; reads 0 until set.
             */
            private int receiveAwardId;

            public int getReceiveAwardId() {
                return receiveAwardId;
            }

            public void setReceiveAwardId(int receiveAwardId) {
                this.receiveAwardId = receiveAwardId;
            }

            /**
             * Reads welfareContentId, which is declared below this method. Java allows a method to
             * use a field declared later.
             */
            public int getWelfareContentId() {
                return welfareContentId;
            }

            public void setWelfareContentId(int welfareContentId) {
                this.welfareContentId = welfareContentId;
            }

            private int welfareContentId;

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public String getAwardTitle() {
                return awardTitle;
            }

            public void setAwardTitle(String awardTitle) {
                this.awardTitle = awardTitle;
            }

            public int getChargeLimit() {
                return chargeLimit;
            }

            public void setChargeLimit(int chargeLimit) {
                this.chargeLimit = chargeLimit;
            }

            public int getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(int choiceNum) {
                this.choiceNum = choiceNum;
            }

            /**
             * Returns the wildcard list as stored, and setReceiveAward accepts a list of any
             * element type.
             */
            public List<?> getReceiveAward() {
                return receiveAward;
            }

            public void setReceiveAward(List<?> receiveAward) {
                this.receiveAward = receiveAward;
            }
        }

        /**
         * One entry in the status list. It pairs an int code with a message, and the class never
         * links the two.
         */
        public static class StatusDataBean {

            private int status;
            private String statusMsg;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }
        }
    }
}
