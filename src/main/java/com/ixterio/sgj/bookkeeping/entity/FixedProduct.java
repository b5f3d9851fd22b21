/*
 * Room entity for a fixed-income product held under an account; rows are deleted along with their
 * parent account through the cascading foreign key. Most columns are boxed, so a missing value
 * stays null. updateProfit derives daily and expected profit from amount and rate, and updateRate
 * goes the other way from a daily profit; whichever runs last overwrites the other's input, and
 * both stamp modifiedTime. getTodayProfitBaseOnDueTime is the read side that drops the profit once
 * the due date has passed.
 */
package com.ixterio.sgj.bookkeeping.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.ixterio.sgj.libbese.utils.MathUtil;

import java.util.Date;

/**
 * 固定收益类型理财. rate is a fraction (4.5% is stored as 0.045).
 */
@Entity(tableName = "t_account_fixed", indices = {@Index(value = "accountID")}, foreignKeys = {@ForeignKey(childColumns = "accountID", onDelete = ForeignKey.CASCADE, parentColumns = "FID", entity = Account.class)})
public class FixedProduct {

    // A new row is inserted with id 0 so SQLite assigns the key.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "FID")
    private long id;

    // Points at the FID of the owning Account; with the CASCADE rule, deleting that account
    // removes this row, and the accountID index serves lookups by account.
    @ColumnInfo(name = "accountID")
    private long accountId;

    @ColumnInfo(name = "productID")
    private Long productId;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "amount")
    private Double amount;

    @ColumnInfo(name = "repayType")
    private Integer repayType;

    @ColumnInfo(name = "rate")
    private Double rate;

    @ColumnInfo(name = "minRate")
    private Double minRate;

    @ColumnInfo(name = "maxRate")
    private Double maxRate;

    // Multiplier for expectedProfit in updateProfit; when null, expectedProfit is left null even
    // though todayProfit is still computed.
    @ColumnInfo(name = "duration")
    private Integer duration;

    @ColumnInfo(name = "shortDuration")
    private Integer shortDuration;

    @ColumnInfo(name = "longDuration")
    private Integer longDuration;

    @ColumnInfo(name = "buyDate")
    private Date buyDate;

    @ColumnInfo(name = "startInterestDate")
    private Date startInterestDate;

    @ColumnInfo(name = "dueDate")
    private Date dueDate;

    // Derived field: updateProfit overwrites it, so a value set directly is lost on the next call.
    @ColumnInfo(name = "expectedProfit")
    private Double expectedProfit;

    // Output of updateProfit and input of updateRate; stored raw, so a past-due product still
    // carries its last value here and only getTodayProfitBaseOnDueTime hides it.
    @ColumnInfo(name = "todayProfit")
    private Double todayProfit;

    @ColumnInfo(name = "memo")
    private String memo;

    @ColumnInfo(name = "createdTime")
    private Date createdTime;

    @ColumnInfo(name = "modifiedTime")
    private Date modifiedTime;

    @ColumnInfo(name = "productType")
    private Integer productType;

    @ColumnInfo(name = "holdItemURL")
    private String holdItemURL;

    // Not a column: it is false on every row Room loads until something sets it.
    @Ignore
    private boolean pinned;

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

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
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

    public Integer getRepayType() {
        return repayType;
    }

    public void setRepayType(Integer repayType) {
        this.repayType = repayType;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getMinRate() {
        return minRate;
    }

    public void setMinRate(Double minRate) {
        this.minRate = minRate;
    }

    public Double getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(Double maxRate) {
        this.maxRate = maxRate;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getShortDuration() {
        return shortDuration;
    }

    public void setShortDuration(Integer shortDuration) {
        this.shortDuration = shortDuration;
    }

    public Integer getLongDuration() {
        return longDuration;
    }

    public void setLongDuration(Integer longDuration) {
        this.longDuration = longDuration;
    }

    public Date getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(Date buyDate) {
        this.buyDate = buyDate;
    }

    public Date getStartInterestDate() {
        return startInterestDate;
    }

    public void setStartInterestDate(Date startInterestDate) {
        this.startInterestDate = startInterestDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Double getExpectedProfit() {
        return expectedProfit;
    }

    public void setExpectedProfit(Double expectedProfit) {
        this.expectedProfit = expectedProfit;
    }

    public Double getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(Double todayProfit) {
        this.todayProfit = todayProfit;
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

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getHoldItemURL() {
        return holdItemURL;
    }

    public void setHoldItemURL(String holdItemURL) {
        this.holdItemURL = holdItemURL;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * Today's profit while the product runs; 0 once its due date has passed (as
     * FixedProductDao.sumAccountTodayProfit counts it).
     */
    public Double getTodayProfitBaseOnDueTime() {
        // A null due date, or one at or before the epoch (time 0 or less), counts as open-ended; a
        // due date equal to now already counts as passed because of the <=.
        if (dueDate != null && dueDate.getTime() > 0 && dueDate.getTime() <= System.currentTimeMillis()) {
            return 0D;
        }
        // May be null when updateProfit had no amount or rate.
        return todayProfit;
    }

    /**
     * Stamps modifiedTime and recomputes the daily profit (amount x rate / 365) and the profit
     * expected over the duration in days. Without an amount or a rate both are cleared.
     */
    public void updateProfit() {
        // Stamped before the null check, so even a call that clears the profits marks the row as
        // modified.
        modifiedTime = new Date();
        // Either input missing means no profit can be derived; clearing both keeps a stale profit
        // from outliving its inputs.
        if (amount == null || rate == null) {
            todayProfit = null;
            expectedProfit = null;
            return;
        }
        // For example, amount 7300 and rate 0.1: 7300 x 0.1 = 730, and 730 / 365 = 2 a day.
        todayProfit = MathUtil.divide2(MathUtil.multiply2(amount.doubleValue(), rate.doubleValue()), 365);
        // Uses the daily figure as divide2 returned it; with duration 30 the example gives 2 x 30
        // = 60.
        expectedProfit = duration == null ? null : MathUtil.multiply2(todayProfit.doubleValue(), duration.doubleValue());
    }

    /**
     * The reverse of updateProfit for synced products, which come with an amount and a daily
     * profit: rate = todayProfit x 365 / amount. Cleared without a positive amount or a profit.
     */
    public void updateRate() {
        modifiedTime = new Date();
        // A zero or negative amount is turned away here, so the division below never divides by
        // zero.
        if (amount == null || amount.doubleValue() <= 0 || todayProfit == null) {
            rate = null;
            return;
        }
        // Example: todayProfit 2 and amount 7300 give 2 x 365 = 730, then 730 / 7300 = 0.1, the
        // fraction form used by rate.
        rate = MathUtil.divide2(MathUtil.multiply2(todayProfit.doubleValue(), 365), amount.doubleValue());
    }
}
