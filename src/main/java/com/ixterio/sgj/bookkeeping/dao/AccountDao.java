/*
 * Room data-access interface for t_account, the account table. Many queries place an account in a
 * two-level subject tree: account.accountSubject equals a child row's subject code in
 * t_account_subject, that child's parentID is the parent row's FID, and callers filter by the
 * parent's code. Richer result types come from left joins to t_account_bind, t_account_creditCard,
 * t_account_debt and t_account_float. Because the parent filter sits in WHERE, an account whose
 * subject has no parent drops out, and in the bind joins an account with several bind rows appears
 * once per row. The Double sums come back null when no row matches, since SQL SUM over nothing is
 * NULL.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountBindInfo;
import com.ixterio.sgj.bookkeeping.entity.CooperationInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelSubjectAmount;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.entity.FullCreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.FullDebtAccount;

import java.util.List;

/**
 * 表名  : t_account
 * 模块  : 记账
 * 功能  : 账户
 */
@Dao
public interface AccountDao
{
	//region 插入，更新，删除

	@Insert
	long insert(Account account);

	/**
	 * Room finds the row to change by the primary key held in the passed Account and writes every
	 * mapped column from that object, so fields left unset overwrite stored values too; an Account
	 * whose key has no row changes nothing, and no row count is returned to tell the caller.
	 */
	@Update
	void update(Account account);

	/**
	 * Deletes the row whose primary key matches the passed Account. t_account_create_info, added
	 * by migration1To2 in BookkeepingDatabaseHolder, declares ON DELETE CASCADE on both its
	 * accountID and bankAccountID columns against t_account.FID, so those rows are tied to the
	 * lifetime of the account they point at.
	 */
	@Delete
	void delete(Account account);
	//endregion 插入，更新，删除

	//region 查询

	@Query("SELECT * FROM t_account WHERE FID = :id")
	Account getAccountById(long id);

	/**
	 * 获取账户数量
	 */
	@Query("SELECT COUNT(*) FROM t_account")
	int count();

	/**
	 * 根据账户子科目和名称判断是否存在
	 */
	@Query("SELECT FID FROM t_account WHERE accountSubject=:subject AND name=:name")
	boolean existsAccount(String subject, String name);

	/**
	 * 获取指定一级科目下的账户列表，按子科目排序
	 */
	@Query("SELECT account.FID, account.sID, account.accountSubject, " +
		   "account.phoneNumber, account.name, account.amount, " +
		   "account.balance, account.currencyType, account.state, " +
		   "account.agencyName, account.agencyAccount, " +
		   "account.agencyHotline, account.agencyLink, account.memo, " +
		   "account.createdTime, account.modifiedTime, " +
		   "account.accountType " +
		   "FROM t_account AS account " +
		   "LEFT JOIN t_account_subject AS child_subject " +
		   "ON child_subject.subject = account.accountSubject " +
		   "LEFT JOIN t_account_subject AS parent_subject " +
		   "ON parent_subject.FID = child_subject.parentID " +
		   "WHERE parent_subject.subject = :subject " +
		   "ORDER BY account.accountSubject")
	List<Account> getAccountsByParentSubject(String subject);

	/**
	 * 获取账户列表，关联查询出绑定信息
	 */
	@Query("SELECT account.FID, account.sID, account.accountSubject, " +
		   "account.phoneNumber, account.name, account.amount, " +
		   "account.balance, account.currencyType, account.state, " +
		   "account.agencyName, account.agencyAccount, " +
		   "account.agencyHotline, account.agencyLink, account.memo, " +
		   "account.createdTime, account.modifiedTime, " +
		   "account.accountType, bind.FID AS bindId, " +
		   "bind.link, bind.isLogin, bind.holdingURL, bind.loginURL " +
		   "FROM t_account AS account " +
		   "LEFT JOIN t_account_subject AS child_subject " +
		   "ON child_subject.subject = account.accountSubject " +
		   "LEFT JOIN t_account_subject AS parent_subject " +
		   "ON parent_subject.FID = child_subject.parentID " +
		   "LEFT JOIN t_account_bind AS bind " +
		   "ON bind.accountID = account.FID " +
		   "WHERE parent_subject.subject = :subject")
	List<FullAccount> getFullAccountsByParentSubject(String subject);

