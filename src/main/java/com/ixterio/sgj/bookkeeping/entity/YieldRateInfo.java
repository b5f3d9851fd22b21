/*
 * Serializable holder of amount and profit figures. Every field is a boxed Double that stays null
 * until its setter runs. Two accessor pairs, getFixProfitTotal/setFixProfitTotal and
 * getFixProfit/setFixProfit, read and write the same fixProfitTotal field.
 */
package com.ixterio.sgj.bookkeeping.entity;

import java.io.Serializable;

/**
 * Description: 收益率
 */
public class YieldRateInfo  implements Serializable {

    private Double amount;
    private Double profit;
    /**
     * Both fix-profit accessor pairs use this field, so a value set through setFixProfit is
     * returned by getFixProfitTotal, and the other way round.
     */
    private Double fixProfitTotal;
    private Double todayProfit;
    //固收型合作账户累计收益
    private Double cooperationFixedProfitTotal;

    public Double getCooperationFixedProfitTotal() {
        return cooperationFixedProfitTotal;
    }

    public void setCooperationFixedProfitTotal(Double cooperationFixedProfitTotal) {
        this.cooperationFixedProfitTotal = cooperationFixedProfitTotal;
    }

    public Double getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(Double todayProfit) {
        this.todayProfit = todayProfit;
    }

    public Double getFixProfitTotal() {
        return fixProfitTotal;
    }

    public void setFixProfitTotal(Double fixProfitTotal) {
        this.fixProfitTotal = fixProfitTotal;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getProfit() {
        return profit;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    /**
     * Returns fixProfitTotal, the same value getFixProfitTotal gives.
     */
    public Double getFixProfit() {
        return fixProfitTotal;
    }

    public void setFixProfit(Double fixProfitTotal) {
        this.fixProfitTotal = fixProfitTotal;
    }
}
