/*
 * Implements the Room database for schema version 2, with two tables, t_mine_user and
 * t_mine_account. createOpenHelper gives Room an open callback whose delegate creates, drops and
 * checks both tables, and wraps that callback in the configured SQLite open helper factory. The
 * invalidation tracker watches the same two tables. clearAllTables empties both in one
 * transaction. userDao and accountDao each lazily build one DAO that all callers of this database
 * instance then share.
 */
package com.ixterio.sgj.mine.dao;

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
public class UserDataBase_Impl extends UserDataBase {
  /**
   * Cached DAO, built on the first userDao call; volatile so a thread that skips the lock still
   * sees a fully published reference.
   */
  private volatile UserDao _userDao;

  /**
   * Same lazy, volatile caching as _userDao, used by accountDao.
   */
  private volatile AccountDao _accountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version. The two hash strings after the delegate are
    // what RoomOpenHelper checks against the identity stored in room_master_table when it opens an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the user table on a fresh file. uid is the autoincrement key, and expiresIn,
        // isOpenVoice, isOpenPush and hideMoney are NOT NULL; every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_mine_user` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessToken` TEXT, `expiresIn` INTEGER NOT NULL, `bankName` TEXT, `bankNo` TEXT, `inviteCode` TEXT, `name` TEXT, `phone` TEXT, `email` TEXT, `userName` TEXT, `gesturePassword` BLOB, `isOpenVoice` INTEGER NOT NULL, `isOpenPush` INTEGER NOT NULL, `headUrl` TEXT, `loginPhoneAccount` TEXT, `loginEmailAccount` TEXT, `degree` TEXT, `sid` TEXT, `lid` TEXT, `invitedCode` TEXT, `hideMoney` INTEGER NOT NULL)");
        // Non-unique composite index over sid, loginPhoneAccount and loginEmailAccount;
        // validateMigration expects exactly this name and column order.
        _db.execSQL("CREATE  INDEX `index_t_mine_user_sid_loginPhoneAccount_loginEmailAccount` ON `t_mine_user` (`sid`, `loginPhoneAccount`, `loginEmailAccount`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_mine_account` (`aid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginEmailAccount` TEXT, `loginPhoneAccount` TEXT, `headerUrl` TEXT)");
        _db.execSQL("CREATE  INDEX `index_t_mine_account_loginEmailAccount_loginPhoneAccount` ON `t_mine_account` (`loginEmailAccount`, `loginPhoneAccount`)");
        // Room's bookkeeping table; the row with id 42 holds the identity string that later opens
        // are compared against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"61a79e29589b383d964d710a4f191f16\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // refills it with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `t_mine_user`");
        _db.execSQL("DROP TABLE IF EXISTS `t_mine_account`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, so the loop runs only when callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database and sets up change tracking before user callbacks run, so
        // both are already in place when those callbacks see the database.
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
        final HashMap<String, TableInfo.Column> _columnsTMineUser = new HashMap<String, TableInfo.Column>(21);
        // Column arguments are name, declared type, notNull and primary key position: uid is key
        // position 1, while a nullable text column such as accessToken gets false, 0.
        _columnsTMineUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsTMineUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        _columnsTMineUser.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", true, 0));
        _columnsTMineUser.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0));
        _columnsTMineUser.put("bankNo", new TableInfo.Column("bankNo", "TEXT", false, 0));
        _columnsTMineUser.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0));
        _columnsTMineUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTMineUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsTMineUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsTMineUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsTMineUser.put("gesturePassword", new TableInfo.Column("gesturePassword", "BLOB", false, 0));
        _columnsTMineUser.put("isOpenVoice", new TableInfo.Column("isOpenVoice", "INTEGER", true, 0));
        _columnsTMineUser.put("isOpenPush", new TableInfo.Column("isOpenPush", "INTEGER", true, 0));
        _columnsTMineUser.put("headUrl", new TableInfo.Column("headUrl", "TEXT", false, 0));
        _columnsTMineUser.put("loginPhoneAccount", new TableInfo.Column("loginPhoneAccount", "TEXT", false, 0));
        _columnsTMineUser.put("loginEmailAccount", new TableInfo.Column("loginEmailAccount", "TEXT", false, 0));
        _columnsTMineUser.put("degree", new TableInfo.Column("degree", "TEXT", false, 0));
        _columnsTMineUser.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsTMineUser.put("lid", new TableInfo.Column("lid", "TEXT", false, 0));
        _columnsTMineUser.put("invitedCode", new TableInfo.Column("invitedCode", "TEXT", false, 0));
        _columnsTMineUser.put("hideMoney", new TableInfo.Column("hideMoney", "INTEGER", true, 0));
        // No foreign keys are expected, so the existing table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMineUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMineUser = new HashSet<TableInfo.Index>(1);
        _indicesTMineUser.add(new TableInfo.Index("index_t_mine_user_sid_loginPhoneAccount_loginEmailAccount", false, Arrays.asList("sid", "loginPhoneAccount", "loginEmailAccount")));
        final TableInfo _infoTMineUser = new TableInfo("t_mine_user", _columnsTMineUser, _foreignKeysTMineUser, _indicesTMineUser);
        final TableInfo _existingTMineUser = TableInfo.read(_db, "t_mine_user");
        // Any difference in the compared description throws; the message prints the expected
        // layout, then the one found.
        if (! _infoTMineUser.equals(_existingTMineUser)) {
          throw new IllegalStateException("Migration didn't properly handle t_mine_user(com.ixterio.sgj.mine.mvp.model.entities.User).\n"
                  + " Expected:\n" + _infoTMineUser + "\n"
                  + " Found:\n" + _existingTMineUser);
        }
        // Same check for the account table: aid is key position 1, and the other three columns are
        // nullable text under one two-column index.
        final HashMap<String, TableInfo.Column> _columnsTMineAccount = new HashMap<String, TableInfo.Column>(4);
        _columnsTMineAccount.put("aid", new TableInfo.Column("aid", "INTEGER", true, 1));
        _columnsTMineAccount.put("loginEmailAccount", new TableInfo.Column("loginEmailAccount", "TEXT", false, 0));
        _columnsTMineAccount.put("loginPhoneAccount", new TableInfo.Column("loginPhoneAccount", "TEXT", false, 0));
        _columnsTMineAccount.put("headerUrl", new TableInfo.Column("headerUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMineAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMineAccount = new HashSet<TableInfo.Index>(1);
        _indicesTMineAccount.add(new TableInfo.Index("index_t_mine_account_loginEmailAccount_loginPhoneAccount", false, Arrays.asList("loginEmailAccount", "loginPhoneAccount")));
        final TableInfo _infoTMineAccount = new TableInfo("t_mine_account", _columnsTMineAccount, _foreignKeysTMineAccount, _indicesTMineAccount);
        final TableInfo _existingTMineAccount = TableInfo.read(_db, "t_mine_account");
        if (! _infoTMineAccount.equals(_existingTMineAccount)) {
          throw new IllegalStateException("Migration didn't properly handle t_mine_account(com.ixterio.sgj.mine.mvp.model.entities.Account).\n"
                  + " Expected:\n" + _infoTMineAccount + "\n"
                  + " Found:\n" + _existingTMineAccount);
        }
      }
    }, "61a79e29589b383d964d710a4f191f16", "d02c700aeb2c128d29f8e1c4cdabbd5a");
    // The helper takes its context and file name from Room's configuration, plus the callback
    // above, so create, upgrade and open events all pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers can register for changes to these two tables only.
    return new InvalidationTracker(this, "t_mine_user","t_mine_account");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_mine_user`");
      _db.execSQL("DELETE FROM `t_mine_account`");
      super.setTransactionSuccessful();
    } finally {
      // This block runs even when a DELETE throws. The checkpoint flushes the write-ahead log, and
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock keeps
    // two threads from each building one.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // Same double-checked creation as userDao.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }
}