	/**
	 * 获取账户列表，关联查询出绑定信息，排除有浮动产品的账户
	 */
	@Query("SELECT account.FID, account.sID, account.accountSubject, " +
			"account.phoneNumber, account.name, account.amount, " +
			"account.balance, account.currencyType, account.state, " +
			"account.agencyName, account.agencyAccount, " +
			"account.agencyHotline, account.agencyLink, account.memo, " +
			"account.createdTime, account.modifiedTime, " +
			"account.accountType, bind.FID AS bindId, " +
			"bind.link, bind.isLogin, bind.holdingURL, bind.loginURL " +
			"FROM t_account AS account " +
			"LEFT JOIN t_account_subject AS child_subject " +
			"ON child_subject.subject = account.accountSubject " +
			"LEFT JOIN t_account_subject AS parent_subject " +
			"ON parent_subject.FID = child_subject.parentID " +
			"LEFT JOIN t_account_bind AS bind " +
			"ON bind.accountID = account.FID " +
			"WHERE account.FID  NOT IN (select t_account_float.accountID from t_account_float ) AND " +
			" parent_subject.subject = :subject")
	List<FullAccount> getFullAccountsWithoutFloat(String subject);

	/**
	 * Exact match on the child subject code itself, with no trip through t_account_subject, unlike
	 * the parent-subject queries above which gather the accounts of every child under one parent.
	 * There is no ORDER BY, so row order is whatever SQLite returns, and an unknown code, or a
	 * null one since = NULL is never true, gives an empty list.
	 */
	@Query("SELECT * FROM t_account WHERE accountSubject = :accountSubject")
	List<Account> getAccountsBySubject(String accountSubject);

	/**
	 * 根据机构账号后四位和账户子科目查询账户
	 */
	@Query("SELECT * FROM t_account AS account " +
		   "WHERE account.agencyAccount LIKE '%' || :agencyAccountLastFour " +
		   "AND account.accountSubject = :accountSubject")
	List<Account> getAccountsByAgencyAccountSuffix(String agencyAccountLastFour, String accountSubject);

	/**
	 * Starts from t_account_bind and left-joins the account, so a bind row with no matching
	 * account still comes back, with null account columns. Both arguments must occur somewhere in
	 * bind.link as substrings, in any order: a link containing code=ab and uid=42 matches
	 * cooperationCode ab with cooperationUid 42, and also with 4, since LIKE checks no token
	 * boundaries; % and _ inside an argument act as wildcards. A null argument makes the LIKE
	 * yield NULL, so no rows return.
	 */
	@Query("SELECT account.FID, account.sID, account.accountSubject, " +
		   "account.phoneNumber, account.name, account.amount, " +
		   "account.balance, account.currencyType, account.state, " +
		   "account.agencyName, account.agencyAccount, " +
		   "account.agencyHotline, account.agencyLink, account.memo, " +
		   "account.createdTime, account.modifiedTime, " +
		   "account.accountType, bind.FID AS bindId " +
		   "FROM t_account_bind AS bind " +
		   "LEFT JOIN t_account AS account " +
		   "ON bind.accountID = account.FID " +
		   "WHERE bind.link LIKE '%' || :cooperationCode || '%' " +
		   "AND bind.link LIKE '%' || :cooperationUid || '%'")
	List<AccountBindInfo> getAccountBindInfos(String cooperationCode, String cooperationUid);

	/**
	 * 账户金额总计（一级科目9的账户计为负数）
	 */
	@Query("SELECT SUM((CASE WHEN (parentSubject.subject=9) THEN -1 ELSE 1 END) * account.amount) FROM t_account AS account " +
		   "JOIN t_account_subject AS subject " +
		   "ON account.accountSubject = subject.subject " +
		   "JOIN t_account_subject AS parentSubject " +
		   "ON subject.parentID = parentSubject.FID")
	Double getNetTotalAmount();

	/**
	 * 按一级科目统计账户金额总计
	 */
	@Query("SELECT parentSubject.subject AS subject, parentSubject.name AS subjectName, SUM(account.amount) AS totalAmount FROM t_account AS account " +
		   "JOIN t_account_subject AS subject " +
		   "ON account.accountSubject = subject.subject " +
		   "JOIN t_account_subject AS parentSubject " +
		   "ON subject.parentID = parentSubject.FID " +
		   "GROUP BY parentSubject.subject " +
		   "ORDER BY parentSubject.subject ASC")
	List<FirstLevelSubjectAmount> getFirstLevelSubjectAmounts();

