/*
 * Maps rows of the t_account_float table to FloatProduct objects and back, and runs aggregate
 * queries that sum values and compute profit ratios over those rows. Writes go through three
 * entity adapters and one shared delete statement, all built once in the constructor against the
 * given RoomDatabase. Each write runs in a transaction that commits only when its statement
 * completes without throwing. Reads acquire a pooled RoomSQLiteQuery, bind arguments in
 * placeholder order, copy cursor columns into objects by column name, and close the cursor and
 * release the query in a finally block. Nullable columns pass through an explicit isNull check so
 * SQL NULL becomes a Java null, and the four time columns pass through Converters as Long values
 * in both directions.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.AccountAndProfitRatio;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FloatProductDao on one RoomDatabase; every method and every adapter below works
 * against the database handed to the constructor.
 */
@SuppressWarnings("unchecked")
public class FloatProductDao_Impl implements FloatProductDao {
   /**
    * Database that every query, statement and transaction here runs on; each adapter is also built
    * with it, so writes and reads share one database.
    */
   private final RoomDatabase __db;

   /**
    * Writes all twenty columns of a FloatProduct with INSERT OR REPLACE; insert() uses it to get
    * back the row id.
    */
   private final EntityInsertionAdapter __insertionAdapterOfFloatProduct;

   /**
    * Deletes by FID alone, so every other field of the passed entity is ignored.
    */
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFloatProduct;

   /**
    * Rewrites every column of the row whose FID equals the entity's id.
    */
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfFloatProduct;

