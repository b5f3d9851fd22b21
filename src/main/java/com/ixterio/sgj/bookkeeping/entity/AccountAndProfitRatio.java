/*
 * Plain holder that pairs an account id with its profit ratio and total profit; both may be null.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class AccountAndProfitRatio {

    public long accountId;

    /**
     * 收益率
     */
    public Double profitRatio;

    /**
     * 累计收益
     */
    public Double totalProfit;


}
