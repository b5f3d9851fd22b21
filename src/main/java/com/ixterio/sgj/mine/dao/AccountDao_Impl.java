/*
 * Implements AccountDao against a RoomDatabase with explicitly bound SQL. Inserts and updates go
 * through adapters that bind an Account's four columns, and each runs in its own transaction. The
 * two finders run a one-argument SELECT, map the cursor's first row to a new Account, and return
 * null when no row matches.
 */
package com.ixterio.sgj.mine.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixterio.sgj.mine.mvp.model.entities.Account;

@SuppressWarnings("unchecked")
public class AccountDao_Impl implements AccountDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert: createQuery supplies the SQL, and
   * bind fills it for each Account.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccount;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccount;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an aid of 0 into NULL, so an Account that still has aid 0 does not insert 0
        // as its key. OR ABORT makes a constraint violation fail the statement with an exception.
        return "INSERT OR ABORT INTO `t_mine_account`(`aid`,`loginEmailAccount`,`loginPhoneAccount`,`headerUrl`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getAid());
        // A Java null is bound as SQL NULL, and parameters follow the column order listed in the
        // INSERT.
        if (value.getLoginEmailAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginEmailAccount());
        }
        if (value.getLoginPhoneAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoginPhoneAccount());
        }
        if (value.getHeaderUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeaderUrl());
        }
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // aid is bound twice, as parameter 1 in SET and parameter 5 in WHERE. The row is therefore
        // matched by aid and its aid stays the same. An Account whose aid is in no row updates
        // nothing.
        return "UPDATE OR ABORT `t_mine_account` SET `aid` = ?,`loginEmailAccount` = ?,`loginPhoneAccount` = ?,`headerUrl` = ? WHERE `aid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getAid());
        if (value.getLoginEmailAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginEmailAccount());
        }
        if (value.getLoginPhoneAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoginPhoneAccount());
        }
        if (value.getHeaderUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeaderUrl());
        }
        stmt.bindLong(5, value.getAid());
      }
    };
  }

  @Override
  public void insertAccount(final Account account) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the transaction back, so nothing is written and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccount(final Account account) {
    __db.beginTransaction();
    try {
      // When no row matches, handle changes nothing and no error is raised.
      __updateAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Account findByEmailAccount(final String loginAccount) {
    final String _sql = "SELECT * FROM t_mine_account AS account WHERE account.loginEmailAccount = ?";
    // acquire takes a pooled query object with one argument slot. release in finally gives it
    // back, so it must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null loginAccount is bound as NULL, and the lookup then returns null.
    if (loginAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginAccount);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name, and getColumnIndexOrThrow throws if a column is
      // missing.
      final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
      final int _cursorIndexOfLoginEmailAccount = _cursor.getColumnIndexOrThrow("loginEmailAccount");
      final int _cursorIndexOfLoginPhoneAccount = _cursor.getColumnIndexOrThrow("loginPhoneAccount");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headerUrl");
      final Account _result;
      // Only the first row is read. If several rows share the email, SQLite's row order decides
      // which one is returned.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setAid(_cursor.getLong(_cursorIndexOfAid));
        _result.setLoginEmailAccount(_cursor.getString(_cursorIndexOfLoginEmailAccount));
        _result.setLoginPhoneAccount(_cursor.getString(_cursorIndexOfLoginPhoneAccount));
        _result.setHeaderUrl(_cursor.getString(_cursorIndexOfHeaderUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Account findByPhoneAccount(final String loginAccount) {
    // Works like findByEmailAccount but matches loginPhoneAccount: it returns null when no row
    // matches and reads only the first row when several do.
    final String _sql = "SELECT * FROM t_mine_account AS account WHERE account.loginPhoneAccount = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginAccount);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
      final int _cursorIndexOfLoginEmailAccount = _cursor.getColumnIndexOrThrow("loginEmailAccount");
      final int _cursorIndexOfLoginPhoneAccount = _cursor.getColumnIndexOrThrow("loginPhoneAccount");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headerUrl");
      final Account _result;
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setAid(_cursor.getLong(_cursorIndexOfAid));
        _result.setLoginEmailAccount(_cursor.getString(_cursorIndexOfLoginEmailAccount));
        _result.setLoginPhoneAccount(_cursor.getString(_cursorIndexOfLoginPhoneAccount));
        _result.setHeaderUrl(_cursor.getString(_cursorIndexOfHeaderUrl));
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
