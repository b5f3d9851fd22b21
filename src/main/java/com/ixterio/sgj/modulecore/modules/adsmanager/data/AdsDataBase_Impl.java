/*
 * Supplies the open helper, invalidation tracker, table clearing and DAO for AdsDataBase.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates the t_core_ads table and its
 * index, drops the table, and checks after a migration that the table matches the expected layout.
 * The two hash strings passed with the delegate identify the schema recorded in room_master_table.
 * onOpen records the database and starts the invalidation tracker for t_core_ads before any
 * registered callbacks run. adsDao hands out a single shared AdsDao_Impl.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AdsDataBase_Impl extends AdsDataBase {
  private volatile AdsDao _adsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_core_ads` (`aid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `advertPlan` INTEGER NOT NULL, `advertUrlType` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `imgUrl` TEXT, `startTime` INTEGER NOT NULL, `url` TEXT, `userkey` TEXT)");
        // Builds a non-unique composite index on aid and userkey.
        _db.execSQL("CREATE  INDEX `index_t_core_ads_aid_userkey` ON `t_core_ads` (`aid`, `userkey`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under a fixed row id; later opens compare against it to
        // detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"48b69f498c7805563f90bb9747e3e8c8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; this step leaves room_master_table untouched.
        _db.execSQL("DROP TABLE IF EXISTS `t_core_ads`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and the callbacks run, so both see
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column entry gives the name, type, not-null flag and primary key position; only aid
        // has position 1, which makes it the sole key.
        final HashMap<String, TableInfo.Column> _columnsTCoreAds = new HashMap<String, TableInfo.Column>(9);
        _columnsTCoreAds.put("aid", new TableInfo.Column("aid", "INTEGER", true, 1));
        _columnsTCoreAds.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsTCoreAds.put("advertPlan", new TableInfo.Column("advertPlan", "INTEGER", true, 0));
        _columnsTCoreAds.put("advertUrlType", new TableInfo.Column("advertUrlType", "INTEGER", true, 0));
        _columnsTCoreAds.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsTCoreAds.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
        _columnsTCoreAds.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsTCoreAds.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTCoreAds.put("userkey", new TableInfo.Column("userkey", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCoreAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCoreAds = new HashSet<TableInfo.Index>(1);
        _indicesTCoreAds.add(new TableInfo.Index("index_t_core_ads_aid_userkey", false, Arrays.asList("aid", "userkey")));
        final TableInfo _infoTCoreAds = new TableInfo("t_core_ads", _columnsTCoreAds, _foreignKeysTCoreAds, _indicesTCoreAds);
        final TableInfo _existingTCoreAds = TableInfo.read(_db, "t_core_ads");
        // Any difference in columns, types, nullability, keys or index fails at once, with both
        // layouts in the message, instead of opening a mismatched table.
        if (! _infoTCoreAds.equals(_existingTCoreAds)) {
          throw new IllegalStateException("Migration didn't properly handle t_core_ads(com.ixterio.sgj.modulecore.modules.adsmanager.data.Ads).\n"
                  + " Expected:\n" + _infoTCoreAds + "\n"
                  + " Found:\n" + _existingTCoreAds);
        }
      }
    }, "48b69f498c7805563f90bb9747e3e8c8", "a940e2b7c651a169fbf087502dd9fe49");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual helper, so the caller's choice of SQLite
    // implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "t_core_ads");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes all rows inside a transaction; AUTOINCREMENT keeps its sequence, so new aids
      // continue past the old ones.
      _db.execSQL("DELETE FROM `t_core_ads`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the commit, a full WAL checkpoint is forced, and VACUUM runs only when no outer
      // transaction is open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdsDao adsDao() {
    // Double-checked locking on this instance, with a volatile field, builds the DAO only once and
    // lets later calls skip the lock.
    if (_adsDao != null) {
      return _adsDao;
    } else {
      synchronized(this) {
        if(_adsDao == null) {
          _adsDao = new AdsDao_Impl(this);
        }
        return _adsDao;
      }
    }
  }
}
