/*
 * Room entity for table t_account_debt, describing a loan tied to a local account. It records the
 * repayment type, periodic amount, due day, principal, interest rate, loan date and duration. Rows
 * reference Account's FID through accountID with cascade delete, and the index on accountID
 * supports that lookup. Every field other than the two keys is boxed, so it may be null.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "t_account_debt",
        foreignKeys = {
                @ForeignKey(entity = Account.class,
                        parentColumns = "FID",
                        childColumns = "accountID",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {@Index(value = {"accountID"})})
public class Debt {

    @ColumnInfo(name = "FID")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * 本地账户id
     */
    @ColumnInfo(name = "accountID")
    private long accountId;


    // An integer code supplied by callers. This class defines no constants for it and accepts
    // null.
    @ColumnInfo(name = "repayType")
    private Integer repayType;

    @ColumnInfo(name = "periodicAmount")
    private Double periodicAmount;

    /**
     * 还款日（分期有效）
     */
    @ColumnInfo(name = "dueDate")
    private Integer dueDate;

    // Principal amount; nullable, so arithmetic on it must handle null before unboxing.
    @ColumnInfo(name = "loanAmount")
    private Double loanAmount;

    // A plain Double; this class does not fix whether it holds a fraction or a percentage.
    @ColumnInfo(name = "loanInterestRate")
    private Double loanInterestRate;

    // Room cannot store java.util.Date directly, so a TypeConverter registered on the database has
    // to map it to a column value, or compilation fails.
    @ColumnInfo(name = "loanDate")
    private Date loanDate;

    /**
     * 借款用明数（分期有效）
     */
    @ColumnInfo(name = "duration")
    private Integer duration;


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

    public Integer getRepayType() {
        return repayType;
    }

    public void setRepayType(Integer repayType) {
        this.repayType = repayType;
    }

    public Double getPeriodicAmount() {
        return periodicAmount;
    }

    public void setPeriodicAmount(Double periodicAmount) {
        this.periodicAmount = periodicAmount;
    }

    public Integer getDueDate() {
        return dueDate;
    }

    public void setDueDate(Integer dueDate) {
        this.dueDate = dueDate;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Double getLoanInterestRate() {
        return loanInterestRate;
    }

    public void setLoanInterestRate(Double loanInterestRate) {
        this.loanInterestRate = loanInterestRate;
    }

    public Date getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(Date loanDate) {
        // Stores the caller's Date reference without copying it, so later changes to that same
        // Date object show through this entity.
        this.loanDate = loanDate;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