	/**
	 * 统计指定主科目下的子科目的金额总计
	 */
	@Query("SELECT SUM(account.amount) AS totalAmount FROM t_account AS account " +
		   "JOIN t_account_subject AS subject " +
		   "ON account.accountSubject = subject.subject " +
		   "JOIN t_account_subject AS parentSubject " +
		   "ON subject.parentID = parentSubject.FID " +
		   "WHERE parentSubject.subject = :subject")
	Double getTotalAmountBySubject(String subject);

	/**
	 * 指定主科目下的子科目的金额与余额（为空时按0计）总计
	 */
	@Query("SELECT SUM(IFNULL(amount,0) + IFNULL(balance,0)) AS total" +
			" FROM (SELECT account.amount AS amount,account.balance AS balance FROM t_account AS account " +
			"JOIN t_account_subject AS subject " +
			"ON account.accountSubject = subject.subject " +
			"JOIN t_account_subject AS parentSubject " +
			"ON subject.parentID = parentSubject.FID " +
			"WHERE parentSubject.subject = :subject)")
	Double getTotalAssetsBySubject(String subject);

	/**
	 * 已登录绑定账户（一级科目2）的金额减余额总计，为空时按0计
	 */
	@Query("SELECT SUM(IFNULL(account.amount, 0) - IFNULL(account.balance, 0)) FROM t_account AS account " +
			"LEFT JOIN t_account_bind AS bind " +
			"ON account.FID = bind.accountID " +
			"LEFT JOIN t_account_subject AS child_subject " +
			"ON child_subject.subject = account.accountSubject " +
			"LEFT JOIN t_account_subject AS parent_subject " +
			"ON parent_subject.FID = child_subject.parentID " +
			"WHERE bind.isLogin = 1 AND parent_subject.subject = 2")
		Double getLoggedInBalanceDifference();
	/**
	 * 查询所有的信用卡账户，关联查询信用卡信息
	 */
	@Query("SELECT creditCard.FID, account.sID, account.accountSubject, " +
		   "account.phoneNumber, account.name, account.amount, " +
		   "account.balance, account.currencyType, account.state, " +
		   "account.agencyName, account.agencyAccount, " +
		   "account.agencyHotline, account.agencyLink, account.memo, " +
		   "account.createdTime, account.modifiedTime, " +
		   "account.accountType, creditCard.accountID, " +
		   "creditCard.billAmount, creditCard.dueDate, " +
		   "creditCard.billDate, creditCard.monthlyBill, " +
		   "creditCard.creditLimit, creditCard.cardScore " +
		   "FROM t_account_creditCard AS creditCard " +
		   "LEFT JOIN t_account AS account " +
		   "ON creditCard.accountID = account.FID")
	List<FullCreditCardAccount> getFullCreditCardAccounts();

	/**
	 * 查询所有的负债账户
	 */
	@Query("SELECT debt.FID, account.sID, account.accountSubject, " +
		   "account.phoneNumber, account.name, account.amount, " +
		   "account.balance, account.currencyType, account.state, " +
		   "account.agencyName, account.agencyAccount, " +
		   "account.agencyHotline, account.agencyLink, account.memo, " +
		   "account.createdTime, account.modifiedTime, " +
		   "account.accountType, debt.accountID, debt.repayType, " +
		   "debt.periodicAmount, debt.loanAmount, " +
		   "debt.loanInterestRate, debt.dueDate, " +
		   "debt.loanDate, debt.duration " +
		   "FROM t_account_debt AS debt " +
		   "LEFT JOIN t_account AS account " +
		   "ON debt.accountID = account.FID")
	List<FullDebtAccount> getFullDebtAccounts();

	/**
	 * 获取合作账户的成本总额与当日总收益
	 * @return List<CooperationInvestmentAccount>
	 */
	@Query("SELECT account.FID AS accountID " +
			", SUM(float.todayChange) AS todayChange " +
			", SUM(float.costPrice) AS costPrice " +
			"FROM t_account_float AS float " +
			"LEFT JOIN t_account AS account " +
			"ON float.accountID = account.FID " +
			"LEFT JOIN t_account_bind AS bind " +
			"ON account.FID = bind.accountID " +
			"WHERE bind.link IS NOT NULL " +
			"GROUP BY account.FID ")
	List<CooperationInvestmentAccount> getCooperationInvestmentAccounts();
	//endregion 查询
}
