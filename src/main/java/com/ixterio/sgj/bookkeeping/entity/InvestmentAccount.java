/*
 * Adapts a FullAccount into the FinancialAndInvestmentAccount list item of type 2, adding a daily
 * and a cumulative profit. Identity, pinning, login state, link parsing and URLs all delegate to
 * the wrapped account. Changes made through this object therefore show up on that account, and the
 * reverse holds too.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

public class InvestmentAccount extends FinancialAndInvestmentAccount {
    @NonNull
    private final FullAccount account;
    @Nullable
    private Double profit;
    //累计收益
    @Nullable
    private Double totalProfit;

    public InvestmentAccount(@NonNull FullAccount account, @Nullable Double profit, Double totalProfit) {
        this.account = account;
        this.profit = profit;
        this.totalProfit = totalProfit ;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @NonNull
    @Override
    public FullAccount getAccount() {
        return account;
    }

    @Nullable
    @Override
    public Double getProfit() {
        return profit;
    }

    public void setProfit(@Nullable Double profit) {
        this.profit = profit;
    }

    @Nullable
    public Double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(@Nullable Double totalProfit) {
        this.totalProfit = totalProfit;
    }

    @Override
    public long getId() {
        return account.getId();
    }

    @Override
    public boolean isPinned() {
        return account.isPinned();
    }

    @Override
    public void setPinned(boolean pinned) {
        account.setPinned(pinned);
    }

    /**
     * Reads the bind id directly, matching FullAccount.isLocalAccount.
     */
    @Override
    public boolean isLocalAccount() {
        return account.getBindId() == null;
    }

    public String getHoldingURL() {
        return account.getHoldingURL();
    }

    @Override
    public CooperationLinkInfo getCooperationLinkInfo() {
        return new Gson().fromJson(account.getLink(), CooperationLinkInfo.class);
    }

    @Override
    public boolean isLogin() {
        return account.isLogin();
    }

    @Override
    public void unBind() {
        account.setLogin(false);
    }

    public String getLoginUrl() {
        return account.getLoginURL();
    }

}
