package com.ixterio.sgj.bookkeeping.entity;

/**
 * Summary of one financial account for its product list: the account and its today's profit.
 */
public class BkFinancialAccountInfo {

    private final Account account;

    private final Double profit;

    public BkFinancialAccountInfo(Account account, Double profit) {
        this.account = account;
        this.profit = profit;
    }

    public Account getAccount() {
        return account;
    }

    public Double getProfit() {
        return profit;
    }
}
