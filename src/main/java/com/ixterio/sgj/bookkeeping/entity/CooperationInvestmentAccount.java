/*
 * Holds an account id, today's change and a cost price. Because these are primitives, unset values
 * read as 0 rather than null and cannot be told apart from a real zero.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class CooperationInvestmentAccount {

    private long accountID;


    private double todayChange;

    private double costPrice;


    public long getAccountID() {
        return accountID;
    }

    public void setAccountID(long accountID) {
        this.accountID = accountID;
    }

    public double getTodayChange() {
        return todayChange;
    }

    public void setTodayChange(double todayChange) {
        this.todayChange = todayChange;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }
}
