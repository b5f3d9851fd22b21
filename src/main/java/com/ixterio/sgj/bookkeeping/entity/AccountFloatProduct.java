/*
 * Pairs an Account with a FloatProduct in public fields set by the constructor.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class AccountFloatProduct {

    public AccountFloatProduct(Account account, FloatProduct product) {
        this.account = account;
        this.product = product;
    }

    public Account account;

    public FloatProduct product;

}