   /**
    * One compiled DELETE reused across calls, so each acquire() must be paired with a release(),
    * as deleteByAccountId does in its finally block.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

   public FloatProductDao_Impl(RoomDatabase __db) {
     this.__db = __db;
     // The column order in the INSERT and bind indexes 1 to 20 must line up exactly; adding a
     // column means changing this SQL and binding, the update adapter, and the three row-copying
     // readers together.
     this.__insertionAdapterOfFloatProduct = new EntityInsertionAdapter<FloatProduct>(__db) {
       @Override
       public String createQuery() {
         // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 does not
         // store 0 as its key. OR REPLACE means a unique-key conflict deletes the existing row and
         // writes this one instead of failing.
         return "INSERT OR REPLACE INTO `t_account_float`(`FID`,`accountID`,`productID`,`name`,`code`,`value`,`number`,`duration`,`buyDate`,`updateTime`,`costPrice`,`closePrice`,`todayChange`,`profit`,`profitRatio`,`memo`,`createdTime`,`modifiedTime`,`productType`,`holdItemURL`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
       }

       @Override
       public void bind(SupportSQLiteStatement stmt, FloatProduct value) {
         // id and accountId are bound directly with no null branch, unlike the nullable fields
         // that follow; accountId 7 binds as 7 at index 2.
         stmt.bindLong(1, value.getId());
         stmt.bindLong(2, value.getAccountId());
         // Each nullable field follows one pattern: a null value binds SQL NULL at its index,
         // otherwise the typed bind runs, so a missing value is stored as NULL rather than as 0 or
         // an empty string.
         if (value.getProductId() == null) {
           stmt.bindNull(3);
         } else {
           stmt.bindLong(3, value.getProductId());
         }
         if (value.getName() == null) {
           stmt.bindNull(4);
         } else {
           stmt.bindString(4, value.getName());
         }
         if (value.getCode() == null) {
           stmt.bindNull(5);
         } else {
           stmt.bindString(5, value.getCode());
         }
         if (value.getValue() == null) {
           stmt.bindNull(6);
         } else {
           stmt.bindDouble(6, value.getValue());
         }
         if (value.getNumber() == null) {
           stmt.bindNull(7);
         } else {
           stmt.bindDouble(7, value.getNumber());
         }
         if (value.getDuration() == null) {
           stmt.bindNull(8);
         } else {
           stmt.bindLong(8, value.getDuration());
         }
         // Time fields go through Converters.toTimestamp first; only the resulting Long is tested,
         // and a null Long binds NULL at index 9.
         final Long _tmp;
         _tmp = Converters.toTimestamp(value.getBuyDate());
         if (_tmp == null) {
           stmt.bindNull(9);
         } else {
           stmt.bindLong(9, _tmp);
         }
         final Long _tmp_1;
         _tmp_1 = Converters.toTimestamp(value.getUpdateTime());
         if (_tmp_1 == null) {
           stmt.bindNull(10);
         } else {
           stmt.bindLong(10, _tmp_1);
         }
         if (value.getCostPrice() == null) {
           stmt.bindNull(11);
         } else {
           stmt.bindDouble(11, value.getCostPrice());
         }
         if (value.getClosePrice() == null) {
           stmt.bindNull(12);
         } else {
           stmt.bindDouble(12, value.getClosePrice());
         }
         if (value.getTodayChange() == null) {
           stmt.bindNull(13);
         } else {
           stmt.bindDouble(13, value.getTodayChange());
         }
         if (value.getProfit() == null) {
           stmt.bindNull(14);
         } else {
           stmt.bindDouble(14, value.getProfit());
         }
         if (value.getProfitRatio() == null) {
           stmt.bindNull(15);
         } else {
           stmt.bindDouble(15, value.getProfitRatio());
         }
         if (value.getMemo() == null) {
           stmt.bindNull(16);
         } else {
           stmt.bindString(16, value.getMemo());
         }
         final Long _tmp_2;
         _tmp_2 = Converters.toTimestamp(value.getCreatedTime());
         if (_tmp_2 == null) {
           stmt.bindNull(17);
         } else {
           stmt.bindLong(17, _tmp_2);
         }
         final Long _tmp_3;
         _tmp_3 = Converters.toTimestamp(value.getModifiedTime());
         if (_tmp_3 == null) {
           stmt.bindNull(18);
         } else {
           stmt.bindLong(18, _tmp_3);
         }
         // productType is written with bindLong and read back with getInt into an Integer, the
         // same pairing used for duration.
         if (value.getProductType() == null) {
           stmt.bindNull(19);
         } else {
           stmt.bindLong(19, value.getProductType());
         }
         if (value.getHoldItemURL() == null) {
           stmt.bindNull(20);
         } else {
           stmt.bindString(20, value.getHoldItemURL());
         }
       }
     };
     // Delete adapter shares the database with the others; its statement has a single placeholder.
     this.__deletionAdapterOfFloatProduct = new EntityDeletionOrUpdateAdapter<FloatProduct>(__db) {
       @Override
       public String createQuery() {
         // Only the key is bound, so this removes rows whose FID equals the entity's id; an id
         // matching no row deletes nothing.
         return "DELETE FROM `t_account_float` WHERE `FID` = ?";
       }

       @Override
       public void bind(SupportSQLiteStatement stmt, FloatProduct value) {
         stmt.bindLong(1, value.getId());
       }
     };
     // Update adapter binds twenty-one values: the twenty columns plus the key again for the WHERE
     // clause.
     this.__updateAdapterOfFloatProduct = new EntityDeletionOrUpdateAdapter<FloatProduct>(__db) {
       @Override
       public String createQuery() {
         // OR ABORT makes a constraint violation fail this statement with an exception.
         // Placeholder 21 in the WHERE clause gets the same id as placeholder 1, so the key column
         // is rewritten with its own value.
         return "UPDATE OR ABORT `t_account_float` SET `FID` = ?,`accountID` = ?,`productID` = ?,`name` = ?,`code` = ?,`value` = ?,`number` = ?,`duration` = ?,`buyDate` = ?,`updateTime` = ?,`costPrice` = ?,`closePrice` = ?,`todayChange` = ?,`profit` = ?,`profitRatio` = ?,`memo` = ?,`createdTime` = ?,`modifiedTime` = ?,`productType` = ?,`holdItemURL` = ? WHERE `FID` = ?";
       }

       @Override
       public void bind(SupportSQLiteStatement stmt, FloatProduct value) {
         // Indexes 1 to 20 repeat the insert binding field for field, including the Converters
         // step for the four time columns.
         stmt.bindLong(1, value.getId());
         stmt.bindLong(2, value.getAccountId());
         if (value.getProductId() == null) {
           stmt.bindNull(3);
         } else {
           stmt.bindLong(3, value.getProductId());
         }
         if (value.getName() == null) {
           stmt.bindNull(4);
         } else {
           stmt.bindString(4, value.getName());
         }
         if (value.getCode() == null) {
           stmt.bindNull(5);
         } else {
           stmt.bindString(5, value.getCode());
         }
         if (value.getValue() == null) {
           stmt.bindNull(6);
         } else {
           stmt.bindDouble(6, value.getValue());
         }
         if (value.getNumber() == null) {
           stmt.bindNull(7);
         } else {
           stmt.bindDouble(7, value.getNumber());
         }
         if (value.getDuration() == null) {
           stmt.bindNull(8);
         } else {
           stmt.bindLong(8, value.getDuration());
         }
         final Long _tmp;
         _tmp = Converters.toTimestamp(value.getBuyDate());
         if (_tmp == null) {
           stmt.bindNull(9);
         } else {
           stmt.bindLong(9, _tmp);
         }
         final Long _tmp_1;
         _tmp_1 = Converters.toTimestamp(value.getUpdateTime());
         if (_tmp_1 == null) {
           stmt.bindNull(10);
         } else {
           stmt.bindLong(10, _tmp_1);
         }
         if (value.getCostPrice() == null) {
           stmt.bindNull(11);
         } else {
           stmt.bindDouble(11, value.getCostPrice());
         }
         if (value.getClosePrice() == null) {
           stmt.bindNull(12);
         } else {
           stmt.bindDouble(12, value.getClosePrice());
         }
         if (value.getTodayChange() == null) {
           stmt.bindNull(13);
         } else {
           stmt.bindDouble(13, value.getTodayChange());
         }
         if (value.getProfit() == null) {
           stmt.bindNull(14);
         } else {
           stmt.bindDouble(14, value.getProfit());
         }
         if (value.getProfitRatio() == null) {
           stmt.bindNull(15);
         } else {
           stmt.bindDouble(15, value.getProfitRatio());
         }
         if (value.getMemo() == null) {
           stmt.bindNull(16);
         } else {
           stmt.bindString(16, value.getMemo());
         }
         final Long _tmp_2;
         _tmp_2 = Converters.toTimestamp(value.getCreatedTime());
         if (_tmp_2 == null) {
           stmt.bindNull(17);
         } else {
           stmt.bindLong(17, _tmp_2);
         }
         final Long _tmp_3;
         _tmp_3 = Converters.toTimestamp(value.getModifiedTime());
         if (_tmp_3 == null) {
           stmt.bindNull(18);
         } else {
           stmt.bindLong(18, _tmp_3);
         }
         if (value.getProductType() == null) {
           stmt.bindNull(19);
         } else {
           stmt.bindLong(19, value.getProductType());
         }
         if (value.getHoldItemURL() == null) {
           stmt.bindNull(20);
         } else {
           stmt.bindString(20, value.getHoldItemURL());
         }
         // Binding the id again at 21 picks the row to change; an id that matches no row updates
         // nothing and raises no error.
         stmt.bindLong(21, value.getId());
       }
     };
     // Shared statement for deleteByAccountId, compiled once and reused between acquire() and
     // release().
     this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
       @Override
       public String createQuery() {
         // Removes every row of one account in a single statement; the account id is the only
         // placeholder.
         final String _query = "DELETE  FROM t_account_float  WHERE t_account_float.accountID = ?";
         return _query;
       }
     };
   }

  @Override
  public long insert(final FloatProduct product) {
    // Begin, mark successful, end: if insertAndReturnId throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // The returned value is the row id SQLite reports for the row just written, including a row
      // that replaced a conflicting one.
      long _result = __insertionAdapterOfFloatProduct.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FloatProduct product) {
    __db.beginTransaction();
    try {
      // handle() runs the DELETE bound to this entity's id; its affected-row count is dropped, so
      // callers cannot tell whether a row existed.
      __deletionAdapterOfFloatProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FloatProduct product) {
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here too, so updating an entity with no stored row is
      // silent and writes nothing.
      __updateAdapterOfFloatProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAccountId(final long accountId) {
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // accountId 5 removes every row with accountID 5; an account with no rows leaves the table
      // unchanged and still commits.
      _stmt.bindLong(_argIndex, accountId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAccountId.release(_stmt);
    }
  }

  /**
   * Looks up one row by key; returns null when no row has that FID, and reads only the first row
   * if several match.
   */
  @Override
  public FloatProduct findById(final long id) {
    final String _sql = "SELECT * FROM t_account_float WHERE FID=?";
    // The 1 is the number of placeholders in _sql; the pooled query must not be used after
    // release(), which happens only in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before any row is read; a renamed or dropped
      // column makes getColumnIndexOrThrow throw instead of reading the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfBuyDate = _cursor.getColumnIndexOrThrow("buyDate");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfClosePrice = _cursor.getColumnIndexOrThrow("closePrice");
      final int _cursorIndexOfTodayChange = _cursor.getColumnIndexOrThrow("todayChange");
      final int _cursorIndexOfProfit = _cursor.getColumnIndexOrThrow("profit");
      final int _cursorIndexOfProfitRatio = _cursor.getColumnIndexOrThrow("profitRatio");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfHoldItemURL = _cursor.getColumnIndexOrThrow("holdItemURL");
      final FloatProduct _result;
      // moveToFirst() is false for an empty result, and that is the only path to a null return.
      if(_cursor.moveToFirst()) {
        _result = new FloatProduct();
        // FID and accountID are read with getLong and have no isNull check, unlike the nullable
        // columns below.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
        final Long _tmpProductId;
        // isNull is checked before getLong because a primitive getter cannot report SQL NULL; the
        // boxed temporary carries null into setProductId.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        // Text columns go to their setters straight from getString, with no separate null branch.
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        // duration is read with getInt into an Integer, while the write side binds it with
        // bindLong.
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        // Time columns come back as a Long, or null, and pass through Converters.toDate, the
        // reading counterpart of the toTimestamp call used when binding.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _result.setBuyDate(Converters.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(Converters.toDate(_tmp_1));
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final Double _tmpClosePrice;
        if (_cursor.isNull(_cursorIndexOfClosePrice)) {
          _tmpClosePrice = null;
        } else {
          _tmpClosePrice = _cursor.getDouble(_cursorIndexOfClosePrice);
        }
        _result.setClosePrice(_tmpClosePrice);
        final Double _tmpTodayChange;
        if (_cursor.isNull(_cursorIndexOfTodayChange)) {
          _tmpTodayChange = null;
        } else {
          _tmpTodayChange = _cursor.getDouble(_cursorIndexOfTodayChange);
        }
        _result.setTodayChange(_tmpTodayChange);
        final Double _tmpProfit;
        if (_cursor.isNull(_cursorIndexOfProfit)) {
          _tmpProfit = null;
        } else {
          _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        }
        _result.setProfit(_tmpProfit);
        final Double _tmpProfitRatio;
        if (_cursor.isNull(_cursorIndexOfProfitRatio)) {
          _tmpProfitRatio = null;
        } else {
          _tmpProfitRatio = _cursor.getDouble(_cursorIndexOfProfitRatio);
        }
        _result.setProfitRatio(_tmpProfitRatio);
        _result.setMemo(_cursor.getString(_cursorIndexOfMemo));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(Converters.toDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(Converters.toDate(_tmp_3));
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        // holdItemURL is the last of the twenty columns copied, so the entity now carries every
        // stored field.
        _result.setHoldItemURL(_cursor.getString(_cursorIndexOfHoldItemURL));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the query returns to its pool, and both happen even if a getter
      // or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one account; an account with no rows yields an empty list, never null.
   */
  @Override
  public List<FloatProduct> findByAccountId(final long accountId) {
    // No ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM t_account_float WHERE accountID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfBuyDate = _cursor.getColumnIndexOrThrow("buyDate");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfClosePrice = _cursor.getColumnIndexOrThrow("closePrice");
      final int _cursorIndexOfTodayChange = _cursor.getColumnIndexOrThrow("todayChange");
      final int _cursorIndexOfProfit = _cursor.getColumnIndexOrThrow("profit");
      final int _cursorIndexOfProfitRatio = _cursor.getColumnIndexOrThrow("profitRatio");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfHoldItemURL = _cursor.getColumnIndexOrThrow("holdItemURL");
      // The list is presized from the cursor's row count, and each row is appended in cursor
      // order.
      final List<FloatProduct> _result = new ArrayList<FloatProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FloatProduct _item;
        _item = new FloatProduct();
        // The row-to-entity copy is the same as in findById: same columns, same null handling, one
        // new FloatProduct per row.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
        final Long _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _item.setBuyDate(Converters.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(Converters.toDate(_tmp_1));
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final Double _tmpClosePrice;
        if (_cursor.isNull(_cursorIndexOfClosePrice)) {
          _tmpClosePrice = null;
        } else {
          _tmpClosePrice = _cursor.getDouble(_cursorIndexOfClosePrice);
        }
        _item.setClosePrice(_tmpClosePrice);
        final Double _tmpTodayChange;
        if (_cursor.isNull(_cursorIndexOfTodayChange)) {
          _tmpTodayChange = null;
        } else {
          _tmpTodayChange = _cursor.getDouble(_cursorIndexOfTodayChange);
        }
        _item.setTodayChange(_tmpTodayChange);
        final Double _tmpProfit;
        if (_cursor.isNull(_cursorIndexOfProfit)) {
          _tmpProfit = null;
        } else {
          _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        }
        _item.setProfit(_tmpProfit);
        final Double _tmpProfitRatio;
        if (_cursor.isNull(_cursorIndexOfProfitRatio)) {
          _tmpProfitRatio = null;
        } else {
          _tmpProfitRatio = _cursor.getDouble(_cursorIndexOfProfitRatio);
        }
        _item.setProfitRatio(_tmpProfitRatio);
        _item.setMemo(_cursor.getString(_cursorIndexOfMemo));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(Converters.toDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(Converters.toDate(_tmp_3));
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _item.setProductType(_tmpProductType);
        _item.setHoldItemURL(_cursor.getString(_cursorIndexOfHoldItemURL));
        // An entity is added only after all twenty fields are set.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table with no filter; acquire gets 0 because the SQL has no placeholders.
   */
  @Override
  public List<FloatProduct> findAll() {
    final String _sql = "SELECT * FROM t_account_float";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfBuyDate = _cursor.getColumnIndexOrThrow("buyDate");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfClosePrice = _cursor.getColumnIndexOrThrow("closePrice");
      final int _cursorIndexOfTodayChange = _cursor.getColumnIndexOrThrow("todayChange");
      final int _cursorIndexOfProfit = _cursor.getColumnIndexOrThrow("profit");
      final int _cursorIndexOfProfitRatio = _cursor.getColumnIndexOrThrow("profitRatio");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfHoldItemURL = _cursor.getColumnIndexOrThrow("holdItemURL");
      // An empty table gives an empty list, since the while loop never runs.
      final List<FloatProduct> _result = new ArrayList<FloatProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FloatProduct _item;
        _item = new FloatProduct();
        // Same per-row copy as findByAccountId, repeated for every row in the table.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
        final Long _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _item.setBuyDate(Converters.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(Converters.toDate(_tmp_1));
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final Double _tmpClosePrice;
        if (_cursor.isNull(_cursorIndexOfClosePrice)) {
          _tmpClosePrice = null;
        } else {
          _tmpClosePrice = _cursor.getDouble(_cursorIndexOfClosePrice);
        }
        _item.setClosePrice(_tmpClosePrice);
        final Double _tmpTodayChange;
        if (_cursor.isNull(_cursorIndexOfTodayChange)) {
          _tmpTodayChange = null;
        } else {
          _tmpTodayChange = _cursor.getDouble(_cursorIndexOfTodayChange);
        }
        _item.setTodayChange(_tmpTodayChange);
        final Double _tmpProfit;
        if (_cursor.isNull(_cursorIndexOfProfit)) {
          _tmpProfit = null;
        } else {
          _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        }
        _item.setProfit(_tmpProfit);
        final Double _tmpProfitRatio;
        if (_cursor.isNull(_cursorIndexOfProfitRatio)) {
          _tmpProfitRatio = null;
        } else {
          _tmpProfitRatio = _cursor.getDouble(_cursorIndexOfProfitRatio);
        }
        _item.setProfitRatio(_tmpProfitRatio);
        _item.setMemo(_cursor.getString(_cursorIndexOfMemo));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(Converters.toDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(Converters.toDate(_tmp_3));
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _item.setProductType(_tmpProductType);
        _item.setHoldItemURL(_cursor.getString(_cursorIndexOfHoldItemURL));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one entry per account that has at least one row with a non-null todayChange; an
   * account whose todayChange values are all NULL is left out of the list, not reported with a
   * null ratio.
   */
  @Override
  public List<AccountAndProfitRatio> findProfitRatios() {
    // The ratio is total daily change over total cost, with cost being number * costPrice per row.
    // Rows (todayChange 10, number 100, costPrice 2) and (todayChange -4, number 50, costPrice 4)
    // give (10 - 4) / (200 + 200) = 0.015. A row with NULL number or costPrice adds nothing to the
    // denominator, but its todayChange still counts above. A zero denominator yields NULL in
    // SQLite. totalProfit sums profit over the same filtered rows.
    final String _sql = "SELECT accountID AS accountId, SUM(todayChange) / SUM(number * costPrice) AS profitRatio, SUM(profit) AS totalProfit FROM t_account_float WHERE todayChange IS NOT NULL GROUP BY accountID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The SQL aliases accountId, profitRatio and totalProfit are the names looked up here, so
      // changing an alias means changing its lookup.
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
      final int _cursorIndexOfProfitRatio = _cursor.getColumnIndexOrThrow("profitRatio");
      final int _cursorIndexOfTotalProfit = _cursor.getColumnIndexOrThrow("totalProfit");
      final List<AccountAndProfitRatio> _result = new ArrayList<AccountAndProfitRatio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountAndProfitRatio _item;
        _item = new AccountAndProfitRatio();
        // AccountAndProfitRatio fields are assigned directly; both aggregates can be NULL and stay
        // null in the object.
        _item.accountId = _cursor.getLong(_cursorIndexOfAccountId);
        if (_cursor.isNull(_cursorIndexOfProfitRatio)) {
          _item.profitRatio = null;
        } else {
          _item.profitRatio = _cursor.getDouble(_cursorIndexOfProfitRatio);
        }
        if (_cursor.isNull(_cursorIndexOfTotalProfit)) {
          _item.totalProfit = null;
        } else {
          _item.totalProfit = _cursor.getDouble(_cursorIndexOfTotalProfit);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same ratio as findProfitRatios, narrowed to one account in SQL. With no GROUP BY the aggregate
   * returns exactly one row, so null comes from column 0 being NULL: there are no qualifying rows,
   * or the denominator is zero or NULL.
   */
  @Override
  public Double getProfitRatioByAccountId(final long accountId) {
    final String _sql = "SELECT SUM(todayChange) / SUM(number * costPrice) FROM t_account_float WHERE accountID=? AND todayChange IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        // Column 0 is read by position because the expression has no alias.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Computes one ratio over all accounts: the sum of todayChange over the sum of number *
   * costPrice, not an average of per-account ratios. Change 6 on cost 400 plus change 10 on cost
   * 100 gives 16 / 500 = 0.032, whereas averaging 0.015 and 0.1 would give 0.0575.
   */
  @Override
  public Double getProfitRatio() {
    final String _sql = "SELECT SUM(todayChange) / SUM(number * costPrice) FROM t_account_float WHERE todayChange IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks for a row with this account and this exact name. The first match's FID is tested for
   * non-zero, so a match reports true when that FID is non-zero, and no match reports false.
   */
  @Override
  public boolean existsByAccountAndName(final long accountId, final String name) {
    final String _sql = "SELECT FID FROM t_account_float WHERE accountID=? AND name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    // A null name binds NULL, and name = NULL is never true in SQL, so a null name always yields
    // false.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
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
   * Adds the value column over one account's rows and skips NULL values. SUM over no rows, or over
   * values that are all NULL, gives NULL, so an account with no rows returns null rather than 0.0,
   * and callers must handle that.
   */
  @Override
  public Double sumValueByAccountId(final long accountId) {
    final String _sql = "SELECT SUM(value) FROM t_account_float WHERE accountID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row in the table. COUNT(*) returns one row even for an empty table, and that row
   * holds 0.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_account_float";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
