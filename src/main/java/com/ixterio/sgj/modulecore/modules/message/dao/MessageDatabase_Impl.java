/*
 * Implements MessageDatabase on Room's runtime. createOpenHelper wires up a RoomOpenHelper
 * delegate that creates, drops and checks the t_message schema, then hands it to the configured
 * open-helper factory. When the file is opened, onOpen stores the live connection and starts
 * change tracking over t_message before user callbacks run. clearAllTables empties the table
 * outside the DAO. The DAO is built once per database object on first request and receives this
 * object.
 */
package com.ixterio.sgj.modulecore.modules.message.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class MessageDatabase_Impl extends MessageDatabase {
  /**
   * Cached DAO. It is volatile so the unlocked fast path in messageinfoDao sees a fully
   * constructed object.
   */
  private volatile MessageinfoDao _messageinfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The first trailing string is the same
    // value that createAllTables writes into room_master_table, and RoomOpenHelper checks the
    // stored value against it when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and their nullability must match validateMigration below: primitive fields
        // become NOT NULL INTEGER, and String fields become nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_message` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sid` INTEGER NOT NULL, `messageID` INTEGER NOT NULL, `senderUserName` TEXT, `senderUserNameNum` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `url` TEXT, `picture` TEXT, `clientExpiredTime` TEXT, `informTime` TEXT, `title` TEXT, `content` TEXT, `readed` INTEGER NOT NULL, `clientExpiredTimestamp` INTEGER NOT NULL, `informTimestamp` INTEGER NOT NULL)");
        // A non-unique composite index with sid as its leading column, matching the @Index
        // declared on MessageInfo.
        _db.execSQL("CREATE  INDEX `index_t_message_sid_messageID` ON `t_message` (`sid`, `messageID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity string, and INSERT OR REPLACE keeps a single such row
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bd0e9d4ca5beba328f317be9accaef26\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped here; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `t_message`");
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
        // mDatabase is set before the user callbacks fire, so any work they start on this database
        // uses the connection just opened.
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
        // Builds the expected shape of t_message (15 columns, no foreign keys, one index) and
        // compares it with what TableInfo.read finds on disk. Any difference, such as a missing
        // column or a changed nullability flag, throws IllegalStateException with both shapes in
        // the message.
        final HashMap<String, TableInfo.Column> _columnsTMessage = new HashMap<String, TableInfo.Column>(15);
        // The last argument is the primary-key position: 1 for FID and 0 for every column outside
        // the key.
        _columnsTMessage.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTMessage.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0));
        _columnsTMessage.put("messageID", new TableInfo.Column("messageID", "INTEGER", true, 0));
        _columnsTMessage.put("senderUserName", new TableInfo.Column("senderUserName", "TEXT", false, 0));
        _columnsTMessage.put("senderUserNameNum", new TableInfo.Column("senderUserNameNum", "INTEGER", true, 0));
        _columnsTMessage.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0));
        _columnsTMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTMessage.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        _columnsTMessage.put("clientExpiredTime", new TableInfo.Column("clientExpiredTime", "TEXT", false, 0));
        _columnsTMessage.put("informTime", new TableInfo.Column("informTime", "TEXT", false, 0));
        _columnsTMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTMessage.put("readed", new TableInfo.Column("readed", "INTEGER", true, 0));
        _columnsTMessage.put("clientExpiredTimestamp", new TableInfo.Column("clientExpiredTimestamp", "INTEGER", true, 0));
        _columnsTMessage.put("informTimestamp", new TableInfo.Column("informTimestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMessage = new HashSet<TableInfo.Index>(1);
        _indicesTMessage.add(new TableInfo.Index("index_t_message_sid_messageID", false, Arrays.asList("sid", "messageID")));
        final TableInfo _infoTMessage = new TableInfo("t_message", _columnsTMessage, _foreignKeysTMessage, _indicesTMessage);
        final TableInfo _existingTMessage = TableInfo.read(_db, "t_message");
        if (! _infoTMessage.equals(_existingTMessage)) {
          throw new IllegalStateException("Migration didn't properly handle t_message(com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo).\n"
                  + " Expected:\n" + _infoTMessage + "\n"
                  + " Found:\n" + _existingTMessage);
        }
      }
    }, "bd0e9d4ca5beba328f317be9accaef26", "0583142f461d8f73298d78972d5139ce");
    // The SQLite helper gets the configured file name and the callback above, so schema creation
    // and checks run when that file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only t_message is tracked, so writes to it are what notify observers registered through this
    // tracker.
    return new InvalidationTracker(this, "t_message");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside one transaction; if it throws, endTransaction runs without the
      // success mark and the delete is rolled back.
      _db.execSQL("DELETE FROM `t_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction so the full checkpoint and the VACUUM act on committed
      // state; the checkpoint copies write-ahead log pages back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller has wrapped
      // this call in an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageinfoDao messageinfoDao() {
    // Once the DAO exists this returns without locking; the synchronized recheck makes concurrent
    // first calls share a single instance.
    if (_messageinfoDao != null) {
      return _messageinfoDao;
    } else {
      synchronized(this) {
        if(_messageinfoDao == null) {
          _messageinfoDao = new MessageinfoDao_Impl(this);
        }
        return _messageinfoDao;
      }
    }
  }
}
