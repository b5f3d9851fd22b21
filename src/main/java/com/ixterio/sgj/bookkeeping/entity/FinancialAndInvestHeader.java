/*
 * Header list item whose three totals default to 0 rather than null, plus a login flag.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class FinancialAndInvestHeader extends FinancialAndInvestmentAccount {
    public Double totalAmount = 0d;
    public Double investmentProfit = 0d;
    public Double financialProfit = 0d;
    public boolean isLogin;


}
