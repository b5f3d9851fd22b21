/*
 * Plain holder of a debt's name, periodic repayment amount and monthly due day. It uses
 * primitives, so an unset amount or day reads as 0.
 */
package com.ixterio.sgj.bookkeeping.entity;

public class DebtExpenseAccount {

    private String name;

    private double periodicAmount;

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

    public double getPeriodicAmount() {
        return periodicAmount;
    }

    public void setPeriodicAmount(double periodicAmount) {
        this.periodicAmount = periodicAmount;
    }

    public int getDueDate() {
        return dueDate;
    }

    public void setDueDate(int dueDate) {
        this.dueDate = dueDate;
    }
}
