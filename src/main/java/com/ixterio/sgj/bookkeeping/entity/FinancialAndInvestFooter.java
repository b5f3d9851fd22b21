/*
 * Footer list item carrying a label, per-item percentages, rate text, login state, security
 * investment amount and profit, personal yield and a YieldRateInfo.
 */
package com.ixterio.sgj.bookkeeping.entity;

import java.util.List;

public class FinancialAndInvestFooter extends FinancialAndInvestmentAccount {

    public String label = "";
    public List<Float> itemPercentList;
    public String rate = "";

    public boolean isLogin;
    public double securityInvestMentAmount;
    public double securityInvestMentProfit;
    public float persionalYield;//个人年化利率

    public YieldRateInfo mInfo;


}
