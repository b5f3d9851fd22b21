/*
 * Declares the Room data-access operations on the t_account_bind table: saving a binding, removing
 * the bindings of an account, switching and reading the isLogin flag, and listing bindings or
 * account ids. The login and id lookups select rows whose link text contains both given strings.
 * The subject listing reaches bindings through their account and that account's subject's parent
 * subject.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.ixterio.sgj.bookkeeping.entity.AccountBind;

import java.util.List;

@Dao
public interface AccountBindDao {
    /**
     * REPLACE means a new row that clashes with an existing key deletes the old row and takes its
     * place, so saving the same binding twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AccountBind accountBind);

    @Query("DELETE "
    +" FROM t_account_bind "
    +" WHERE t_account_bind.accountID = :accountID")
    void deleteByAccountId(long accountID);

    @Query("UPDATE t_account_bind SET isLogin = 0 "
    +"WHERE link LIKE '%' || :code || '%' "
    +"AND link LIKE '%' || :uid || '%'")
    void setLoggedOut(String code, String uid);

    @Query("UPDATE t_account_bind SET isLogin = 1 "
    +"WHERE link LIKE '%' || :code || '%' "
    +"AND link LIKE '%' || :uid || '%'")
    void setLoggedIn(String code, String uid);

    @Query("SELECT isLogin "
    +"FROM t_account_bind "
    +"WHERE link LIKE '%' || :code || '%' "
    +"AND link LIKE '%' || :uid || '%'")
    boolean isLoggedIn(String code, String uid);

    /**
     * The WHERE test on parent_subject drops rows where any left join found nothing, so only
     * bindings whose account subject has a parent named subject are returned.
     */
    @Query("SELECT bind.FID, bind.accountID, bind.username, bind.password, bind.isLogin, bind.link, "
    +"bind.homeURL, bind.loginURL, bind.holdingURL, bind.transRecordURL, bind.profitRecordURL, bind.productListURL, bind.bindMode "
    +"FROM t_account_bind AS bind "
    +"LEFT JOIN t_account AS account ON bind.accountID = account.FID "
    +"LEFT JOIN t_account_subject AS children_subject ON account.accountSubject = children_subject.subject "
    +"LEFT JOIN t_account_subject AS parent_subject ON  children_subject.parentID = parent_subject.FID "
    +"WHERE parent_subject.subject = :subject")
    List<AccountBind> listBySubject(String subject);

    @Query("SELECT bind.accountID "
    +"FROM t_account_bind AS bind "
    +"WHERE bind.link LIKE '%' || :cooperationCode || '%' "
    +"AND link LIKE '%' || :uid || '%'")
    List<Long> listAccountIds(String cooperationCode, String uid);

}
