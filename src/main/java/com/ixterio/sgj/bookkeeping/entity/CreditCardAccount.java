package com.ixterio.sgj.bookkeeping.entity;

/**
 * An account with its credit card details, as the edit screen loads and saves them.
 */
public class CreditCardAccount {

    private final Account account;

    private final CreditCard creditCard;

    public CreditCardAccount(Account account, CreditCard creditCard) {
        this.account = account;
        this.creditCard = creditCard;
    }

    public Account getAccount() {
        return account;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }
}
