/*
 * Result row with no logic, holding an account's columns beside its debt's; Room fills each field
 * from the query column of the same name, so a field and its query column must keep matching
 * names. A field the query does not return keeps its Java default: 0 for FID and accountID, and
 * null for everything else.
 */
package com.ixterio.sgj.bookkeeping.entity;

import java.util.Date;

/**
 * Row of AccountDao.getFullDebtAccounts: the account's columns with the debt's. FID is the debt
 * row's key; accountID is the account's.
 */
public class FullDebtAccount {

    /**
     * Primitive long, never null; it keeps 0 if the query returns no FID column.
     */
    private long FID;

    /**
     * Boxed, unlike FID, so it can carry null.
     */
    private Long SID;

    private String accountSubject;

    private String phoneNumber;

    private String name;

    /**
     * Boxed Double, as is balance; unboxing either while it is null throws a NullPointerException,
     * so check first.
     */
    private Double amount;

    private Double balance;

    private String currencyType;

    /**
     * Boxed Integer, like accountType, so a NULL column arrives as null and not 0.
     */
    private Integer state;

    private String agencyName;

    private String agencyAccount;

    private String agencyHotline;

    private String agencyLink;

    private String memo;

    private Date createdTime;

    private Date modifiedTime;

    private Integer accountType;

    /**
     * Primitive like FID, so it reads 0 when the query leaves it out.
     */
    private long accountID;

    /**
     * From here on the fields come from the debt's columns; all are boxed or objects, so each may
     * be null.
     */
    private Integer repayType;

    private Double periodicAmount;

    private Double loanAmount;

    /**
     * Kept as a raw Double; this class neither scales it nor checks its range.
     */
    private Double loanInterestRate;

    /**
     * A whole number, unlike loanDate, which is a Date; the two are not interchangeable.
     */
    private Integer dueDate;

    private Date loanDate;

    /**
     * Boxed Integer with no unit fixed here; nothing in this class combines it with loanDate.
     */
    private Integer duration;

    /**
     * The accessors below pass values through unchanged, with no checks.
     */
    public long getFID() {
        return FID;
    }

    public void setFID(long FID) {
        this.FID = FID;
    }

    public Long getSID() {
        return SID;
    }

    public void setSID(Long SID) {
        this.SID = SID;
    }

    public String getAccountSubject() {
        return accountSubject;
    }

    public void setAccountSubject(String accountSubject) {
        this.accountSubject = accountSubject;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyAccount() {
        return agencyAccount;
    }

    public void setAgencyAccount(String agencyAccount) {
        this.agencyAccount = agencyAccount;
    }

    public String getAgencyHotline() {
        return agencyHotline;
    }

    public void setAgencyHotline(String agencyHotline) {
        this.agencyHotline = agencyHotline;
    }

    public String getAgencyLink() {
        return agencyLink;
    }

    public void setAgencyLink(String agencyLink) {
        this.agencyLink = agencyLink;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public long getAccountID() {
        return accountID;
    }

    public void setAccountID(long accountID) {
        this.accountID = accountID;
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

    public Integer getDueDate() {
        return dueDate;
    }

    public void setDueDate(Integer dueDate) {
        this.dueDate = dueDate;
    }

    public Date getLoanDate() {
        return loanDate;
    }

    /**
     * Stores the caller's Date itself, so changing that Date object later also changes this row.
     */
    public void setLoanDate(Date loanDate) {
        this.loanDate = loanDate;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

}
