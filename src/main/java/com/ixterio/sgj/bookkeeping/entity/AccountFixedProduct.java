/*
 * Pairs an Account with a FixedProduct in public fields set by the constructor.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class AccountFixedProduct {

    public AccountFixedProduct(Account account, FixedProduct product) {
        this.account = account;
        this.product = product;
    }

    public Account account;

    public FixedProduct product;

}
