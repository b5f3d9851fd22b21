/*
 * Implements AdsDao against a RoomDatabase using bound SQL statements. The constructor builds two
 * adapters once: one for INSERT OR REPLACE and one for an UPDATE keyed on aid. insert and update
 * each wrap their adapter in a transaction. getAdsByKey runs a pooled query and maps at most one
 * row back to Ads. Both statements list the columns in the same order, aid through userkey, and
 * the bind indexes follow that order.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

@SuppressWarnings("unchecked")
public class AdsDao_Impl implements AdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAds;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAds;

  public AdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif binds an aid of 0 as NULL, so SQLite's AUTOINCREMENT assigns a new key; any other aid
    // replaces the row that has that key.
    this.__insertionAdapterOfAds = new EntityInsertionAdapter<Ads>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_core_ads`(`aid`,`id`,`advertPlan`,`advertUrlType`,`endTime`,`imgUrl`,`startTime`,`url`,`userkey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ads value) {
        stmt.bindLong(1, value.getAid());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getAdvertPlan());
        stmt.bindLong(4, value.getAdvertUrlType());
        stmt.bindLong(5, value.getEndTime());
        // The three text columns are the only nullable ones, so they are the only ones with a null
        // branch.
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        stmt.bindLong(7, value.getStartTime());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getUserkey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserkey());
        }
      }
    };
    // UPDATE OR ABORT rewrites every column of the row whose aid matches; if no row matches,
    // nothing changes and nothing is inserted.
    this.__updateAdapterOfAds = new EntityDeletionOrUpdateAdapter<Ads>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_core_ads` SET `aid` = ?,`id` = ?,`advertPlan` = ?,`advertUrlType` = ?,`endTime` = ?,`imgUrl` = ?,`startTime` = ?,`url` = ?,`userkey` = ? WHERE `aid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ads value) {
        stmt.bindLong(1, value.getAid());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getAdvertPlan());
        stmt.bindLong(4, value.getAdvertUrlType());
        stmt.bindLong(5, value.getEndTime());
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        stmt.bindLong(7, value.getStartTime());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getUserkey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserkey());
        }
        // Parameter 10 is the WHERE key, bound to the same aid as parameter 1.
        stmt.bindLong(10, value.getAid());
      }
    };
  }

  @Override
  public void insert(Ads ads) {
    // The transaction commits only if setTransactionSuccessful is reached. An exception from the
    // adapter skips that call, and endTransaction in finally then rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAds.insert(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Ads ads) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAds.handle(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Ads getAdsByKey(String userkey) {
    final String _sql = "select * from t_core_ads where userkey =?";
    // The query object comes from a shared pool and must be released; the finally block does this
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userkey binds NULL, and userkey = NULL matches no row in SQL, so that call returns
    // null.
    if (userkey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userkey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name before any row is read, so a missing column throws at
      // once.
      final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAdvertPlan = _cursor.getColumnIndexOrThrow("advertPlan");
      final int _cursorIndexOfAdvertUrlType = _cursor.getColumnIndexOrThrow("advertUrlType");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfUserkey = _cursor.getColumnIndexOrThrow("userkey");
      final Ads _result;
      // Only the first row is mapped, so further rows with the same userkey are ignored; an empty
      // result gives null.
      if(_cursor.moveToFirst()) {
        _result = new Ads();
        _result.setAid(_cursor.getLong(_cursorIndexOfAid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setAdvertPlan(_cursor.getInt(_cursorIndexOfAdvertPlan));
        _result.setAdvertUrlType(_cursor.getInt(_cursorIndexOfAdvertUrlType));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setUserkey(_cursor.getString(_cursorIndexOfUserkey));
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
