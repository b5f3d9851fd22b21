package com.ixterio.sgj.bookkeeping.entity;

/**
 * Holds one credit card bill line. The fields are primitives, so unset values read as 0 for
 * dueDate and 0.0 for billAmount.
 */
public class CreditCardExpenseAccount {

    private String name;

    private double billAmount;

    /**
     * 每月还款日
     */
    private int dueDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public int getDueDate() {
        return dueDate;
    }

    public void setDueDate(int dueDate) {
        this.dueDate = dueDate;
    }
}
