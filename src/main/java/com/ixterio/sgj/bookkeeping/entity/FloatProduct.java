/*
 * Persists a floating-return holding as a Room row in t_account_float, linked by accountID to its
 * parent Account row. Deleting that parent removes these rows through the cascading foreign key,
 * and accountID is indexed for the lookup. Getters and setters give Room and callers access to
 * each column. updateProfit derives market value, gain and ratio from share count, latest price
 * and cost price, and stamps the modification time. It only changes the object in memory, so
 * callers must store it again for the new figures to reach the table.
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
 * 浮动收益类型理财.
 *
 */
@Entity(tableName = "t_account_float", indices = {@Index(value = "accountID")}, foreignKeys = {@ForeignKey(childColumns = "accountID", onDelete = ForeignKey.CASCADE, parentColumns = "FID", entity = Account.class)})
public class FloatProduct {
    // With autoGenerate on a primitive long, a value of 0 marks the row as unsaved and Room
    // assigns the key on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "FID")
    private long id;
    /**
     * 账户id.
     */
    @ColumnInfo(name = "accountID")
    private long accountId;
    /**
     * 产品id.
     */
    @ColumnInfo(name = "productID")
    private Long productId;
    /**
     * 产品名称.
     */
    @ColumnInfo(name = "name")
    private String name;
    /**
     * 代码.
     */
    @ColumnInfo(name = "code")
    private String code;
    /**
     * 市值.
     */
    @ColumnInfo(name = "value")
    private Double value;
    /**
     * 份数.
     */
    @ColumnInfo(name = "number")
    private Double number;
    /**
     * 期限.
     */
    @ColumnInfo(name = "duration")
    private Integer duration;
    /**
     * 买入日期.
     */
    @ColumnInfo(name = "buyDate")
    private Date buyDate;
    /**
     * 最后更新日期.
     */
    @ColumnInfo(name = "updateTime")
    private Date updateTime;
    /**
     * 成本价.
     */
    @ColumnInfo(name = "costPrice")
    private Double costPrice;
    /**
     * 最新价.
     */
    @ColumnInfo(name = "closePrice")
    private Double closePrice;
    /**
     * 今日涨跌.
     */
    @ColumnInfo(name = "todayChange")
    private Double todayChange;
    /**
     * 收益.
     */
    @ColumnInfo(name = "profit")
    private Double profit;
    /**
     * 收益率.
     */
    @ColumnInfo(name = "profitRatio")
    private Double profitRatio;
    /**
     * 备注.
     */
    @ColumnInfo(name = "memo")
    private String memo;
    /**
     * 创建时间.
     */
    @ColumnInfo(name = "createdTime")
    private Date createdTime;
    /**
     * 修改时间.
     */
    @ColumnInfo(name = "modifiedTime")
    private Date modifiedTime;
    /**
     * 产品类型.
     */
    @ColumnInfo(name = "productType")
    private Integer productType;
    /**
     * 持仓详情链接.
     */
    @ColumnInfo(name = "holdItemURL")
    private String holdItemURL;

    // Kept out of the table by @Ignore, so the pinned flag reads back as false whenever Room
    // builds the object from a row.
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getNumber() {
        return number;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Date getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(Date buyDate) {
        this.buyDate = buyDate;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }

    public Double getTodayChange() {
        return todayChange;
    }

    public void setTodayChange(Double todayChange) {
        this.todayChange = todayChange;
    }

    public Double getProfit() {
        return profit;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    public Double getProfitRatio() {
        return profitRatio;
    }

    public void setProfitRatio(Double profitRatio) {
        this.profitRatio = profitRatio;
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
     * 更新市值、涨跌与收益率
     */
    public void updateProfit() {
        // The modification time is stamped first, so it changes even when every figure below ends
        // up null. The stored profit column is not recalculated here.
        modifiedTime = new Date();
        // Without a latest price or a share count nothing can be valued, so value, todayChange and
        // profitRatio are all cleared rather than left stale from an earlier run.
        if (closePrice == null) {
            todayChange = null;
            profitRatio = null;
            value = null;
        } else {
            if (number == null) {
                todayChange = null;
                profitRatio = null;
                value = null;
            } else {
                // Market value is shares times latest price through MathUtil.multiply2; for
                // example 100 shares at 1.5 give 150.
                value = MathUtil.multiply2(number.doubleValue(), closePrice.doubleValue());
                // Without a cost price, value stays set but todayChange and profitRatio are
                // cleared.
                if (costPrice == null) {
                    todayChange = null;
                    profitRatio = null;
                } else {
                    // Total cost is cost price times shares, and todayChange receives value minus
                    // that cost. With cost price 1.2 the example costs 120, so todayChange becomes
                    // 30.
                    Double cost = MathUtil.multiply2(costPrice.doubleValue(), number.doubleValue());
                    todayChange = MathUtil.subtract2(value.doubleValue(), cost.doubleValue());
                    // Only a positive cost is used as the divisor; a zero or negative cost leaves
                    // profitRatio null. The example gives 30 / 120 = 0.25.
                    if (cost > 0) {
                        profitRatio = MathUtil.divide2(todayChange, cost);
                    } else {
                        profitRatio = null;
                    }
                }
            }
        }
    }
}
