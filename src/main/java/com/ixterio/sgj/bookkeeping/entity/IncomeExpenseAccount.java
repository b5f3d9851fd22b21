/*
 * Holds one upcoming receipt or expense entry for display, with flags that control its actions and
 * text fields derived from its dates. updateDate turns a monthly due day into the next matching
 * calendar date, while updateIncomeTime works from a date already set. Both fill week with a
 * formatted date plus a weekday name, and remainDays with a description of the distance from now.
 */
package com.ixterio.sgj.bookkeeping.entity;

import com.ixterio.sgj.modulecore.utils.KdDateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IncomeExpenseAccount {
    //true 已收  false  未收
    private boolean top=true;
    private String accountName;
    private Date expenseDate;
    private String week;
    private int dueDate;
    private String remainDays;
    private boolean canReceiptMoney;
    //是否可以立即支出
    private boolean canExpenseMoney=true;
    //是否显示收支金额
    private boolean showPortContent;
    private long accountId;
    private long fixFid;
    //投资理财类型
    private String accountSubject;
    //合作方类型
    private String agencyAccount;
    private String agencyName;
    //收支金额
    private double amount;
    private double rate;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getDueDate() {
        return dueDate;
    }

    public void setDueDate(int dueDate) {
        this.dueDate = dueDate;
    }

    public String getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(String remainDays) {
        this.remainDays = remainDays;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public Date getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(Date expenseDate) {
        this.expenseDate = expenseDate;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isCanReceiptMoney() {
        return canReceiptMoney;
    }

    public void setCanReceiptMoney(boolean canReceiptMoney) {
        this.canReceiptMoney = canReceiptMoney;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getFixFid() {
        return fixFid;
    }

    public void setFixFid(long fixFid) {
        this.fixFid = fixFid;
    }

    public boolean isCanExpenseMoney() {
        return canExpenseMoney;
    }

    public void setCanExpenseMoney(boolean canExpenseMoney) {
        this.canExpenseMoney = canExpenseMoney;
    }

    public boolean isShowPortContent() {
        return showPortContent;
    }

    public void setShowPortContent(boolean showPortContent) {
        this.showPortContent = showPortContent;
    }

    public String getAccountSubject() {
        return accountSubject;
    }

    public void setAccountSubject(String accountSubject) {
        this.accountSubject = accountSubject;
    }

    public String getAgencyAccount() {
        return agencyAccount;
    }

    public void setAgencyAccount(String agencyAccount) {
        this.agencyAccount = agencyAccount;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void updateDate(){
        // A dueDate of zero or below leaves expenseDate, week and remainDays untouched.
        if(dueDate>0){
            Date today=new Date();
            Calendar cal=Calendar.getInstance();
            cal.setTime(today);
            // The clone keeps today's year for the format choice after cal has moved.
            Calendar originalCal=(Calendar)cal.clone();
            int day=cal.get(Calendar.DAY_OF_MONTH);
            if(dueDate>day){
                //本月
                int delta=Math.min(dueDate,cal.getActualMaximum(Calendar.DAY_OF_MONTH))-day;
                cal.add(Calendar.DATE,delta);
            }else if(dueDate<day){
                //下月
                cal.add(Calendar.MONTH,1);
                cal.set(Calendar.DAY_OF_MONTH,Math.min(dueDate,cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            // When dueDate equals today's day neither branch moves cal, so the date is today; the
            // time of day is carried along from the current moment.
            expenseDate=cal.getTime();
            // A full year appears only when the target falls in another year, such as a December
            // due day rolling into January.
            DateFormat df=originalCal.get(Calendar.YEAR)!=cal.get(Calendar.YEAR)?new SimpleDateFormat("yyyy-MM-dd"):new SimpleDateFormat("MM-dd");
            this.week=df.format(expenseDate)+" "+KdDateUtils.getWeekdayName(cal.get(Calendar.DAY_OF_WEEK));
            this.remainDays=KdDateUtils.describeDateDifference(expenseDate,today);
        }
    }

    /**
     * Unlike updateDate, does nothing when expenseDate is null and never changes expenseDate
     * itself.
     */
    public void updateIncomeTime(){
        if(expenseDate!=null){
            // The year check here compares expenseDate against the current year rather than
            // against the date it was computed from.
            this.remainDays=KdDateUtils.describeDateDifference(expenseDate,new Date());
            Calendar cal=Calendar.getInstance();
            cal.setTime(expenseDate);
            Calendar nowCal=Calendar.getInstance();
            nowCal.setTime(new Date());
            DateFormat df=cal.get(Calendar.YEAR)!=nowCal.get(Calendar.YEAR)?new SimpleDateFormat("yyyy-MM-dd"):new SimpleDateFormat("MM-dd");
            this.week=df.format(expenseDate)+" "+KdDateUtils.getWeekdayName(cal.get(Calendar.DAY_OF_WEEK));
        }
    }

}
