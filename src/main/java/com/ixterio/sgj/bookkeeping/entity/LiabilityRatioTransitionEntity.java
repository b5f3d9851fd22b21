/*
 * Carries a liability ratio with total amount, total debt, asset type, detail text and a color
 * resource id. Being Serializable, it can pass through Java serialization. All fields are set
 * through setters after the empty constructor.
 */
package com.ixterio.sgj.bookkeeping.entity;

import java.io.Serializable;

public class LiabilityRatioTransitionEntity implements Serializable{


    /**
     * These are boxed Doubles, so each figure can be null until set; colorRes instead defaults to
     * 0.
     */
    private Double ratio;
    private Double totalAmount;
    private Double totalDebt;
    private String assetType;
    private String assetDetail;
    private int colorRes;

    public LiabilityRatioTransitionEntity(){

    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getTotalDebt() {
        return totalDebt;
    }

    public void setTotalDebt(Double totalDebt) {
        this.totalDebt = totalDebt;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getAssetDetail() {
        return assetDetail;
    }

    public void setAssetDetail(String assetDetail) {
        this.assetDetail = assetDetail;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
}
