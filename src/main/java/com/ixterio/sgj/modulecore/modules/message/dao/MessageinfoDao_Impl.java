/*
 * Stores and reads MessageInfo rows in the t_message table. The constructor builds two adapters
 * once: an insert adapter and an update adapter. Each adapter's bind copies the entity's fields
 * into 15 positional parameters. insert and updateMessageDetail run their adapter inside a
 * database transaction. The three query methods bind their arguments into a pooled
 * RoomSQLiteQuery, copy every cursor row into a new MessageInfo and return the list. The cursor
 * and the statement are always released in a finally block. All methods share only the database
 * handle and the two adapters, and nothing needs to be called in a set order.
 */
package com.ixterio.sgj.modulecore.modules.message.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MessageinfoDao_Impl implements MessageinfoDao {
  /**
   * The one database every method uses; queries run on it directly, while writes run inside its
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Declared as a raw type, which is why the class suppresses unchecked warnings; bind fills its
   * statement for each entity passed in.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageInfo;

  /**
   * Same raw-type arrangement as the insertion adapter, but for the UPDATE statement keyed on FID.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageInfo;

  public MessageinfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageInfo = new EntityInsertionAdapter<MessageInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an FID of 0 into NULL, so an entity that was never saved does not
        // write a literal 0 key. What is stored then depends on how the table defines FID. OR
        // ABORT makes a constraint conflict fail this statement.
        return "INSERT OR ABORT INTO `t_message`(`FID`,`sid`,`messageID`,`senderUserName`,`senderUserNameNum`,`contentType`,`url`,`picture`,`clientExpiredTime`,`informTime`,`title`,`content`,`readed`,`clientExpiredTimestamp`,`informTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
        // Each bind index must match the position of its column in the INSERT column list above;
        // adding or reordering a column means editing both in step.
        stmt.bindLong(1, value.FID);
        stmt.bindLong(2, value.sid);
        stmt.bindLong(3, value.messageID);
        // A null string field goes through bindNull rather than bindString, because the Android
        // SQLite binding rejects a null string; getString later returns it as null again.
        if (value.senderUserName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.senderUserName);
        }
        stmt.bindLong(5, value.senderUserNameNum);
        stmt.bindLong(6, value.contentType);
        if (value.url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.url);
        }
        if (value.picture == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.picture);
        }
        if (value.clientExpiredTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.clientExpiredTime);
        }
        if (value.informTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.informTime);
        }
        if (value.title == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.content);
        }
        // The readed, clientExpiredTimestamp and informTimestamp fields are numeric and bound with
        // bindLong, so they never become NULL.
        stmt.bindLong(13, value.readed);
        stmt.bindLong(14, value.clientExpiredTimestamp);
        stmt.bindLong(15, value.informTimestamp);
      }
    };
    this.__updateAdapterOfMessageInfo = new EntityDeletionOrUpdateAdapter<MessageInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column, FID included, is overwritten with the entity's values. The row is picked
        // by the extra sixteenth parameter, which is the same FID.
        return "UPDATE OR ABORT `t_message` SET `FID` = ?,`sid` = ?,`messageID` = ?,`senderUserName` = ?,`senderUserNameNum` = ?,`contentType` = ?,`url` = ?,`picture` = ?,`clientExpiredTime` = ?,`informTime` = ?,`title` = ?,`content` = ?,`readed` = ?,`clientExpiredTimestamp` = ?,`informTimestamp` = ? WHERE `FID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
        stmt.bindLong(1, value.FID);
        stmt.bindLong(2, value.sid);
        stmt.bindLong(3, value.messageID);
        if (value.senderUserName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.senderUserName);
        }
        stmt.bindLong(5, value.senderUserNameNum);
        stmt.bindLong(6, value.contentType);
        if (value.url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.url);
        }
        if (value.picture == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.picture);
        }
        if (value.clientExpiredTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.clientExpiredTime);
        }
        if (value.informTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.informTime);
        }
        if (value.title == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.content);
        }
        stmt.bindLong(13, value.readed);
        stmt.bindLong(14, value.clientExpiredTimestamp);
        stmt.bindLong(15, value.informTimestamp);
        // Parameter 16 feeds the WHERE clause. Because it repeats FID, an entity whose FID matches
        // no row updates nothing.
        stmt.bindLong(16, value.FID);
      }
    };
  }

  @Override
  public long insert(MessageInfo messageInfo) {
    // Insert runs in its own transaction so the write is committed only if no exception occurs.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id. On a conflict OR ABORT throws,
      // setTransactionSuccessful is skipped, and endTransaction in finally rolls the transaction
      // back.
      long _result = __insertionAdapterOfMessageInfo.insertAndReturnId(messageInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessageDetail(MessageInfo messageInfo) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. If no row has a matching FID, nothing changes
      // and no error is raised, since the returned row count is ignored.
      __updateAdapterOfMessageInfo.handle(messageInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageInfo> getMessageInfoListBySid(long sid) {
    // Returns every message with the given sid, largest FID first.
    final String _sql = "SELECT * FROM t_message WHERE t_message.sid = ? ORDER BY FID DESC";
    // The statement comes from Room's shared pool with room for one argument, which must match the
    // single placeholder; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks one of these columns, so a schema change shows up here rather than as silently
      // wrong fields.
      final int _cursorIndexOfFID = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfSenderUserName = _cursor.getColumnIndexOrThrow("senderUserName");
      final int _cursorIndexOfSenderUserNameNum = _cursor.getColumnIndexOrThrow("senderUserNameNum");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
      final int _cursorIndexOfClientExpiredTime = _cursor.getColumnIndexOrThrow("clientExpiredTime");
      final int _cursorIndexOfInformTime = _cursor.getColumnIndexOrThrow("informTime");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfReaded = _cursor.getColumnIndexOrThrow("readed");
      final int _cursorIndexOfClientExpiredTimestamp = _cursor.getColumnIndexOrThrow("clientExpiredTimestamp");
      final int _cursorIndexOfInformTimestamp = _cursor.getColumnIndexOrThrow("informTimestamp");
      // The list is sized from the row count; with no matching rows the loop never runs and an
      // empty list, not null, is returned.
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfo _item;
        _item = new MessageInfo();
        _item.FID = _cursor.getLong(_cursorIndexOfFID);
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        // A NULL text column comes back as null from getString, mirroring the bindNull branch used
        // when writing.
        _item.senderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
        _item.senderUserNameNum = _cursor.getInt(_cursorIndexOfSenderUserNameNum);
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.clientExpiredTime = _cursor.getString(_cursorIndexOfClientExpiredTime);
        _item.informTime = _cursor.getString(_cursorIndexOfInformTime);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.readed = _cursor.getInt(_cursorIndexOfReaded);
        _item.clientExpiredTimestamp = _cursor.getLong(_cursorIndexOfClientExpiredTimestamp);
        _item.informTimestamp = _cursor.getLong(_cursorIndexOfInformTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool, on both normal
      // return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageInfo> getMessageInfoList() {
    // There is no ORDER BY clause, so the order of the returned rows is whatever SQLite produces
    // and should not be relied on.
    final String _sql = "SELECT * FROM t_message ";
    // An argument count of zero matches the query, which has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFID = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfSenderUserName = _cursor.getColumnIndexOrThrow("senderUserName");
      final int _cursorIndexOfSenderUserNameNum = _cursor.getColumnIndexOrThrow("senderUserNameNum");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
      final int _cursorIndexOfClientExpiredTime = _cursor.getColumnIndexOrThrow("clientExpiredTime");
      final int _cursorIndexOfInformTime = _cursor.getColumnIndexOrThrow("informTime");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfReaded = _cursor.getColumnIndexOrThrow("readed");
      final int _cursorIndexOfClientExpiredTimestamp = _cursor.getColumnIndexOrThrow("clientExpiredTimestamp");
      final int _cursorIndexOfInformTimestamp = _cursor.getColumnIndexOrThrow("informTimestamp");
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfo _item;
        _item = new MessageInfo();
        _item.FID = _cursor.getLong(_cursorIndexOfFID);
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        _item.senderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
        _item.senderUserNameNum = _cursor.getInt(_cursorIndexOfSenderUserNameNum);
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.clientExpiredTime = _cursor.getString(_cursorIndexOfClientExpiredTime);
        _item.informTime = _cursor.getString(_cursorIndexOfInformTime);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.readed = _cursor.getInt(_cursorIndexOfReaded);
        _item.clientExpiredTimestamp = _cursor.getLong(_cursorIndexOfClientExpiredTimestamp);
        _item.informTimestamp = _cursor.getLong(_cursorIndexOfInformTimestamp);
        _result.add(_item);
      }
      // An empty table yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageInfo> getMessageInfoListByInformTimestamp(long inform, long sid) {
    // Only unread rows (readed = 0) for one sid with informTimestamp at or after the bound are
    // selected, newest first, and at most 4 are kept. Example: inform = 1000 and unread rows for
    // that sid at 900, 1000, 1500, 2000, 2500 and 3000. The 900 row is excluded, and the LIMIT
    // keeps 3000, 2500, 2000 and 1500, dropping 1000.
    final String _sql = "SELECT * FROM t_message  WHERE t_message.informTimestamp >= ?  AND t_message.readed = 0 AND t_message.sid = ? ORDER BY informTimestamp DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder in the SQL is the timestamp bound and the second is sid, so swapping
    // these bind indexes would silently filter on the wrong values.
    _statement.bindLong(_argIndex, inform);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFID = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfSenderUserName = _cursor.getColumnIndexOrThrow("senderUserName");
      final int _cursorIndexOfSenderUserNameNum = _cursor.getColumnIndexOrThrow("senderUserNameNum");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
      final int _cursorIndexOfClientExpiredTime = _cursor.getColumnIndexOrThrow("clientExpiredTime");
      final int _cursorIndexOfInformTime = _cursor.getColumnIndexOrThrow("informTime");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfReaded = _cursor.getColumnIndexOrThrow("readed");
      final int _cursorIndexOfClientExpiredTimestamp = _cursor.getColumnIndexOrThrow("clientExpiredTimestamp");
      final int _cursorIndexOfInformTimestamp = _cursor.getColumnIndexOrThrow("informTimestamp");
      // Because of LIMIT 4, this list never holds more than four items.
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfo _item;
        _item = new MessageInfo();
        _item.FID = _cursor.getLong(_cursorIndexOfFID);
        _item.sid = _cursor.getLong(_cursorIndexOfSid);
        _item.messageID = _cursor.getLong(_cursorIndexOfMessageID);
        _item.senderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
        _item.senderUserNameNum = _cursor.getInt(_cursorIndexOfSenderUserNameNum);
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.clientExpiredTime = _cursor.getString(_cursorIndexOfClientExpiredTime);
        _item.informTime = _cursor.getString(_cursorIndexOfInformTime);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        // The readed value is read back, and it is always 0 here because of the WHERE clause.
        _item.readed = _cursor.getInt(_cursorIndexOfReaded);
        _item.clientExpiredTimestamp = _cursor.getLong(_cursorIndexOfClientExpiredTimestamp);
        _item.informTimestamp = _cursor.getLong(_cursorIndexOfInformTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup is the same as in the other queries: close the cursor, then return the statement
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
