/*
 * Declares the Room queries for fixed products in t_account_fixed: lookups, writes, deletes, and
 * sums of amount and todayProfit. The profit sums count a row while its dueDate is NULL, zero or
 * negative, or later than the given time; sumProfitRounded also counts a dueDate equal to that
 * time.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.AccountAndProfit;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;

import java.util.List;

@Dao
public interface FixedProductDao {

    @Query("SELECT * FROM t_account_fixed WHERE FID=:id")
    FixedProduct findById(long id);

    @Query("SELECT * FROM t_account_fixed WHERE accountID = :accountId")
    List<FixedProduct> findByAccountId(long accountId);

    /**
     * Each todayProfit is rounded to 2 decimals before summing, so 0.004 plus 0.004 sums to 0, not
     * 0.01. SUM over no rows gives NULL, which is why the return type is Double.
     */
    @Query("SELECT SUM(ROUND(todayProfit, 2)) AS profit FROM t_account_fixed " +
            "WHERE IFNULL(dueDate, 0) <= 0 OR dueDate > :currentTime" )
    Double sumTotalProfit(long currentTime);

    /**
     * Uses a rounding chosen by the caller and >= instead of >, so a row whose dueDate equals
     * currentTime is counted here but not in sumTotalProfit.
     */
    @Query("SELECT SUM(ROUND(todayProfit, :remainDecimal)) AS profit FROM t_account_fixed " +
            "WHERE IFNULL(dueDate, 0) <= 0 OR dueDate >= :currentTime" )
    Double sumProfitRounded(long currentTime, int remainDecimal);

    @Query("SELECT accountID AS accountId, SUM(ROUND(todayProfit, 2)) AS profit " +
            "FROM t_account_fixed " +
            "WHERE IFNULL(dueDate, 0) <= 0 OR dueDate > :currentTime " +
            "GROUP BY accountID")
    List<AccountAndProfit> sumProfitGroupByAccount(long currentTime);

    @Query("SELECT SUM(amount) FROM t_account_fixed WHERE accountID = :accountId")
    Double sumAmountByAccountId(long accountId);

    /**
     * Adds only rows that have a positive amount and rate, an account with no bind row or an
     * isLogin of 0 or NULL, and either no due date or one at or after start.
     */
    @Query("SELECT SUM(fixed.amount) FROM t_account_fixed AS fixed LEFT JOIN t_account_bind AS bind " +
            "ON fixed.accountID = bind.accountID " +
            "WHERE fixed.amount>0 AND fixed.rate>0 AND IFNULL(bind.isLogin,0) = 0 " +
            "AND (IFNULL(dueDate, 0) <= 0 OR dueDate >= :start)" )
    Double sumAmountNotLoggedIn(long start);

    @Query("SELECT SUM(ROUND(todayProfit, 2)) FROM t_account_fixed " +
            "WHERE accountID = :accountId AND (IFNULL(dueDate, 0) <= 0 OR dueDate > :currentTime)")
    Double sumAccountTodayProfit(long accountId, long currentTime);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NonNull FixedProduct product);

    @Delete
    void delete(@NonNull FixedProduct product);

    @Query("SELECT FID FROM t_account_fixed WHERE accountID=:accountId AND name=:name")
    boolean existsByAccountAndName(long accountId, String name);

    @Update
    void update(@NonNull FixedProduct product);

    // 查找指定日期到期的非零的定存
    @Query("SELECT * FROM t_account_fixed WHERE (amount + expectedProfit) > 0 AND " +
            "(dueDate >= :todayStartTime AND dueDate < :todayEndTime)")
    List<FixedProduct> findDueInRange(long todayStartTime, long todayEndTime);

    /**
     * Has no upper bound, so every product due at or after start whose amount plus expected profit
     * is positive is returned.
     */
    @Query("SELECT * FROM t_account_fixed WHERE (expectedProfit + amount) > 0 AND dueDate >= :start")
    List<FixedProduct> findDueFrom(long start);

    @Query("SELECT COUNT(*) FROM t_account_fixed" )
    int count();
    //删除关联账户下的理财产品
    @Query("DELETE  FROM t_account_fixed  WHERE t_account_fixed.accountID = :accountID")
    void deleteByAccountId(long  accountID);
}
