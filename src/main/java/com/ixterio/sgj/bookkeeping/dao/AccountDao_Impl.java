/*
 * Maps Account rows of t_account, together with joined rows from the subject, bind, float, debt
 * and credit-card tables, to and from Java objects over one RoomDatabase. Writes go through three
 * statement adapters built once in the constructor, and each write runs in its own transaction
 * that commits only if the adapter call returns normally. Every read follows one path: acquire a
 * RoomSQLiteQuery, bind the arguments in order with SQL NULL for null strings, run it, look up
 * result columns by name, copy each row into a new object, then close the cursor and release the
 * query in a finally block. Several queries return SUM totals as a nullable Double.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountBindInfo;
import com.ixterio.sgj.bookkeeping.entity.CooperationInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelSubjectAmount;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.entity.FullCreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.FullDebtAccount;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The three adapter fields are declared with raw types, so calling insertAndReturnId and handle on
 * them with an Account is an unchecked call; the suppression covers those calls for the whole
 * class rather than at each call site.
 */
@SuppressWarnings("unchecked")
public class AccountDao_Impl implements AccountDao {
  /**
   * Every read runs its query on this database and every write opens its transaction on it; the
   * three adapters below are also created against this same instance.
   */
  private final RoomDatabase __db;
  /**
   * Built once; its createQuery and bind decide the INSERT text and the seventeen parameter values
   * for each Account passed to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccount;
  /**
   * Deletes by key only: its bind reads nothing from the Account except getId, so the object's
   * other field values have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAccount;
  /**
   * Rewrites every column of the row whose FID equals the Account's id; all seventeen columns are
   * written, so a null field in the object clears that column rather than leaving the stored value
   * in place.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccount;

  /**
   * The three write adapters are built once per instance as anonymous subclasses. Values are bound
   * by position, not by name, so the placeholder order in each bind method must match the column
   * list in its createQuery string exactly.
   */
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so an Account that has no key yet is stored
        // with key assignment left to the database, while any nonzero id is written as given. OR
        // ABORT makes a constraint clash, such as an id already in use, fail the statement with an
        // exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `t_account`(`FID`,`sID`,`accountSubject`,`phoneNumber`,`name`,`amount`,`balance`,`currencyType`,`state`,`agencyName`,`agencyAccount`,`agencyHotline`,`agencyLink`,`memo`,`createdTime`,`modifiedTime`,`accountType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // The id is bound without a null check. For example, an id of 0 becomes NULL through
        // nullif, while 42 is stored as 42.
        stmt.bindLong(1, value.getId());
        // Every nullable field follows the same rule: null binds SQL NULL, and anything else goes
        // to the setter for its type (bindLong for integers, bindString for text, bindDouble for
        // amounts). The null test has to come first, because unboxing a null Long or Double for
        // bindLong or bindDouble would throw a NullPointerException.
        if (value.getSid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSid());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(6);
        } else {
          // amount and balance are bound as doubles, so they carry binary floating-point precision
          // into every SUM that reads them later; for example, stored amounts of 0.1 and 0.2 sum
          // to 0.30000000000000004.
          stmt.bindDouble(6, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBalance());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrencyType());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getState());
        }
        if (value.getAgencyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAgencyName());
        }
        if (value.getAgencyAccount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAgencyAccount());
        }
        if (value.getAgencyHotline() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAgencyHotline());
        }
        if (value.getAgencyLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAgencyLink());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemo());
        }
        final Long _tmp;
        // Dates are not bound directly. Converters.toTimestamp first turns createdTime into a
        // Long, and only a null result binds NULL. The read methods reverse this with
        // Converters.toDate, so the two converters must stay paired for a value to round-trip.
        _tmp = Converters.toTimestamp(value.getCreatedTime());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(value.getModifiedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        // accountType is the last of the seventeen parameters. Adding a column means extending the
        // INSERT column list, this bind sequence and the UPDATE adapter together, since all three
        // must agree on positions.
        if (value.getAccountType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAccountType());
        }
      }
    };
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose FID equals the bound id. An Account whose id matches no row
        // deletes nothing and raises no error.
        return "DELETE FROM `t_account` WHERE `FID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // The statement has only one placeholder, so only the id is bound. No nullif is applied
        // here, so an Account with id 0 targets FID 0, not NULL.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // SET FID = ? is paired with WHERE FID = ?, and both receive the same id, so update never
        // changes the key itself; the other sixteen columns are replaced wholesale from the
        // object.
        return "UPDATE OR ABORT `t_account` SET `FID` = ?,`sID` = ?,`accountSubject` = ?,`phoneNumber` = ?,`name` = ?,`amount` = ?,`balance` = ?,`currencyType` = ?,`state` = ?,`agencyName` = ?,`agencyAccount` = ?,`agencyHotline` = ?,`agencyLink` = ?,`memo` = ?,`createdTime` = ?,`modifiedTime` = ?,`accountType` = ? WHERE `FID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Placeholders 1 to 17 use the same order and null handling as the insert adapter; the
        // extra placeholder 18 is the WHERE key.
        stmt.bindLong(1, value.getId());
        if (value.getSid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSid());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getAmount());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBalance());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrencyType());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getState());
        }
        if (value.getAgencyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAgencyName());
        }
        if (value.getAgencyAccount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAgencyAccount());
        }
        if (value.getAgencyHotline() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAgencyHotline());
        }
        if (value.getAgencyLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAgencyLink());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemo());
        }
        final Long _tmp;
        _tmp = Converters.toTimestamp(value.getCreatedTime());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(value.getModifiedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAccountType());
        }
        // The id is bound a second time, for the WHERE clause. If no row has this FID, the
        // statement changes nothing and raises no error, so updating an Account that was never
        // stored has no effect.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  /**
   * Inserts one Account and returns the row id that insertAndReturnId reports for the new row.
   * Because the insert runs between beginTransaction and endTransaction, a failed insert, for
   * example an abort on a duplicate key, leaves nothing committed.
   */
  @Override
  public long insert(final Account account) {
    this.__db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfAccount.insertAndReturnId(account);
      // Success is marked only after the insert returns. If insertAndReturnId throws, this line is
      // skipped, and endTransaction in the finally block rolls the transaction back before the
      // exception propagates.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction must run on every path; without it the transaction begun above would stay
      // open on this database.
      this.__db.endTransaction();
    }
  }

  /**
   * Removes the row matched by the Account's id in its own transaction, using the same
   * commit-or-roll-back pattern as insert. The deleted-row count returned by handle is discarded,
   * so callers cannot tell whether a row existed.
   */
  @Override
  public void delete(final Account account) {
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfAccount.handle(account);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Writes every field of the Account over the row with the same id, in its own transaction with
   * the same commit-or-roll-back pattern as insert. As with delete, the count of changed rows is
   * not returned.
   */
  @Override
  public void update(final Account account) {
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfAccount.handle(account);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Lists the accounts whose own subject is a child of the subject named by parentSubject, sorted
   * by accountSubject. The account's subject code is looked up in t_account_subject, and that
   * row's parentID leads to the parent row, whose subject must equal the argument.
   */
  @Override
  public List<Account> getAccountsByParentSubject(String parentSubject) {
    // The joins are LEFT JOINs, but the WHERE test on parent_subject.subject drops every row where
    // either lookup found nothing, so accounts with an unknown subject, or a subject without a
    // parent, never appear. If two subject rows share one subject code, the same account is listed
    // once for each matching row.
    final String _sql = "SELECT account.FID, account.sID, account.accountSubject, account.phoneNumber, account.name, account.amount, account.balance, account.currencyType, account.state, account.agencyName, account.agencyAccount, account.agencyHotline, account.agencyLink, account.memo, account.createdTime, account.modifiedTime, account.accountType FROM t_account AS account LEFT JOIN t_account_subject AS child_subject ON child_subject.subject = account.accountSubject LEFT JOIN t_account_subject AS parent_subject ON parent_subject.FID = child_subject.parentID WHERE parent_subject.subject = ? ORDER BY account.accountSubject";
    // The second argument is the number of placeholders in the SQL. RoomSQLiteQuery.acquire hands
    // back a pooled query object, which the finally block must release so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1. A null parentSubject binds SQL NULL, and because
    // parent_subject.subject = NULL is never true in SQL, a null argument yields an empty list
    // rather than an error.
    if (parentSubject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentSubject);
    }
    // The query runs outside any transaction. The try block starts right after the cursor is
    // created, so every path closes it, including an exception thrown while reading.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is missing, so renaming or dropping a column in the
      // SELECT breaks this method at run time, not at compile time.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      // Sized from the cursor's row count to avoid regrowth. The list is created before the loop,
      // so a query with no rows returns an empty list, never null.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row exactly once and stops
      // when moveToNext returns false.
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        final long _tmpId;
        // FID is read with getLong into a long, without the isNull check that the boxed fields
        // below get.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpSid;
        // Nullable numeric columns are checked with isNull first, because getLong and getDouble
        // return primitives and cannot express NULL. The boxed Long or Double keeps a stored 0
        // distinct from no value.
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        }
        _item.setSid(_tmpSid);
        final String _tmpSubject;
        // Text columns go straight from getString to the setter, with no separate null test.
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _item.setCurrencyType(_tmpCurrencyType);
        // state and accountType are read with getInt into a boxed Integer after the isNull check,
        // so NULL stays distinct from 0.
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _item.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _item.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _item.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _item.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        // The stored Long, or null when the column is NULL, goes to Converters.toDate, the
        // counterpart of the Converters.toTimestamp call used by the write adapters.
        _tmpCreatedTime = Converters.toDate(_tmp);
        _item.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _item.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        _result.add(_item);
      }
      // Rows arrive in accountSubject order from the ORDER BY; accounts that share a subject have
      // no defined order among themselves.
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if a getter
      // above throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects the same accounts as getAccountsByParentSubject and adds each account's bind row from
   * t_account_bind. There is no ORDER BY, so the row order is not defined.
   */
  @Override
  public List<FullAccount> getFullAccountsByParentSubject(String parentSubject) {
    // The extra LEFT JOIN on t_account_bind keeps accounts that have no bind row; their bind
    // columns come back NULL. An account with several bind rows appears once for each bind row.
    // bind.FID is renamed bindId so it does not clash with account.FID in the result.
    final String _sql = "SELECT account.FID, account.sID, account.accountSubject, account.phoneNumber, account.name, account.amount, account.balance, account.currencyType, account.state, account.agencyName, account.agencyAccount, account.agencyHotline, account.agencyLink, account.memo, account.createdTime, account.modifiedTime, account.accountType, bind.FID AS bindId, bind.link, bind.isLogin, bind.holdingURL, bind.loginURL FROM t_account AS account LEFT JOIN t_account_subject AS child_subject ON child_subject.subject = account.accountSubject LEFT JOIN t_account_subject AS parent_subject ON parent_subject.FID = child_subject.parentID LEFT JOIN t_account_bind AS bind ON bind.accountID = account.FID WHERE parent_subject.subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentSubject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentSubject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      // Looked up under the alias from the SELECT, because the name FID already refers to the
      // account's key in this result.
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfHoldingURL = _cursor.getColumnIndexOrThrow("holdingURL");
      final int _cursorIndexOfLoginURL = _cursor.getColumnIndexOrThrow("loginURL");
      final List<FullAccount> _result = new ArrayList<FullAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FullAccount _item;
        _item = new FullAccount();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        }
        _item.setSid(_tmpSid);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _item.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _item.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _item.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _item.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _item.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _item.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _item.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        final Long _tmpBindId;
        if (_cursor.isNull(_cursorIndexOfBindId)) {
          _tmpBindId = null;
        } else {
          _tmpBindId = _cursor.getLong(_cursorIndexOfBindId);
        }
        // bindId stays null for an account without a bind row, which is how a caller can tell
        // bound accounts from unbound ones.
        _item.setBindId(_tmpBindId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final boolean _tmpIsLogin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogin);
        // isLogin is read as an int, and any nonzero value counts as true: 1 gives true and 0
        // gives false. There is no isNull check, so for an account without a bind row the result
        // depends on what getInt returns for NULL.
        _tmpIsLogin = _tmp_2 != 0;
        _item.setLogin(_tmpIsLogin);
        final String _tmpHoldingURL;
        _tmpHoldingURL = _cursor.getString(_cursorIndexOfHoldingURL);
        _item.setHoldingURL(_tmpHoldingURL);
        final String _tmpLoginURL;
        _tmpLoginURL = _cursor.getString(_cursorIndexOfLoginURL);
        _item.setLoginURL(_tmpLoginURL);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getFullAccountsByParentSubject, but leaves out every account whose FID appears as
   * an accountID in t_account_float.
   */
  @Override
  public List<FullAccount> getFullAccountsWithoutFloat(String parentSubject) {
    // NOT IN with a subquery drops an account if any t_account_float row points at it. For
    // example, with float rows for accounts 3 and 5, those two are dropped and account 4 stays,
    // provided its subject has the requested parent.
    final String _sql = "SELECT account.FID, account.sID, account.accountSubject, account.phoneNumber, account.name, account.amount, account.balance, account.currencyType, account.state, account.agencyName, account.agencyAccount, account.agencyHotline, account.agencyLink, account.memo, account.createdTime, account.modifiedTime, account.accountType, bind.FID AS bindId, bind.link, bind.isLogin, bind.holdingURL, bind.loginURL FROM t_account AS account LEFT JOIN t_account_subject AS child_subject ON child_subject.subject = account.accountSubject LEFT JOIN t_account_subject AS parent_subject ON parent_subject.FID = child_subject.parentID LEFT JOIN t_account_bind AS bind ON bind.accountID = account.FID WHERE account.FID  NOT IN (select t_account_float.accountID from t_account_float ) AND  parent_subject.subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentSubject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentSubject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column lookup and row mapping below repeat getFullAccountsByParentSubject line for
      // line. The two methods differ only in their WHERE clause, so a change to the SELECT list
      // has to be made in both.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfHoldingURL = _cursor.getColumnIndexOrThrow("holdingURL");
      final int _cursorIndexOfLoginURL = _cursor.getColumnIndexOrThrow("loginURL");
      final List<FullAccount> _result = new ArrayList<FullAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FullAccount _item;
        _item = new FullAccount();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        }
        _item.setSid(_tmpSid);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _item.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _item.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _item.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _item.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _item.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _item.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _item.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        final Long _tmpBindId;
        if (_cursor.isNull(_cursorIndexOfBindId)) {
          _tmpBindId = null;
        } else {
          _tmpBindId = _cursor.getLong(_cursorIndexOfBindId);
        }
        _item.setBindId(_tmpBindId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final boolean _tmpIsLogin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp_2 != 0;
        _item.setLogin(_tmpIsLogin);
        final String _tmpHoldingURL;
        _tmpHoldingURL = _cursor.getString(_cursorIndexOfHoldingURL);
        _item.setHoldingURL(_tmpHoldingURL);
        final String _tmpLoginURL;
        _tmpLoginURL = _cursor.getString(_cursorIndexOfLoginURL);
        _item.setLoginURL(_tmpLoginURL);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds up the amount of every account whose subject's parent has the given subject code, and
   * returns null when nothing qualifies.
   */
  @Override
  public Double getTotalAmountBySubject(String parentSubject) {
    // Unlike the list queries, this uses plain JOINs, though the matching is the same: only
    // accounts whose subject has the requested parent count. SUM skips NULL amounts; for example,
    // amounts of 100.0, NULL and 50.5 give 150.5. If no row qualifies, or every amount is NULL,
    // SUM yields NULL.
    final String _sql = "SELECT SUM(account.amount) AS totalAmount FROM t_account AS account JOIN t_account_subject AS subject ON account.accountSubject = subject.subject JOIN t_account_subject AS parentSubject ON subject.parentID = parentSubject.FID WHERE parentSubject.subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentSubject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentSubject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      // An aggregate without GROUP BY returns one row even when nothing matches, so the else
      // branch only guards against a cursor with no rows.
      if(_cursor.moveToFirst()) {
        // A NULL sum is returned as null, not 0.0, so callers must check for null before unboxing.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals amount plus balance over the same set of accounts that getTotalAmountBySubject sums.
   */
  @Override
  public Double getTotalAssetsBySubject(String parentSubject) {
    // IFNULL counts a missing amount or balance as 0 in each row before adding, so one NULL does
    // not discard the other value; for example, rows (100, 20) and (NULL, 30) give 120 + 30 = 150.
    // The outer SUM is NULL only when the inner SELECT returns no rows, and that comes back here
    // as null.
    final String _sql = "SELECT SUM(IFNULL(amount,0) + IFNULL(balance,0)) AS total FROM (SELECT account.amount AS amount,account.balance AS balance FROM t_account AS account JOIN t_account_subject AS subject ON account.accountSubject = subject.subject JOIN t_account_subject AS parentSubject ON subject.parentID = parentSubject.FID WHERE parentSubject.subject = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentSubject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentSubject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups every account by the parent of its subject and returns one entry per parent, holding
   * that parent's subject code, its name and the summed amount, in ascending subject order.
   */
  @Override
  public List<FirstLevelSubjectAmount> getFirstLevelSubjectAmounts() {
    // Accounts whose subject has no parent drop out at the inner JOINs. For example, two accounts
    // of 100 and 50 under one parent and one account of 30 under another give two rows, with
    // totals 150 and 30.
    final String _sql = "SELECT parentSubject.subject AS subject, parentSubject.name AS subjectName, SUM(account.amount) AS totalAmount FROM t_account AS account JOIN t_account_subject AS subject ON account.accountSubject = subject.subject JOIN t_account_subject AS parentSubject ON subject.parentID = parentSubject.FID GROUP BY parentSubject.subject ORDER BY parentSubject.subject ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subjectName");
      final int _cursorIndexOfTotalAmount = _cursor.getColumnIndexOrThrow("totalAmount");
      final List<FirstLevelSubjectAmount> _result = new ArrayList<FirstLevelSubjectAmount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FirstLevelSubjectAmount _item;
        _item = new FirstLevelSubjectAmount();
        // FirstLevelSubjectAmount is filled through its fields directly rather than through
        // setters, so those fields must stay accessible to this class.
        _item.subject = _cursor.getString(_cursorIndexOfSubject);
        _item.subjectName = _cursor.getString(_cursorIndexOfSubjectName);
        // totalAmount is read with getDouble into a double without an isNull check, so a group
        // whose amounts are all NULL does not come back as null.
        _item.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums the amount of every account that has a parent subject, negating the amounts of accounts
   * whose parent subject code is 9.
   */
  @Override
  public Double getNetTotalAmount() {
    // The CASE picks the sign for each row: -1 when parentSubject.subject equals 9, otherwise 1.
    // For example, 500 under parent 1, 200 under parent 9 and 80 under parent 3 give 500 - 200 +
    // 80 = 380. NULL amounts drop out of the SUM, and with no matching rows the result is null.
    final String _sql = "SELECT SUM((CASE WHEN (parentSubject.subject=9) THEN -1 ELSE 1 END) * account.amount) FROM t_account AS account JOIN t_account_subject AS subject ON account.accountSubject = subject.subject JOIN t_account_subject AS parentSubject ON subject.parentID = parentSubject.FID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the bind rows whose link contains both given strings, and returns each one with its
   * account and its bind key.
   */
  @Override
  public List<AccountBindInfo> getAccountBindInfos(String firstLink, String secondLink) {
    // The query starts from t_account_bind and LEFT JOINs the accounts, so a bind row whose
    // accountID matches no account still produces an entry, with NULL account columns. Each LIKE
    // wraps its argument in % wildcards, making a substring test; both must pass, in either order
    // within the link. For example, a link of abc-123-xyz matches the arguments abc and xyz. A
    // null argument makes its pattern NULL, so no row matches. SQLite's LIKE ignores ASCII case by
    // default, and % or _ inside an argument act as wildcards.
    final String _sql = "SELECT account.FID, account.sID, account.accountSubject, account.phoneNumber, account.name, account.amount, account.balance, account.currencyType, account.state, account.agencyName, account.agencyAccount, account.agencyHotline, account.agencyLink, account.memo, account.createdTime, account.modifiedTime, account.accountType, bind.FID AS bindId FROM t_account_bind AS bind LEFT JOIN t_account AS account ON bind.accountID = account.FID WHERE bind.link LIKE '%' || ? || '%' AND bind.link LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (firstLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstLink);
    }
    // The second placeholder is bound at index 2, and each argument gets its own null test.
    _argIndex = 2;
    if (secondLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secondLink);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      final int _cursorIndexOfBindId = _cursor.getColumnIndexOrThrow("bindId");
      final List<AccountBindInfo> _result = new ArrayList<AccountBindInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The account part of each row is first built as a plain Account and then passed to the
        // AccountBindInfo constructor, instead of being written into the result object field by
        // field.
        final Account _tmpAccount;
        _tmpAccount = new Account();
        final long _tmpId;
        // For a bind row with no matching account, FID is NULL, yet it is read with getLong
        // without an isNull check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _tmpAccount.setId(_tmpId);
        final Long _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        }
        _tmpAccount.setSid(_tmpSid);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _tmpAccount.setSubject(_tmpSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _tmpAccount.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _tmpAccount.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAccount.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _tmpAccount.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _tmpAccount.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _tmpAccount.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _tmpAccount.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _tmpAccount.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _tmpAccount.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _tmpAccount.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _tmpAccount.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _tmpAccount.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _tmpAccount.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _tmpAccount.setAccountType(_tmpAccountType);
        final AccountBindInfo _item;
        // The bind key is the only column from t_account_bind that reaches the result; the link
        // itself is not returned.
        _item = new AccountBindInfo(_tmpAccount);
        final Long _tmpBindId;
        if (_cursor.isNull(_cursorIndexOfBindId)) {
          _tmpBindId = null;
        } else {
          _tmpBindId = _cursor.getLong(_cursorIndexOfBindId);
        }
        _item.setBindId(_tmpBindId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one account by key, or returns null when no row has that FID.
   */
  @Override
  public Account getAccountById(long id) {
    // SELECT * makes the column set follow the t_account table, and the name lookups below throw
    // if the table lacks any of them.
    final String _sql = "SELECT * FROM t_account WHERE FID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so there is no null branch. It is bound as given, with no
    // nullif, so 0 looks for an FID of 0.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      final Account _result;
      // Only the first row is read; if several rows shared an FID, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        }
        _result.setSid(_tmpSid);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _result.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _result.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _result.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _result.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _result.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _result.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _result.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _result.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _result.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _result.setAccountType(_tmpAccountType);
      } else {
        // With no matching row the result is null, so callers must check before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports whether an account exists with exactly this subject code and name.
   */
  @Override
  public boolean existsAccount(String subject, String name) {
    // Both comparisons use =, so the match is exact and case-sensitive under SQLite's default
    // collation, and a null argument never matches.
    final String _sql = "SELECT FID FROM t_account WHERE accountSubject=? AND name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // The answer comes from the first matching FID: true when it is nonzero, false when no row
        // matches. For example, FID 12 gives true, while a row stored with FID 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row in t_account.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) returns one row even for an empty table, holding 0, so the else branch only
        // guards against a cursor with no rows.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Summarises the float rows of each account that has a bind row with a link, giving one entry
   * per account with summed todayChange and costPrice.
   */
  @Override
  public List<CooperationInvestmentAccount> getCooperationInvestmentAccounts() {
    // Grouping is by account.FID. Because of the LEFT JOIN on t_account_bind, each float row is
    // repeated once for every bind row with a non-null link, and the sums include every copy.
    // Float rows of accounts without such a bind row are filtered out by bind.link IS NOT NULL.
    // For example, an account with float rows of todayChange 1.5 and -0.5, costPrice 100 and 200,
    // and one bind row gives 1.0 and 300.
    final String _sql = "SELECT account.FID AS accountID , SUM(float.todayChange) AS todayChange , SUM(float.costPrice) AS costPrice FROM t_account_float AS float LEFT JOIN t_account AS account ON float.accountID = account.FID LEFT JOIN t_account_bind AS bind ON account.FID = bind.accountID WHERE bind.link IS NOT NULL GROUP BY account.FID ";
    // The query takes no arguments, so it is acquired with a count of 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAccountID = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfTodayChange = _cursor.getColumnIndexOrThrow("todayChange");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final List<CooperationInvestmentAccount> _result = new ArrayList<CooperationInvestmentAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CooperationInvestmentAccount _item;
        _item = new CooperationInvestmentAccount();
        final long _tmpAccountID;
        _tmpAccountID = _cursor.getLong(_cursorIndexOfAccountID);
        _item.setAccountID(_tmpAccountID);
        final double _tmpTodayChange;
        _tmpTodayChange = _cursor.getDouble(_cursorIndexOfTodayChange);
        _item.setTodayChange(_tmpTodayChange);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row of t_account_debt with its account's fields, keyed by the debt row's own FID.
   */
  @Override
  public List<FullDebtAccount> getFullDebtAccounts() {
    // The first column is debt.FID, not account.FID, so setFID below stores the debt's key, and
    // the account's key arrives separately as accountID. The LEFT JOIN keeps debts whose accountID
    // matches no account, with NULL account columns. There is no ORDER BY.
    final String _sql = "SELECT debt.FID, account.sID, account.accountSubject, account.phoneNumber, account.name, account.amount, account.balance, account.currencyType, account.state, account.agencyName, account.agencyAccount, account.agencyHotline, account.agencyLink, account.memo, account.createdTime, account.modifiedTime, account.accountType, debt.accountID, debt.repayType, debt.periodicAmount, debt.loanAmount, debt.loanInterestRate, debt.dueDate, debt.loanDate, debt.duration FROM t_account_debt AS debt LEFT JOIN t_account AS account ON debt.accountID = account.FID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      final int _cursorIndexOfAccountID = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfRepayType = _cursor.getColumnIndexOrThrow("repayType");
      final int _cursorIndexOfPeriodicAmount = _cursor.getColumnIndexOrThrow("periodicAmount");
      final int _cursorIndexOfLoanAmount = _cursor.getColumnIndexOrThrow("loanAmount");
      final int _cursorIndexOfLoanInterestRate = _cursor.getColumnIndexOrThrow("loanInterestRate");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfLoanDate = _cursor.getColumnIndexOrThrow("loanDate");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final List<FullDebtAccount> _result = new ArrayList<FullDebtAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FullDebtAccount _item;
        _item = new FullDebtAccount();
        final long _tmpFID;
        // FID here is the debt key taken from debt.FID, read as a long without a null check.
        _tmpFID = _cursor.getLong(_cursorIndexOfId);
        _item.setFID(_tmpFID);
        final Long _tmpSID;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSID = null;
        } else {
          _tmpSID = _cursor.getLong(_cursorIndexOfSid);
        }
        _item.setSID(_tmpSID);
        final String _tmpAccountSubject;
        _tmpAccountSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setAccountSubject(_tmpAccountSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _item.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _item.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _item.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _item.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _item.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _item.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _item.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        final long _tmpAccountID;
        // accountID links the debt to its account and is read into a long without an isNull check.
        _tmpAccountID = _cursor.getLong(_cursorIndexOfAccountID);
        _item.setAccountID(_tmpAccountID);
        final Integer _tmpRepayType;
        if (_cursor.isNull(_cursorIndexOfRepayType)) {
          _tmpRepayType = null;
        } else {
          _tmpRepayType = _cursor.getInt(_cursorIndexOfRepayType);
        }
        _item.setRepayType(_tmpRepayType);
        final Double _tmpPeriodicAmount;
        if (_cursor.isNull(_cursorIndexOfPeriodicAmount)) {
          _tmpPeriodicAmount = null;
        } else {
          _tmpPeriodicAmount = _cursor.getDouble(_cursorIndexOfPeriodicAmount);
        }
        _item.setPeriodicAmount(_tmpPeriodicAmount);
        final Double _tmpLoanAmount;
        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
          _tmpLoanAmount = null;
        } else {
          _tmpLoanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount);
        }
        _item.setLoanAmount(_tmpLoanAmount);
        final Double _tmpLoanInterestRate;
        if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
          _tmpLoanInterestRate = null;
        } else {
          _tmpLoanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate);
        }
        _item.setLoanInterestRate(_tmpLoanInterestRate);
        // dueDate is an integer column, not a date, and stays a boxed Integer so NULL is kept.
        // loanDate below is the only debt field that goes through Converters.toDate.
        final Integer _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getInt(_cursorIndexOfDueDate);
        }
        _item.setDueDate(_tmpDueDate);
        final Date _tmpLoanDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLoanDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLoanDate);
        }
        // loanDate is converted exactly like the account timestamps: a NULL column gives a null
        // Long, which is passed to Converters.toDate.
        _tmpLoanDate = Converters.toDate(_tmp_2);
        _item.setLoanDate(_tmpLoanDate);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row of t_account_creditCard with its account's fields. As in getFullDebtAccounts,
   * the item's FID is the credit-card row's key, and accountID is the account's key.
   */
  @Override
  public List<FullCreditCardAccount> getFullCreditCardAccounts() {
    // The join has the same shape as the debt query: credit-card rows first, then a LEFT JOIN to
    // accounts, so a card whose accountID has no account still appears with NULL account columns.
    final String _sql = "SELECT creditCard.FID, account.sID, account.accountSubject, account.phoneNumber, account.name, account.amount, account.balance, account.currencyType, account.state, account.agencyName, account.agencyAccount, account.agencyHotline, account.agencyLink, account.memo, account.createdTime, account.modifiedTime, account.accountType, creditCard.accountID, creditCard.billAmount, creditCard.dueDate, creditCard.billDate, creditCard.monthlyBill, creditCard.creditLimit, creditCard.cardScore FROM t_account_creditCard AS creditCard LEFT JOIN t_account AS account ON creditCard.accountID = account.FID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      final int _cursorIndexOfAccountID = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfBillAmount = _cursor.getColumnIndexOrThrow("billAmount");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfBillDate = _cursor.getColumnIndexOrThrow("billDate");
      final int _cursorIndexOfMonthlyBill = _cursor.getColumnIndexOrThrow("monthlyBill");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfCardScore = _cursor.getColumnIndexOrThrow("cardScore");
      final List<FullCreditCardAccount> _result = new ArrayList<FullCreditCardAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FullCreditCardAccount _item;
        _item = new FullCreditCardAccount();
        final long _tmpFID;
        _tmpFID = _cursor.getLong(_cursorIndexOfId);
        _item.setFID(_tmpFID);
        final Long _tmpSID;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSID = null;
        } else {
          _tmpSID = _cursor.getLong(_cursorIndexOfSid);
        }
        _item.setSID(_tmpSID);
        final String _tmpAccountSubject;
        _tmpAccountSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setAccountSubject(_tmpAccountSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _item.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _item.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _item.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _item.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _item.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _item.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _item.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        final long _tmpAccountID;
        _tmpAccountID = _cursor.getLong(_cursorIndexOfAccountID);
        _item.setAccountID(_tmpAccountID);
        final Double _tmpBillAmount;
        if (_cursor.isNull(_cursorIndexOfBillAmount)) {
          _tmpBillAmount = null;
        } else {
          _tmpBillAmount = _cursor.getDouble(_cursorIndexOfBillAmount);
        }
        _item.setBillAmount(_tmpBillAmount);
        // dueDate and billDate are integer columns mapped to boxed Integers, so NULL survives;
        // neither goes through Converters.
        final Integer _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getInt(_cursorIndexOfDueDate);
        }
        _item.setDueDate(_tmpDueDate);
        final Integer _tmpBillDate;
        if (_cursor.isNull(_cursorIndexOfBillDate)) {
          _tmpBillDate = null;
        } else {
          _tmpBillDate = _cursor.getInt(_cursorIndexOfBillDate);
        }
        _item.setBillDate(_tmpBillDate);
        final String _tmpMonthlyBill;
        // monthlyBill is read as text, not as a number, and is stored on the item as a String.
        _tmpMonthlyBill = _cursor.getString(_cursorIndexOfMonthlyBill);
        _item.setMonthlyBill(_tmpMonthlyBill);
        final Double _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        }
        _item.setCreditLimit(_tmpCreditLimit);
        final Double _tmpCardScore;
        if (_cursor.isNull(_cursorIndexOfCardScore)) {
          _tmpCardScore = null;
        } else {
          _tmpCardScore = _cursor.getDouble(_cursorIndexOfCardScore);
        }
        _item.setCardScore(_tmpCardScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the accounts with the given subject whose agencyAccount ends with the given string.
   */
  @Override
  public List<Account> getAccountsByAgencyAccountSuffix(String agencyAccount, String subject) {
    // '%' || ? builds a pattern with a leading wildcard only, which makes a suffix test: an
    // agencyAccount of AC-1234 matches 1234 but not 1230. The subject must match exactly, and a
    // null for either argument matches nothing.
    final String _sql = "SELECT * FROM t_account AS account WHERE account.agencyAccount LIKE '%' || ? AND account.accountSubject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (agencyAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agencyAccount);
    }
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        }
        _item.setSid(_tmpSid);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _item.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _item.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _item.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _item.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _item.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _item.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _item.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all accounts with exactly this subject code, in no defined order; a null subject
   * returns an empty list.
   */
  @Override
  public List<Account> getAccountsBySubject(String subject) {
    // Unlike getAccountsByParentSubject, this compares the account's own subject and does no
    // parent lookup.
    final String _sql = "SELECT * FROM t_account WHERE accountSubject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sID");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("accountSubject");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCurrencyType = _cursor.getColumnIndexOrThrow("currencyType");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfAgencyName = _cursor.getColumnIndexOrThrow("agencyName");
      final int _cursorIndexOfAgencyAccount = _cursor.getColumnIndexOrThrow("agencyAccount");
      final int _cursorIndexOfAgencyHotline = _cursor.getColumnIndexOrThrow("agencyHotline");
      final int _cursorIndexOfAgencyLink = _cursor.getColumnIndexOrThrow("agencyLink");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        _item = new Account();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        }
        _item.setSid(_tmpSid);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpCurrencyType;
        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
        _item.setCurrencyType(_tmpCurrencyType);
        final Integer _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAgencyName;
        _tmpAgencyName = _cursor.getString(_cursorIndexOfAgencyName);
        _item.setAgencyName(_tmpAgencyName);
        final String _tmpAgencyAccount;
        _tmpAgencyAccount = _cursor.getString(_cursorIndexOfAgencyAccount);
        _item.setAgencyAccount(_tmpAgencyAccount);
        final String _tmpAgencyHotline;
        _tmpAgencyHotline = _cursor.getString(_cursorIndexOfAgencyHotline);
        _item.setAgencyHotline(_tmpAgencyHotline);
        final String _tmpAgencyLink;
        _tmpAgencyLink = _cursor.getString(_cursorIndexOfAgencyLink);
        _item.setAgencyLink(_tmpAgencyLink);
        final String _tmpMemo;
        _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        _item.setMemo(_tmpMemo);
        final Date _tmpCreatedTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = Converters.toDate(_tmp);
        _item.setCreatedTime(_tmpCreatedTime);
        final Date _tmpModifiedTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _tmpModifiedTime = Converters.toDate(_tmp_1);
        _item.setModifiedTime(_tmpModifiedTime);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums amount minus balance over the accounts whose bind row has isLogin equal to 1 and whose
   * subject's parent has subject code 2.
   */
  @Override
  public Double getLoggedInBalanceDifference() {
    // IFNULL turns missing values into 0 in each row; for example, rows (1000, 400) and (NULL,
    // 100) give 600 + (-100) = 500. The WHERE tests on bind and parent_subject discard accounts
    // with no bind row or no parent, and isLogin = 1 matches only a stored value of 1. An account
    // with two logged-in bind rows is counted twice.
    final String _sql = "SELECT SUM(IFNULL(account.amount, 0) - IFNULL(account.balance, 0)) FROM t_account AS account LEFT JOIN t_account_bind AS bind ON account.FID = bind.accountID LEFT JOIN t_account_subject AS child_subject ON child_subject.subject = account.accountSubject LEFT JOIN t_account_subject AS parent_subject ON parent_subject.FID = child_subject.parentID WHERE bind.isLogin = 1 AND parent_subject.subject = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      // As with the other totals, no match yields one row holding NULL, which is returned as null.
      // The result can be negative when balances exceed amounts.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
