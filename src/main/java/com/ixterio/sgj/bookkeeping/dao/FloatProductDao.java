/*
 * Declares the Room queries for float products in t_account_float: writes, deletes, lookups, a
 * count, a value sum, and profit ratios. Each ratio divides the summed todayChange by the summed
 * number * costPrice, over rows whose todayChange is not NULL.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.AccountAndProfitRatio;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;

import java.util.List;

@Dao
public interface FloatProductDao {

    /**
     * A conflicting row is replaced, and the returned long is the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NonNull FloatProduct f);

    @Update
    void update(@NonNull FloatProduct f);

    @Query("SELECT FID FROM t_account_float WHERE accountID=:accountId AND name=:name")
    boolean existsByAccountAndName(long accountId, String name);

    @Delete
    void delete(@NonNull FloatProduct product);

    @Query("SELECT * FROM t_account_float WHERE FID=:id")
    FloatProduct findById(long id);

    @Query("SELECT * FROM t_account_float")
    List<FloatProduct> findAll();

    @Query("SELECT * FROM t_account_float WHERE accountID = :accountId")
    List<FloatProduct> findByAccountId(long accountId);

    @Query("SELECT COUNT(*) FROM t_account_float")
    int count();

    /**
     * profit is summed over the rows of each account's group. Rows
     * with a NULL todayChange are left out of all sums.
     */
    @Query("SELECT accountID AS accountId, SUM(todayChange) / SUM(number * costPrice) AS profitRatio, SUM(profit) AS totalProfit " +
            "FROM t_account_float " +
            "WHERE todayChange IS NOT NULL " +
            "GROUP BY accountID")
    List<AccountAndProfitRatio> findProfitRatios();

    /**
     * For example, todayChange 5.0 and -1.0 over 1 × 100.0 and 4 × 50.0 gives 4.0 / 300.0, about
     * 0.0133. SQLite returns NULL when no row matches or the divisor is zero.
     */
    @Query("SELECT SUM(todayChange) / SUM(number * costPrice) FROM t_account_float WHERE todayChange IS NOT NULL")
    Double getProfitRatio();

    /**
     * Returns null when the account has no float rows, since SUM over no rows is NULL.
     */
    @Query("SELECT SUM(value) FROM t_account_float WHERE accountID = :accountId")
    Double sumValueByAccountId(long accountId);

    /**
     * The same ratio as getProfitRatio, limited to one account's rows.
     */
    @Query("SELECT SUM(todayChange) / SUM(number * costPrice) " +
            "FROM t_account_float " +
            "WHERE accountID=:accountId AND todayChange IS NOT NULL")
    Double getProfitRatioByAccountId(long accountId);
    //删除关联账户下的理财产品
    @Query("DELETE  FROM t_account_float  WHERE t_account_float.accountID = :accountID")
    void deleteByAccountId(long  accountID);
}
