/*
 * Plain data holder for one rebate submission. Each setter stores its value as given and each
 * getter returns it unchanged, with no checks, so the caller fills the fields one by one before
 * passing the object to CommitRebateManager.
 */
package com.dalsalor.common.db.entity;

/** The account, role and server last submitted for a game's rebate; one row per game. */
public class CommitRebate {

    private Long id;
    /**
     * A primitive int, so a game id that was never set reads as 0 rather than null.
     */
    private int classifygameId;
    private String account;
    private String phoneAccount;
    private String roleName;
    private String server;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassifygameId() {
        return classifygameId;
    }

    public void setClassifygameId(int classifygameId) {
        this.classifygameId = classifygameId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhoneAccount() {
        return phoneAccount;
    }

    public void setPhoneAccount(String phoneAccount) {
        this.phoneAccount = phoneAccount;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
