/*
 * Carries out AccountCreateInfoDao on a RoomDatabase using an insertion adapter, an update adapter
 * and two reusable delete statements, all built in the constructor. Writes run inside a
 * transaction that is marked successful only after the statement finishes, so any exception rolls
 * it back at endTransaction. getByAccountId binds a pooled query, maps at most one cursor row into
 * an AccountCreateInfo and releases the cursor and query in finally. Insert and update bind the
 * same twelve columns in the same order; update adds the id once more for its WHERE clause.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;

public class AccountCreateInfoDao_Impl implements AccountCreateInfoDao {
  /**
   * The single database through which every adapter, statement and transaction here runs.
   */
  private final RoomDatabase __db;

  /**
   * Binds an AccountCreateInfo for INSERT OR ABORT, used by insert to get back the new row id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccountCreateInfo;

  /**
   * Binds an AccountCreateInfo for an UPDATE matched on FID, used by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccountCreateInfo;

  /**
   * Both delete statements are compiled once and reused; each acquire must be followed by release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBankAccountId;

  public AccountCreateInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountCreateInfo = new EntityInsertionAdapter<AccountCreateInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this statement; nullif(?, 0) turns an
        // id of 0 into NULL so SQLite assigns the key.
        return "INSERT OR ABORT INTO `t_account_create_info`(`FID`,`accountID`,`bankAccountID`,`realName`,`identityNumber`,`bankCardNumber`,`bankName`,`phoneNumber`,`memo`,`identifierFrontUrl`,`identifierBackUrl`,`identityType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountCreateInfo value) {
        // The three id fields are bound as numbers and never as NULL; the string fields bind NULL
        // when the getter returns null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountID());
        stmt.bindLong(3, value.getBankAccountID());
        if (value.getRealName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealName());
        }
        if (value.getIdentityNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdentityNumber());
        }
        if (value.getBankCardNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankCardNumber());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBankName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMemo());
        }
        if (value.getIdentifierFrontUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdentifierFrontUrl());
        }
        if (value.getIdentifierBackUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdentifierBackUrl());
        }
        // identityType is bound as a long at position 12 and read back with getShort.
        stmt.bindLong(12, value.getIdentityType());
      }
    };
    this.__updateAdapterOfAccountCreateInfo = new EntityDeletionOrUpdateAdapter<AccountCreateInfo>(__db) {
      @Override
      public String createQuery() {
        // All columns are overwritten, FID included, on the row whose FID equals the entity id; if
        // no row has that id nothing changes and no error is raised.
        return "UPDATE OR ABORT `t_account_create_info` SET `FID` = ?,`accountID` = ?,`bankAccountID` = ?,`realName` = ?,`identityNumber` = ?,`bankCardNumber` = ?,`bankName` = ?,`phoneNumber` = ?,`memo` = ?,`identifierFrontUrl` = ?,`identifierBackUrl` = ?,`identityType` = ? WHERE `FID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountCreateInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountID());
        stmt.bindLong(3, value.getBankAccountID());
        if (value.getRealName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealName());
        }
        if (value.getIdentityNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdentityNumber());
        }
        if (value.getBankCardNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankCardNumber());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBankName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMemo());
        }
        if (value.getIdentifierFrontUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdentifierFrontUrl());
        }
        if (value.getIdentifierBackUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdentifierBackUrl());
        }
        stmt.bindLong(12, value.getIdentityType());
        // Position 13 feeds the WHERE FID = ? test, so the entity id both selects the row and is
        // written back into FID.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every record of the account; no match removes nothing and does not throw.
        final String _query = "DELETE FROM t_account_create_info WHERE accountID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBankAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every record tied to the bank account id, which may span several accounts.
        final String _query = "DELETE FROM t_account_create_info WHERE bankAccountID = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(AccountCreateInfo accountCreateInfo) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite gives the new row; with an entity id of 0 this
      // is the newly assigned key.
      long _result = __insertionAdapterOfAccountCreateInfo.insertAndReturnId(accountCreateInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AccountCreateInfo accountCreateInfo) {
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE for the one entity.
      __updateAdapterOfAccountCreateInfo.handle(accountCreateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAccountId(long cooperationId) {
    // Acquired before the transaction and released in finally after it ends, so the statement
    // returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The cooperationId value is bound to the accountID placeholder.
      _stmt.bindLong(_argIndex, cooperationId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAccountId.release(_stmt);
    }
  }

  @Override
  public void deleteByBankAccountId(long bankAccountId) {
    // Same acquire, transaction and release order as deleteByAccountId, on the bankAccountID
    // column.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBankAccountId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, bankAccountId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBankAccountId.release(_stmt);
    }
  }

  @Override
  public AccountCreateInfo getByAccountId(long accountId) {
    final String _sql = "SELECT * FROM t_account_create_info WHERE accountID = ?";
    // A pooled query sized for one argument; the account id is bound as a long, so no null case
    // arises.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // SELECT * gives no column order, so each field's position is found by name; a missing
      // column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountID = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfBankAccountID = _cursor.getColumnIndexOrThrow("bankAccountID");
      final int _cursorIndexOfRealName = _cursor.getColumnIndexOrThrow("realName");
      final int _cursorIndexOfIdentityNumber = _cursor.getColumnIndexOrThrow("identityNumber");
      final int _cursorIndexOfBankCardNumber = _cursor.getColumnIndexOrThrow("bankCardNumber");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfIdentifierFrontUrl = _cursor.getColumnIndexOrThrow("identifierFrontUrl");
      final int _cursorIndexOfIdentifierBackUrl = _cursor.getColumnIndexOrThrow("identifierBackUrl");
      final int _cursorIndexOfIdentityType = _cursor.getColumnIndexOrThrow("identityType");
      final AccountCreateInfo _result;
      // Only the first row is mapped; an empty result returns null instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new AccountCreateInfo();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setAccountID(_cursor.getLong(_cursorIndexOfAccountID));
        _result.setBankAccountID(_cursor.getLong(_cursorIndexOfBankAccountID));
        _result.setRealName(_cursor.getString(_cursorIndexOfRealName));
        _result.setIdentityNumber(_cursor.getString(_cursorIndexOfIdentityNumber));
        _result.setBankCardNumber(_cursor.getString(_cursorIndexOfBankCardNumber));
        _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setMemo(_cursor.getString(_cursorIndexOfMemo));
        _result.setIdentifierFrontUrl(_cursor.getString(_cursorIndexOfIdentifierFrontUrl));
        _result.setIdentifierBackUrl(_cursor.getString(_cursorIndexOfIdentifierBackUrl));
        // A stored value outside the short range would be cut to short by getShort.
        _result.setIdentityType(_cursor.getShort(_cursorIndexOfIdentityType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
