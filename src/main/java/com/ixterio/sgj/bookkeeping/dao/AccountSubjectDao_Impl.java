/*
 * Implements AccountSubjectDao by hand: each query acquires a pooled RoomSQLiteQuery, binds its
 * arguments, runs it through the held RoomDatabase, copies each cursor row into a new
 * AccountSubject by column index, and closes the cursor and releases the statement in a finally
 * block so both are freed even when mapping throws.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.AccountSubject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AccountSubjectDao_Impl implements AccountSubjectDao {
  /**
   * Database every query runs against, set once by the constructor.
   */
  private final RoomDatabase __db;

  public AccountSubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<AccountSubject> getTopLevelSubjects() {
    final String _sql = "SELECT * FROM t_account_subject WHERE parentID = 0";
    // Zero bind arguments; the pooled statement has to be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once per query, not per row; getColumnIndexOrThrow fails with
      // IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      // Presized to the row count so the list does not grow while filling.
      final List<AccountSubject> _result = new ArrayList<AccountSubject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountSubject _item;
        _item = new AccountSubject();
        final long _tmpId_1;
        _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId_1);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, handing the statement back to Room's pool; it must
      // not be touched afterwards.
      _statement.release();
    }
  }

  @Override
  public List<AccountSubject> getSubjectsByCode(String subject) {
    final String _sql = "SELECT * FROM t_account_subject WHERE subject =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL; since subject = NULL is never true, that call returns an
    // empty list rather than failing.
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final List<AccountSubject> _result = new ArrayList<AccountSubject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountSubject _item;
        _item = new AccountSubject();
        final long _tmpId_1;
        _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId_1);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
