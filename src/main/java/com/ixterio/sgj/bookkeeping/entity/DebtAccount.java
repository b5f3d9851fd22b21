package com.ixterio.sgj.bookkeeping.entity;

/**
 * An account with its debt details, as the edit screen loads and saves them.
 */
public class DebtAccount {

    private final Account account;

    private final Debt debt;

    public DebtAccount(Account account, Debt debt) {
        this.account = account;
        this.debt = debt;
    }

    public Account getAccount() {
        return account;
    }

    public Debt getDebt() {
        return debt;
    }
}
