package com.dalsalor.guardian.mvp.model.entity;

/**
 * One withdrawal record row (WithdrawalsListContract.View2): amount, Alipay account, holder's name,
 * state (0 pending, 1 paid out, 2 refused) with its text, and the time.
 */
public class WithdrawalItem {
    private String id;
    private String amount;
    private String account;
    private String name;
    /**
     * Values other than 0, 1 and 2 are not rejected here; stateText carries the text either way.
     * amount is text.
     */
    private int state;
    private String stateText;
    private String time;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }

    public String getTime() {
        return time;
    }
}
