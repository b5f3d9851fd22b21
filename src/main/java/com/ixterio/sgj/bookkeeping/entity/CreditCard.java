/*
 * Room entity for table t_account_creditCard. It holds one credit card's amount owed, billing
 * days, limit and score for a local account. Rows reference Account's FID through accountID with
 * cascade delete, so removing the account removes its card rows, and the index on accountID
 * supports that lookup. The money, day and score fields are boxed, so each can be null when it has
 * not been entered.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "t_account_creditCard",
        foreignKeys = {
                @ForeignKey(entity = Account.class,
                        parentColumns = "FID",
                        childColumns = "accountID",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {@Index(value = {"accountID"})})
public class CreditCard {

    @ColumnInfo(name = "FID")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * 本地账户id
     */
    @ColumnInfo(name = "accountID")
    private long accountId;

    /**
     * 欠款金额
     */
    @ColumnInfo(name = "billAmount")
    private Double amount;

    /**
     * 还款日
     */
    @ColumnInfo(name = "dueDate")
    private Integer dueDate;

    /**
     * 每月账单日
     */
    @ColumnInfo(name = "monthlyBill")
    private String monthlyBill;

    /**
     * 账单日
     */
    @ColumnInfo(name = "billDate")
    private Integer billDate;

    // Nullable, with no range check here. Callers doing arithmetic with it must handle null first,
    // because unboxing null throws NullPointerException.
    @ColumnInfo(name = "creditLimit")
    private Double creditLimit;
    // Also nullable and unchecked; nothing in this class computes or limits it.
    @ColumnInfo(name = "cardScore")
    private Double cardScore;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    // Reads the billAmount column. The Java name differs from the column name, so SQL queries must
    // use billAmount rather than amount.
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    // A day number stored as an Integer; this class does not limit it to the days of a month.
    public Integer getDueDate() {
        return dueDate;
    }

    public void setDueDate(Integer dueDate) {
        this.dueDate = dueDate;
    }

    public String getMonthlyBill() {
        return monthlyBill;
    }

    // Stored as free text, separate from the numeric billDate; this class does not keep the two
    // consistent.
    public void setMonthlyBill(String monthlyBill) {
        this.monthlyBill = monthlyBill;
    }

    public Integer getBillDate() {
        return billDate;
    }

    public void setBillDate(Integer billDate) {
        this.billDate = billDate;
    }


    public Double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Double getCardScore() {
        return cardScore;
    }

    public void setCardScore(Double cardScore) {
        this.cardScore = cardScore;
    }
}
