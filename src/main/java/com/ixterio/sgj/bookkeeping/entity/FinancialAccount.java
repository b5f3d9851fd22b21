/*
 * Wraps a FullAccount as a list item of type 1 with an optional accumulated profit, and delegates
 * the id, pin, login and URL queries to the wrapped account. An account with no bind id counts as
 * local. Unbinding only clears the login flag on the in-memory account.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

public class FinancialAccount extends FinancialAndInvestmentAccount {

    @NonNull
    private final FullAccount account;

    /**
     * 累计收益
     */
    @Nullable
    private Double profit;

    public FinancialAccount(@NonNull FullAccount account, @Nullable Double profit) {
        this.account = account;
        this.profit = profit;
    }

    @Override
    public int getItemType() {
        return 1;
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

    @Override
    public boolean isLocalAccount() {
        // Local means the account has no bind id; any bind id, even 0, makes it non-local.
        return account.getBindId() == null;
    }

    public String getHoldingURL() {
        return account.getHoldingURL();
    }

    @Override
    public CooperationLinkInfo getCooperationLinkInfo() {
        // Parses the account's link as JSON on every call. A null link yields null, and malformed
        // text makes Gson throw JsonSyntaxException.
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
