/*
 * Declares Room operations on t_account_create_info: inserting a record and getting its new id,
 * updating by primary key, deleting all rows of an account or of a bank account, and reading one
 * record by account id.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;

@Dao
public interface AccountCreateInfoDao {
    @Insert
    long insert(AccountCreateInfo accountCreateInfo);

    @Update
    void update(AccountCreateInfo accountCreateInfo);

    /**
     * The parameter name differs, but its value is compared with the accountID column.
     */
    @Query("DELETE FROM t_account_create_info WHERE accountID = :cooperationId")
    void deleteByAccountId(long cooperationId);

    @Query("DELETE FROM t_account_create_info WHERE bankAccountID = :bankAccountId")
    void deleteByBankAccountId(long bankAccountId);

    /**
     * Returns one record or null; several rows with the same accountID still give a single object.
     */
    @Query("SELECT * FROM t_account_create_info WHERE accountID = :accountId")
    AccountCreateInfo getByAccountId(long accountId);
}
