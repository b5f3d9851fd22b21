/*
 * Room DAO for the t_mine_account table: it inserts and updates Account rows and finds one by its
 * login email or login phone value.
 */
package com.ixterio.sgj.mine.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ixterio.sgj.mine.mvp.model.entities.Account;

@Dao
public interface AccountDao {

    @Insert
    void insertAccount(Account account);

    @Update
    void updateAccount(Account account);

    /**
     * Each lookup returns one Account. A null argument matches no row, because SQL equality with
     * NULL is never true.
     */
    @Query("SELECT * FROM t_mine_account AS account WHERE account.loginEmailAccount = :loginAccount")
    Account findByEmailAccount(String loginAccount);

    @Query("SELECT * FROM t_mine_account AS account WHERE account.loginPhoneAccount = :loginAccount")
    Account findByPhoneAccount(String loginAccount);
}
