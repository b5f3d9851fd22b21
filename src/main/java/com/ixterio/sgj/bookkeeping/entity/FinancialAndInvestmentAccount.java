package com.ixterio.sgj.bookkeeping.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the investment-asset list. Used as is for the entry rows (icon, label, description) and
 * the divider; FinancialAccount and InvestmentAccount wrap a real account, the header and footer
 * carry the totals. Row types: 1 financial, 2 investment, 3 divider, 4 header, 5 footer.
 */
public class FinancialAndInvestmentAccount implements MultiItemEntity {

    private int type;

    private String labelName;

    private String description;

    private int iconRes;

    private boolean pinned;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Entry rows hold no account.
     */
    public FullAccount getAccount() {
        return null;
    }

    public Double getProfit() {
        return null;
    }

    public long getId() {
        return 0;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isLocalAccount() {
        return true;
    }

    public boolean isLogin() {
        return false;
    }

    public CooperationLinkInfo getCooperationLinkInfo() {
        return null;
    }

    public void unBind() {
    }
}
