/*
 * Holds a snapshot of financial-account totals as public nullable Double fields, filled once
 * through the constructor and read directly by callers.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class FinancialTotalAccountAmount {
    public Double amount ;
    public Double profit ;
    /* 固定收益类理财汇总 */
    public Double fixProfitTotal ;
    /* 固定收益类理财汇总（今日） */
    public Double todayProfit ;
    /* 合作类固定收益汇总 */
    public Double cooperationFixedProfitTotal ;
    /**
     * Arguments map by position, with fixProfitTotal before todayProfit, so swapping those two
     * would compile without complaint.
     */
    public FinancialTotalAccountAmount(Double amount,Double profit,Double fixProfitTotal,Double todayProfit,Double cooperationFixedProfitTotal){
        this.amount = amount ;
        this.profit = profit ;

        this.todayProfit = todayProfit ;
        this.fixProfitTotal = fixProfitTotal ;
        this.cooperationFixedProfitTotal = cooperationFixedProfitTotal ;
    }
}
