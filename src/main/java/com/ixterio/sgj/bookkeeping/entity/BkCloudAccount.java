/*
 * Holds account totals as strings, plus a nested CooperationAccount that holds the per-category
 * bind lists. Because the numbers stay as text, callers must parse them and handle null or
 * malformed values.
 */
package com.ixterio.sgj.bookkeeping.entity;

/**
 * 同步服务获取的账户信息
 */

public class BkCloudAccount {

    private String totalAmount;//总资产
    private String dayIncome;//收益
    /**
     * Kept apart from dayIncome; this class does not combine or relate the two values.
     */
    private String dayInvestProfit;
    private CooperationAccount assetMap;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(String dayIncome) {
        this.dayIncome = dayIncome;
    }

    public String getDayInvestProfit() {
        return dayInvestProfit;
    }

    public void setDayInvestProfit(String dayInvestProfit) {
        this.dayInvestProfit = dayInvestProfit;
    }

    public CooperationAccount getAssetMap() {
        return assetMap;
    }

    public void setAssetMap(CooperationAccount assetMap) {
        this.assetMap = assetMap;
    }
}
