/*
 * Row data for one recommended product, read through getters only. Apart from status, no string
 * field has an initializer, so unset strings are null.
 */
package com.ixterio.sgj.investment.entities;

/**
 * <p>描述：推荐产品列表项VO</p>
 */

public class ProductItem {

    /**
     * 产品编号
     */
    private String productNo;

    /**
     * 业务类型, 打开详情时作为 type 传入
     */
    private int type;

    /**
     * 产品名称
     */
    private String name;

    /**
     * 标签
     */
    private String tag;

    /**
     * 开售时间标签
     */
    private String timeTag;

    /**
     * 收益率文字
     */
    private String profit;

    /**
     * 剩余金额文字
     */
    private String remainAmount;

    /**
     * 已售比例, 如 "0.35"
     */
    private String radio;

    /**
     * 销售状态: "1" 已售罄, "3" 已还款
     */
    private String status = "";

    public String getProductNo() {
        return productNo;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public String getProfit() {
        return profit;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    /**
     * Sold share as text: "0.35" becomes 35 percent after multiplying by 100.
     */
    public String getRadio() {
        return radio;
    }

    /**
     * Starts as "", so getStatus().equals("1") gives false instead of throwing when no status was
     * filled in.
     */
    public String getStatus() {
        return status;
    }
}
