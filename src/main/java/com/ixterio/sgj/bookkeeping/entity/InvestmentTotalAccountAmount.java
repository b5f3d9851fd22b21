/*
 * Pairs an investment amount with its profit, both nullable and public.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class InvestmentTotalAccountAmount {
    public Double amount ;
    public Double profit ;
    public InvestmentTotalAccountAmount(Double amount,Double profit){
        this.amount = amount ;
        this.profit = profit ;
    }
}
