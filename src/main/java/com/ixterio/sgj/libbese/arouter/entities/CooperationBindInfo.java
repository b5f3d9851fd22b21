/*
 * Mutable holder for one cooperation partner's code and name, three int status flags and a long
 * time value, each exposed through a plain getter and setter that does no validation.
 */
package com.ixterio.sgj.libbese.arouter.entities;

public class CooperationBindInfo {
    private String cooperationCode;
    private String cooperationName;
    /**
     * The is* fields are ints, not booleans, so callers compare them against numeric values. No
     * range is enforced here.
     */
    private int isOpenAccount;
    private int isBinding;
    private int isAuthBinding;
    private long time;

    public String getCooperationCode() {
        return cooperationCode;
    }

    public void setCooperationCode(String cooperationCode) {
        this.cooperationCode = cooperationCode;
    }

    public String getCooperationName() {
        return cooperationName;
    }

    public void setCooperationName(String cooperationName) {
        this.cooperationName = cooperationName;
    }

    public int getIsOpenAccount() {
        return isOpenAccount;
    }

    public void setIsOpenAccount(int isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public int getIsAuthBinding() {
        return isAuthBinding;
    }

    public void setIsAuthBinding(int isAuthBinding) {
        this.isAuthBinding = isAuthBinding;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
