/*
 * Plain holder that pairs an account id with its profit, which may be null.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class AccountAndProfit {

    public long accountId;

    public Double profit;

}
