/*
 * Declares the Room queries for debt rows linked to accounts: an insert that replaces on conflict,
 * an update by key, a lookup by account, a row count, and a list of due repayments joined to
 * account names.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.DebtExpenseAccount;

import java.util.List;

@Dao
public interface DebtDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Debt debt);

    @Update
    void update(Debt debt);

    @Query("SELECT * FROM t_account_debt WHERE accountID = :accountId")
    Debt findByAccountId(long accountId);

    @Query("SELECT COUNT(*) FROM t_account_debt")
    int count();

    /**
     * A debt matches when dueDate equals today, or when dayLastMonth is true and dueDate is after
     * today. For example, with today 28 and true, due days 29 to 31 match as well.
     */
    @Query("SELECT account.name , debt.periodicAmount , debt.dueDate " +
            "FROM t_account AS account " +
            "LEFT JOIN t_account_debt AS debt " +
            "ON account.FID = debt.accountID " +
            "WHERE debt.periodicAmount > 0 AND (debt.dueDate = :today OR (:dayLastMonth AND debt.dueDate > :today))")
    List<DebtExpenseAccount> findDueExpenseAccounts(int today, boolean dayLastMonth);
}
