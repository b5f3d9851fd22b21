/*
 * Read-only holder for one product's detail: identity and status, rate and term, purchase limits
 * and remaining amount, sale and interest dates, fee and text sections, two links and a list of
 * agreements. It has no setters and no constructor, so values arrive only by reflective filling,
 * and callers read them through the getters. Numbers and times stay strings, and parsing is left
 * to the caller.
 */
package com.ixterio.sgj.investment.entities;

import java.util.List;

/**
 * <p>描述：产品详情VO</p>
 * Times are milliseconds as text; amounts ending in "Str" carry a one-character unit at the end.
 */

public class ProductDetail {

    private String businessType;
    private String productName;
    private int productType;

    /**
     * 产品状态: 5 募集中, 9 已还款, 小于 5 未开售, 其他大于 5 已售罄
     */
    private int productStatus;

    /**
     * 年化收益率, 百分数, 如 "5.20"
     */
    private String annualRate;
    private String tag;

    /**
     * 期限(天)
     */
    private String productTerm;

    /**
     * Numeric text without the unit that the Str variants carry, so these are the fields to parse
     * for limits and checks.
     */
    private String minTenderedSum;
    private String maxTenderedSum;
    private String maxTenderedSumStr;
    private String remainAmount;
    private String remainAmountStr;

    /**
     * Parse these times to long before comparing them: as strings, "999" sorts after "1000", so a
     * text comparison misorders times of different lengths.
     */
    private String currentTime;
    private String raiseStartTime;
    private String raiseEndTime;
    private String calculInterestDate;
    private String endInterestDate;
    private String arrivalDateStart;
    private String arrivalDateEnd;

    private String fee;
    private String totalAmount;
    private String paymentMode;
    private String moneyPurpose;
    private String description;
    private String insurance;

    /**
     * 常见问题链接
     */
    private String problemUrl;

    /**
     * 购买链接, 末尾拼接购买金额
     */
    private String goBuyUrl;

    /**
     * No initializer, so it stays null until something fills it; check it before iterating.
     */
    private List<ProtocolBean> protocol;

    public String getBusinessType() {
        return businessType;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    /**
     * Example of the ranges: 3 reads as not yet on sale, 5 as raising, 7 as sold out and 9 as
     * repaid.
     */
    public int getProductStatus() {
        return productStatus;
    }

    /**
     * Text such as "5.20" means 5.20 percent per year; divide by 100 before using it as a factor.
     */
    public String getAnnualRate() {
        return annualRate;
    }

    public String getTag() {
        return tag;
    }

    public String getProductTerm() {
        return productTerm;
    }

    public String getMinTenderedSum() {
        return minTenderedSum;
    }

    public String getMaxTenderedSum() {
        return maxTenderedSum;
    }

    public String getMaxTenderedSumStr() {
        return maxTenderedSumStr;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getRemainAmountStr() {
        return remainAmountStr;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getRaiseStartTime() {
        return raiseStartTime;
    }

    public String getRaiseEndTime() {
        return raiseEndTime;
    }

    public String getCalculInterestDate() {
        return calculInterestDate;
    }

    public String getEndInterestDate() {
        return endInterestDate;
    }

    public String getArrivalDateStart() {
        return arrivalDateStart;
    }

    public String getArrivalDateEnd() {
        return arrivalDateEnd;
    }

    public String getFee() {
        return fee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getMoneyPurpose() {
        return moneyPurpose;
    }

    public String getDescription() {
        return description;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getProblemUrl() {
        return problemUrl;
    }

    /**
     * Following the field's rule, a purchase of 500 gives this value followed by "500".
     */
    public String getGoBuyUrl() {
        return goBuyUrl;
    }

    public List<ProtocolBean> getProtocol() {
        return protocol;
    }

    /**
     * 协议名称与链接
     */
    public static class ProtocolBean {
        private String protocolName;
        private String protocolUrl;

        public String getProtocolName() {
            return protocolName;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }
    }
}
