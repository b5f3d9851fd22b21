/*
 * Carries out AccountBindDao through Room's RoomDatabase, with one insertion adapter and three
 * reusable prepared statements built in the constructor. Each write acquires its statement or
 * adapter, binds arguments by position, runs inside a transaction and marks it successful only
 * after the statement finished, so a thrown exception rolls it back. Reads bind into a pooled
 * RoomSQLiteQuery, walk the Cursor into entities or primitives, and close the cursor and release
 * the query in finally. The login queries match rows by searching the link column for both the
 * code and the uid text.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.AccountBind;

import java.util.ArrayList;
import java.util.List;

public class AccountBindDao_Impl implements AccountBindDao {
  /**
   * Shared by every statement here, so all transactions and queries run on this one database.
   */
  private final RoomDatabase __db;

  /**
   * Turns an AccountBind into bound arguments for the INSERT OR REPLACE statement used by insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccountBind;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out again after
   * release, so acquire and release must always be paired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

  private final SharedSQLiteStatement __preparedStmtOfSetLoggedOut;

  private final SharedSQLiteStatement __preparedStmtOfSetLoggedIn;

  public AccountBindDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountBind = new EntityInsertionAdapter<AccountBind>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in FID when the entity id is 0, the value Room passes so SQLite
        // assigns a new key; any other id keeps that key.
        return "INSERT OR REPLACE INTO `t_account_bind`(`FID`,`accountID`,`username`,`password`,`isLogin`,`link`,`homeURL`,`loginURL`,`holdingURL`,`transRecordURL`,`profitRecordURL`,`productListURL`,`bindMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBind value) {
        // Argument positions 1 to 13 follow the column list in createQuery, so a column added
        // there needs a bind at the matching position.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0, which the login
        // queries read back.
        _tmp = value.isLogin() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getHomeURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHomeURL());
        }
        if (value.getLoginURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoginURL());
        }
        if (value.getHoldingURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHoldingURL());
        }
        if (value.getTransRecordURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransRecordURL());
        }
        if (value.getProfitRecordURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfitRecordURL());
        }
        if (value.getProductListURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductListURL());
        }
        if (value.getBindMode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBindMode());
        }
      }
    };
    // Deletes every binding row of one account; no matching row is not an error.
    this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE "
                + " FROM t_account_bind "
                + " WHERE t_account_bind.accountID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLoggedOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_account_bind SET isLogin = 0 "
                + "WHERE link LIKE '%' || ? || '%' "
                + "AND link LIKE '%' || ? || '%'";
        return _query;
      }
    };
    this.__preparedStmtOfSetLoggedIn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_account_bind SET isLogin = 1 "
                + "WHERE link LIKE '%' || ? || '%' "
                + "AND link LIKE '%' || ? || '%'";
        return _query;
      }
    };
  }

  @Override
  public void insert(AccountBind accountBind) {
    // The adapter runs inside a transaction so a failed insert is rolled back by endTransaction
    // instead of committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountBind.insert(accountBind);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAccountId(long accountID) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, accountID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAccountId.release(_stmt);
    }
  }

  @Override
  public void setLoggedOut(String code, String uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLoggedOut.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument is bound as NULL; '%' || NULL || '%' is NULL in SQLite, so LIKE never
      // matches and no row changes.
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _argIndex = 2;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      // Every row whose link contains both strings is updated, in whichever order they appear;
      // with code "X" and uid "9", a link "X/19" matches because "9" occurs inside "19".
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLoggedOut.release(_stmt);
    }
  }

  @Override
  public void setLoggedIn(String code, String uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLoggedIn.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _argIndex = 2;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLoggedIn.release(_stmt);
    }
  }

  /**
   * Follows bind.accountID to t_account, then the account's subject to its parent in
   * t_account_subject; a null subject binds NULL and returns an empty list.
   */
  @Override
  public List<AccountBind> listBySubject(String subject) {
    final String _sql = "SELECT bind.FID, bind.accountID, bind.username, bind.password, bind.isLogin, bind.link, "
            + "bind.homeURL, bind.loginURL, bind.holdingURL, bind.transRecordURL, bind.profitRecordURL, bind.productListURL, bind.bindMode "
            + "FROM t_account_bind AS bind "
            + "LEFT JOIN t_account AS account ON bind.accountID = account.FID "
            + "LEFT JOIN t_account_subject AS children_subject ON account.accountSubject = children_subject.subject "
            + "LEFT JOIN t_account_subject AS parent_subject ON  children_subject.parentID = parent_subject.FID "
            + "WHERE parent_subject.subject = ?";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfHomeURL = _cursor.getColumnIndexOrThrow("homeURL");
      final int _cursorIndexOfLoginURL = _cursor.getColumnIndexOrThrow("loginURL");
      final int _cursorIndexOfHoldingURL = _cursor.getColumnIndexOrThrow("holdingURL");
      final int _cursorIndexOfTransRecordURL = _cursor.getColumnIndexOrThrow("transRecordURL");
      final int _cursorIndexOfProfitRecordURL = _cursor.getColumnIndexOrThrow("profitRecordURL");
      final int _cursorIndexOfProductListURL = _cursor.getColumnIndexOrThrow("productListURL");
      final int _cursorIndexOfBindMode = _cursor.getColumnIndexOrThrow("bindMode");
      // Sizing the list to the row count avoids regrowth; zero rows give an empty list, never
      // null.
      final List<AccountBind> _result = new ArrayList<AccountBind>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountBind _item;
        _item = new AccountBind();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        final boolean _tmpIsLogin;
        // Any nonzero stored value counts as logged in, matching the 1 written by setLoggedIn.
        _tmpIsLogin = _cursor.getInt(_cursorIndexOfIsLogin) != 0;
        _item.setLogin(_tmpIsLogin);
        _item.setLink(_cursor.getString(_cursorIndexOfLink));
        _item.setHomeURL(_cursor.getString(_cursorIndexOfHomeURL));
        _item.setLoginURL(_cursor.getString(_cursorIndexOfLoginURL));
        _item.setHoldingURL(_cursor.getString(_cursorIndexOfHoldingURL));
        _item.setTransRecordURL(_cursor.getString(_cursorIndexOfTransRecordURL));
        _item.setProfitRecordURL(_cursor.getString(_cursorIndexOfProfitRecordURL));
        _item.setProductListURL(_cursor.getString(_cursorIndexOfProductListURL));
        _item.setBindMode(_cursor.getString(_cursorIndexOfBindMode));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads isLogin of the first row whose link contains both strings; when several rows match,
   * which one comes first is left to SQLite.
   */
  @Override
  public boolean isLoggedIn(String code, String uid) {
    final String _sql = "SELECT isLogin "
            + "FROM t_account_bind "
            + "WHERE link LIKE '%' || ? || '%' "
            + "AND link LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // No matching row yields false, the same as a stored 0, so callers cannot tell "not bound"
      // from "logged out".
      if (_cursor.moveToFirst()) {
        final int _tmp;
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
   * Returns the account id of every binding whose link contains both strings, one element per row,
   * so duplicates are kept.
   */
  @Override
  public List<Long> listAccountIds(String cooperationCode, String uid) {
    final String _sql = "SELECT bind.accountID "
            + "FROM t_account_bind AS bind "
            + "WHERE bind.link LIKE '%' || ? || '%' "
            + "AND link LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cooperationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cooperationCode);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL accountID becomes a null element rather than 0, since getLong would read NULL as
        // 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
