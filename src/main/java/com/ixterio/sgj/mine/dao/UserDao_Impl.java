/*
 * Stores and loads User rows of the t_mine_user table through one RoomDatabase handle. The
 * constructor builds an insertion adapter and an update adapter once, and insertUser and
 * updateUser each run their adapter inside a transaction that commits only if the statement
 * completes. The three find methods bind one string argument into a SELECT * query, copy the first
 * matching row column by column onto a new User, and return null when nothing matches. getUidBySid
 * reads only the uid column and gives 0 when no row matches. Column names and order in each SQL
 * string must agree with the bind indexes and with the names passed to getColumnIndexOrThrow.
 */
package com.ixterio.sgj.mine.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixterio.sgj.mine.mvp.model.entities.User;

/**
 * Every field is final and set in the constructor, so one instance serves one database and keeps
 * no state between calls.
 */
public class UserDao_Impl implements UserDao {
  /**
   * Shared by both adapters and every query method, so all reads and writes of this class use the
   * same database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused on each insertUser call; it fills the INSERT
   * statement below from a User.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Reused on each updateUser call; it fills the UPDATE statement below from a User and matches
   * the row by its uid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 21 follow the INSERT column list one for one, so adding, removing or
    // reordering a column means changing the SQL string and these bind calls together.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a uid already in the table, fail the
        // statement with an exception rather than replace the row. nullif(?, 0) stores NULL in
        // place of a bound uid of 0, while a uid of 7 is stored as 7.
        return "INSERT OR ABORT INTO `t_mine_user`(`uid`,`accessToken`,`expiresIn`,`bankName`,`bankNo`,`inviteCode`,`name`,`phone`,`email`,`userName`,`gesturePassword`,`isOpenVoice`,`isOpenPush`,`headUrl`,`loginPhoneAccount`,`loginEmailAccount`,`degree`,`sid`,`lid`,`invitedCode`,`hideMoney`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // The uid is bound as given, even when it is 0; the nullif in the SQL string, not this
        // code, swaps 0 for NULL.
        stmt.bindLong(1, value.getUid());
        // Each nullable String or byte[] column follows this pattern: null binds SQL NULL, so the
        // column reads back as null, and any other value is bound as it is.
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        // Bound without a null check, like uid and the three flags below.
        stmt.bindLong(3, value.getExpiresIn());
        if (value.getBankName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankName());
        }
        if (value.getBankNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBankNo());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInviteCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserName());
        }
        if (value.getGesturePassword() == null) {
          stmt.bindNull(11);
        } else {
          // The gesture password goes into a BLOB column, so the find methods read it back with
          // getBlob, not getString.
          stmt.bindBlob(11, value.getGesturePassword());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the find methods turn any non-zero value back into true.
        _tmp = value.isOpenVoice() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpenPush() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getHeaderUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHeaderUrl());
        }
        if (value.getLoginPhoneAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoginPhoneAccount());
        }
        if (value.getLoginEmailAccount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLoginEmailAccount());
        }
        if (value.getDegree() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDegree());
        }
        if (value.getSid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSid());
        }
        if (value.getLid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLid());
        }
        if (value.getInvitedCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInvitedCode());
        }
        final int _tmp_2;
        // hideMoney is stored the same 1/0 way as the two flags above.
        _tmp_2 = value.isHideMoney() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
      }
    };
    // Binds the same 21 columns at the same indexes as the insertion adapter, plus a 22nd
    // parameter for the WHERE clause.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // SET also writes uid, but with the same value the WHERE clause matches on, so this
        // statement never moves a row to a new uid. If no row has that uid, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `t_mine_user` SET `uid` = ?,`accessToken` = ?,`expiresIn` = ?,`bankName` = ?,`bankNo` = ?,`inviteCode` = ?,`name` = ?,`phone` = ?,`email` = ?,`userName` = ?,`gesturePassword` = ?,`isOpenVoice` = ?,`isOpenPush` = ?,`headUrl` = ?,`loginPhoneAccount` = ?,`loginEmailAccount` = ?,`degree` = ?,`sid` = ?,`lid` = ?,`invitedCode` = ?,`hideMoney` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUid());
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        stmt.bindLong(3, value.getExpiresIn());
        if (value.getBankName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankName());
        }
        if (value.getBankNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBankNo());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInviteCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserName());
        }
        if (value.getGesturePassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.getGesturePassword());
        }
        final int _tmp;
        _tmp = value.isOpenVoice() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpenPush() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getHeaderUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHeaderUrl());
        }
        if (value.getLoginPhoneAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoginPhoneAccount());
        }
        if (value.getLoginEmailAccount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLoginEmailAccount());
        }
        if (value.getDegree() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDegree());
        }
        if (value.getSid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSid());
        }
        if (value.getLid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLid());
        }
        if (value.getInvitedCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInvitedCode());
        }
        final int _tmp_2;
        _tmp_2 = value.isHideMoney() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        // Parameter 22 fills WHERE uid = ? with the same getUid() as parameter 1; for a User with
        // uid 7, row 7 is rewritten in place.
        stmt.bindLong(22, value.getUid());
      }
    };
  }

  @Override
  public void insertUser(User user) {
    // The transaction makes the insert all or nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(User user) {
    // Same commit-or-roll-back pattern as insertUser; handle returns the number of rows changed,
    // and that number is dropped here.
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User findByPhoneAccount(String account) {
    // The alias user only qualifies the column name; every column comes back and is looked up by
    // name below.
    final String _sql = "SELECT * FROM t_mine_user AS user WHERE user.loginPhoneAccount = ?";
    // acquire hands out a pooled query object sized for one argument; the finally block must
    // release it so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds NULL, and since NULL = NULL is never true in SQL, no row matches and
    // the method returns null.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per call, so the order of columns in the table
      // does not matter; a missing column throws before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expiresIn");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfBankNo = _cursor.getColumnIndexOrThrow("bankNo");
      final int _cursorIndexOfInviteCode = _cursor.getColumnIndexOrThrow("inviteCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfGesturePassword = _cursor.getColumnIndexOrThrow("gesturePassword");
      final int _cursorIndexOfIsOpenVoice = _cursor.getColumnIndexOrThrow("isOpenVoice");
      final int _cursorIndexOfIsOpenPush = _cursor.getColumnIndexOrThrow("isOpenPush");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headUrl");
      final int _cursorIndexOfLoginPhoneAccount = _cursor.getColumnIndexOrThrow("loginPhoneAccount");
      final int _cursorIndexOfLoginEmailAccount = _cursor.getColumnIndexOrThrow("loginEmailAccount");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfLid = _cursor.getColumnIndexOrThrow("lid");
      final int _cursorIndexOfInvitedCode = _cursor.getColumnIndexOrThrow("invitedCode");
      final int _cursorIndexOfHideMoney = _cursor.getColumnIndexOrThrow("hideMoney");
      final User _result;
      // Only the first matching row is used; if several rows share a login phone account, the rest
      // are ignored. With no matching row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.setUid(_cursor.getLong(_cursorIndexOfUid));
        _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
        _result.setExpiresIn(_cursor.getLong(_cursorIndexOfExpiresIn));
        _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
        _result.setBankNo(_cursor.getString(_cursorIndexOfBankNo));
        _result.setInviteCode(_cursor.getString(_cursorIndexOfInviteCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setGesturePassword(_cursor.getBlob(_cursorIndexOfGesturePassword));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpenVoice);
        // Any non-zero stored value counts as true, which matches the 1 or 0 that both adapters
        // write.
        _result.setOpenVoice(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpenPush);
        _result.setOpenPush(_tmp_1 != 0);
        _result.setHeaderUrl(_cursor.getString(_cursorIndexOfHeaderUrl));
        _result.setLoginPhoneAccount(_cursor.getString(_cursorIndexOfLoginPhoneAccount));
        _result.setLoginEmailAccount(_cursor.getString(_cursorIndexOfLoginEmailAccount));
        _result.setDegree(_cursor.getString(_cursorIndexOfDegree));
        _result.setSid(_cursor.getString(_cursorIndexOfSid));
        _result.setLid(_cursor.getString(_cursorIndexOfLid));
        _result.setInvitedCode(_cursor.getString(_cursorIndexOfInvitedCode));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHideMoney);
        _result.setHideMoney(_tmp_2 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even if building the User throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findByEmailAccount(String account) {
    // Same steps as findByPhoneAccount, matching on loginEmailAccount instead.
    final String _sql = "SELECT * FROM t_mine_user AS user WHERE user.loginEmailAccount = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the phone lookup, a null account matches no row and the method returns null.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expiresIn");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfBankNo = _cursor.getColumnIndexOrThrow("bankNo");
      final int _cursorIndexOfInviteCode = _cursor.getColumnIndexOrThrow("inviteCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfGesturePassword = _cursor.getColumnIndexOrThrow("gesturePassword");
      final int _cursorIndexOfIsOpenVoice = _cursor.getColumnIndexOrThrow("isOpenVoice");
      final int _cursorIndexOfIsOpenPush = _cursor.getColumnIndexOrThrow("isOpenPush");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headUrl");
      final int _cursorIndexOfLoginPhoneAccount = _cursor.getColumnIndexOrThrow("loginPhoneAccount");
      final int _cursorIndexOfLoginEmailAccount = _cursor.getColumnIndexOrThrow("loginEmailAccount");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfLid = _cursor.getColumnIndexOrThrow("lid");
      final int _cursorIndexOfInvitedCode = _cursor.getColumnIndexOrThrow("invitedCode");
      final int _cursorIndexOfHideMoney = _cursor.getColumnIndexOrThrow("hideMoney");
      final User _result;
      // Only the first row with this email login is used; none gives null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.setUid(_cursor.getLong(_cursorIndexOfUid));
        _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
        _result.setExpiresIn(_cursor.getLong(_cursorIndexOfExpiresIn));
        _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
        _result.setBankNo(_cursor.getString(_cursorIndexOfBankNo));
        _result.setInviteCode(_cursor.getString(_cursorIndexOfInviteCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setGesturePassword(_cursor.getBlob(_cursorIndexOfGesturePassword));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpenVoice);
        _result.setOpenVoice(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpenPush);
        _result.setOpenPush(_tmp_1 != 0);
        _result.setHeaderUrl(_cursor.getString(_cursorIndexOfHeaderUrl));
        _result.setLoginPhoneAccount(_cursor.getString(_cursorIndexOfLoginPhoneAccount));
        _result.setLoginEmailAccount(_cursor.getString(_cursorIndexOfLoginEmailAccount));
        _result.setDegree(_cursor.getString(_cursorIndexOfDegree));
        _result.setSid(_cursor.getString(_cursorIndexOfSid));
        _result.setLid(_cursor.getString(_cursorIndexOfLid));
        _result.setInvitedCode(_cursor.getString(_cursorIndexOfInvitedCode));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHideMoney);
        _result.setHideMoney(_tmp_2 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close the cursor and release the pooled query, as in findByPhoneAccount.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findBySid(String sid) {
    // Same steps as findByPhoneAccount, matching on sid.
    final String _sql = "SELECT * FROM t_mine_user AS user WHERE user.sid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expiresIn");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfBankNo = _cursor.getColumnIndexOrThrow("bankNo");
      final int _cursorIndexOfInviteCode = _cursor.getColumnIndexOrThrow("inviteCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfGesturePassword = _cursor.getColumnIndexOrThrow("gesturePassword");
      final int _cursorIndexOfIsOpenVoice = _cursor.getColumnIndexOrThrow("isOpenVoice");
      final int _cursorIndexOfIsOpenPush = _cursor.getColumnIndexOrThrow("isOpenPush");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headUrl");
      final int _cursorIndexOfLoginPhoneAccount = _cursor.getColumnIndexOrThrow("loginPhoneAccount");
      final int _cursorIndexOfLoginEmailAccount = _cursor.getColumnIndexOrThrow("loginEmailAccount");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfLid = _cursor.getColumnIndexOrThrow("lid");
      final int _cursorIndexOfInvitedCode = _cursor.getColumnIndexOrThrow("invitedCode");
      final int _cursorIndexOfHideMoney = _cursor.getColumnIndexOrThrow("hideMoney");
      final User _result;
      // Only the first row with this sid is used; an absent or null sid gives null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.setUid(_cursor.getLong(_cursorIndexOfUid));
        _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
        _result.setExpiresIn(_cursor.getLong(_cursorIndexOfExpiresIn));
        _result.setBankName(_cursor.getString(_cursorIndexOfBankName));
        _result.setBankNo(_cursor.getString(_cursorIndexOfBankNo));
        _result.setInviteCode(_cursor.getString(_cursorIndexOfInviteCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setGesturePassword(_cursor.getBlob(_cursorIndexOfGesturePassword));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpenVoice);
        _result.setOpenVoice(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpenPush);
        _result.setOpenPush(_tmp_1 != 0);
        _result.setHeaderUrl(_cursor.getString(_cursorIndexOfHeaderUrl));
        _result.setLoginPhoneAccount(_cursor.getString(_cursorIndexOfLoginPhoneAccount));
        _result.setLoginEmailAccount(_cursor.getString(_cursorIndexOfLoginEmailAccount));
        _result.setDegree(_cursor.getString(_cursorIndexOfDegree));
        _result.setSid(_cursor.getString(_cursorIndexOfSid));
        _result.setLid(_cursor.getString(_cursorIndexOfLid));
        _result.setInvitedCode(_cursor.getString(_cursorIndexOfInvitedCode));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHideMoney);
        _result.setHideMoney(_tmp_2 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close the cursor and release the pooled query, whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUidBySid(String sid) {
    // Only uid is selected, so the cursor has a single column and index 0 is read directly instead
    // of looking it up by name.
    final String _sql = "SELECT user.uid FROM t_mine_user AS user WHERE user.sid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Returns 0 when no row matches, which includes a null sid.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Close the cursor and release the pooled query even if reading the value throws.
      _cursor.close();
      _statement.release();
    }
  }
}
