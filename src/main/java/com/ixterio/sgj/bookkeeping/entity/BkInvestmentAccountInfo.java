package com.ixterio.sgj.bookkeeping.entity;

/**
 * Summary of one investment account for its product list: the account and its profit ratio.
 */
public class BkInvestmentAccountInfo {

    private final Account account;

    private final Double profit;

    public BkInvestmentAccountInfo(Account account, Double profit) {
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
