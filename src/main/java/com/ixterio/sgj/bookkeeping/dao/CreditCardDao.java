/*
 * Room data-access interface for credit-card rows. insert uses REPLACE, so a row clashing on a key
 * or unique constraint is deleted and the new one written. The expense query keeps cards with
 * billAmount above 0 joined to their account name; with today 28 and dayLastMonth true it returns
 * due dates 28 or later, with false only 28.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.CreditCardExpenseAccount;

import java.util.List;

/**
 * 表名  : t_account_creditCard
 * 模块  : 记账
 * 功能  : 信用卡账单
 */
@Dao
public interface CreditCardDao
{
	//region 插入，更新，删除

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long insert(CreditCard creditCard);
	//endregion 插入，更新，删除

	//region 查询

	@Query("SELECT * FROM t_account_creditCard WHERE accountID = :accountId")
	CreditCard getCreditCardByAccountId(long accountId);

	/**
	 * Counts every row in t_account_creditCard, giving 0 on an empty table.
	 */
	@Query("SELECT COUNT(*) FROM t_account_creditCard")
	int getCreditCardCount();

	/**
	 * 查询账单金额大于0且还款日为today（dayLastMonth为真时也包含还款日晚于today）的信用卡账户
	 * @param today 还款日
	 * @param dayLastMonth 为真时同时查询还款日晚于today的账户
	 */
	@Query("SELECT account.name , credit.billAmount , credit.dueDate FROM t_account AS account " +
			"LEFT JOIN t_account_creditCard AS credit " +
			"ON account.FID = credit.accountID " +
			"WHERE credit.billAmount > 0 AND (credit.dueDate = :today OR (:dayLastMonth AND credit.dueDate > :today))")
	List<CreditCardExpenseAccount> getCreditCardExpenseAccounts(int today,boolean dayLastMonth);

	//endregion 查询
}
