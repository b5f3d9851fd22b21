/*
 * Maps FixedProduct objects to rows of the t_account_fixed table and back, and computes totals
 * over that table through a RoomDatabase. The constructor builds three entity adapters and one
 * shared delete statement, each pairing a SQL string with a bind routine that writes FixedProduct
 * fields into numbered placeholders. insert, delete, update and deleteByAccountId run those
 * statements inside a transaction on __db. Each read method acquires a pooled RoomSQLiteQuery,
 * binds its arguments, walks the returned Cursor into FixedProduct objects, AccountAndProfit rows
 * or a single number, and then closes the cursor and releases the query in a finally block. Date
 * fields pass through Converters on both sides, so they are stored as integer columns.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.AccountAndProfit;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so passing a FixedProduct to their insert and
 * handle methods would otherwise raise unchecked-call warnings.
 */
@SuppressWarnings("unchecked")
public class FixedProductDao_Impl implements FixedProductDao {
  /**
   * Every operation here runs on this database: writes open and close their own transaction on it,
   * and reads go through its query method.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its 22-placeholder binding that insert uses.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFixedProduct;

  /**
   * Holds the delete-by-FID statement that delete uses; it reads only the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFixedProduct;

  /**
   * Holds the full-row UPDATE OR ABORT statement that update uses, with the id bound a second time
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFixedProduct;

  /**
   * A single reusable statement for deleteByAccountId; callers must acquire it before use and
   * release it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

  /**
   * Builds all four statements once per instance; none of them runs until a DAO method calls it,
   * so construction touches no rows.
   */
  public FixedProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixedProduct = new EntityInsertionAdapter<FixedProduct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets the database assign FID when FID is
        // an integer primary key. OR REPLACE means a row whose FID already exists is deleted and
        // rewritten rather than raising a conflict. The column order here fixes the placeholder
        // numbers used in bind below.
        return "INSERT OR REPLACE INTO `t_account_fixed`(`FID`,`accountID`,`productID`,`name`,`amount`,`repayType`,`rate`,`minRate`,`maxRate`,`duration`,`shortDuration`,`longDuration`,`buyDate`,`startInterestDate`,`dueDate`,`expectedProfit`,`todayProfit`,`memo`,`createdTime`,`modifiedTime`,`productType`,`holdItemURL`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixedProduct value) {
        // Each placeholder index follows the column list above one for one. Adding a column means
        // renumbering every later bind and adding a matching "?". The id is bound without a null
        // check, and the nullif in the SQL applies to this first placeholder only.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        // Each nullable field binds SQL NULL when it is absent, so a missing product id reads back
        // as null rather than 0. The same pattern repeats for placeholders 4 through 12.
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
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmount());
        }
        if (value.getRepayType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRepayType());
        }
        if (value.getRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getRate());
        }
        if (value.getMinRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getMinRate());
        }
        if (value.getMaxRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getMaxRate());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        if (value.getShortDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getShortDuration());
        }
        if (value.getLongDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLongDuration());
        }
        final Long _tmp;
        // Dates go through Converters.toTimestamp. A null result is stored as NULL and anything
        // else as its long value. The same handling follows for the start-interest, due, created
        // and modified dates at placeholders 14, 15, 19 and 20.
        _tmp = Converters.toTimestamp(value.getBuyDate());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(value.getStartInterestDate());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.toTimestamp(value.getDueDate());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // Expected and today's profit are stored as doubles. The sum queries further down round
        // todayProfit per row, so the stored value keeps its full precision.
        if (value.getExpectedProfit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getExpectedProfit());
        }
        if (value.getTodayProfit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getTodayProfit());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMemo());
        }
        final Long _tmp_3;
        _tmp_3 = Converters.toTimestamp(value.getCreatedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = Converters.toTimestamp(value.getModifiedTime());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        // The product type is an integer column at placeholder 21, nullable like the others.
        if (value.getProductType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getProductType());
        }
        // Placeholder 22 is the last column of the list; the VALUES clause has exactly 22 markers,
        // so binding a 23rd here would fail.
        if (value.getHoldItemURL() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHoldItemURL());
        }
      }
    };
    this.__deletionAdapterOfFixedProduct = new EntityDeletionOrUpdateAdapter<FixedProduct>(__db) {
      @Override
      public String createQuery() {
        // Only FID decides which row goes; every other field of the passed object is ignored, and
        // an id that matches no row deletes nothing.
        return "DELETE FROM `t_account_fixed` WHERE `FID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixedProduct value) {
        // The single placeholder takes the entity's id, bound as-is: no nullif applies here, so an
        // id of 0 targets a row whose FID is 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFixedProduct = new EntityDeletionOrUpdateAdapter<FixedProduct>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its change, and the
        // exception reaches the caller. The WHERE clause picks the row by its current FID.
        return "UPDATE OR ABORT `t_account_fixed` SET `FID` = ?,`accountID` = ?,`productID` = ?,`name` = ?,`amount` = ?,`repayType` = ?,`rate` = ?,`minRate` = ?,`maxRate` = ?,`duration` = ?,`shortDuration` = ?,`longDuration` = ?,`buyDate` = ?,`startInterestDate` = ?,`dueDate` = ?,`expectedProfit` = ?,`todayProfit` = ?,`memo` = ?,`createdTime` = ?,`modifiedTime` = ?,`productType` = ?,`holdItemURL` = ? WHERE `FID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FixedProduct value) {
        // Placeholders 1 to 22 repeat the insert binding field for field. FID is set to the same
        // id it is matched on, so the key never changes through this path.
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
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmount());
        }
        if (value.getRepayType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRepayType());
        }
        if (value.getRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getRate());
        }
        if (value.getMinRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getMinRate());
        }
        if (value.getMaxRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getMaxRate());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        if (value.getShortDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getShortDuration());
        }
        if (value.getLongDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLongDuration());
        }
        final Long _tmp;
        _tmp = Converters.toTimestamp(value.getBuyDate());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(value.getStartInterestDate());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.toTimestamp(value.getDueDate());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getExpectedProfit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getExpectedProfit());
        }
        if (value.getTodayProfit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getTodayProfit());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMemo());
        }
        final Long _tmp_3;
        _tmp_3 = Converters.toTimestamp(value.getCreatedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = Converters.toTimestamp(value.getModifiedTime());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        if (value.getProductType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getProductType());
        }
        if (value.getHoldItemURL() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHoldItemURL());
        }
        // Placeholder 23 feeds the WHERE clause. With id 7 the statement sets FID = 7 and updates
        // only the row whose FID is 7, and it changes nothing when no such row exists.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by account without loading any entity, so every fixed-product row of that
        // account goes in one statement.
        final String _query = "DELETE  FROM t_account_fixed  WHERE t_account_fixed.accountID = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id from the insert; with OR REPLACE, an object whose FID already exists
   * overwrites that row instead of failing.
   */
  @Override
  public long insert(final FixedProduct product) {
    // The transaction wraps the single insert so it commits only when setTransactionSuccessful
    // runs. If insertAndReturnId throws, that call is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // For an object with id 0 the returned id is the one the database assigned, which the caller
      // needs in order to address the row later.
      long _result = __insertionAdapterOfFixedProduct.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether it commits or
      // rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose FID equals product.getId(); the rest of the object does not matter.
   */
  @Override
  public void delete(final FixedProduct product) {
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE. The number of affected rows is discarded, so
      // deleting a missing row is silent.
      __deletionAdapterOfFixedProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row whose FID matches product.getId(), so any null field in the
   * object clears that column.
   */
  @Override
  public void update(final FixedProduct product) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating an object that was never
      // inserted changes nothing and reports nothing.
      __updateAdapterOfFixedProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row with the given accountID in one statement.
   */
  @Override
  public void deleteByAccountId(final long accountId) {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // the same compiled statement is never bound by two callers at once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Argument index 1 is the only placeholder, the accountID comparison.
      _stmt.bindLong(_argIndex, accountId);
      // The deleted-row count returned here is discarded; an account with no fixed products simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction inside finally, so the shared statement goes back even when
      // executeUpdateDelete throws.
      __preparedStmtOfDeleteByAccountId.release(_stmt);
    }
  }

  /**
   * Looks up one row by its FID and returns null when none matches.
   */
  @Override
  public FixedProduct findById(final long fid) {
    final String _sql = "SELECT * FROM t_account_fixed WHERE FID=?";
    // The second argument is the number of placeholders in the SQL. The query object comes from a
    // pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once per query. getColumnIndexOrThrow throws when
      // the table lacks a column, so SELECT * only maps cleanly while the table holds all 22
      // columns named here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfRepayType = _cursor.getColumnIndexOrThrow("repayType");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfMinRate = _cursor.getColumnIndexOrThrow("minRate");
      final int _cursorIndexOfMaxRate = _cursor.getColumnIndexOrThrow("maxRate");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfShortDuration = _cursor.getColumnIndexOrThrow("shortDuration");
      final int _cursorIndexOfLongDuration = _cursor.getColumnIndexOrThrow("longDuration");
      final int _cursorIndexOfBuyDate = _cursor.getColumnIndexOrThrow("buyDate");
      final int _cursorIndexOfStartInterestDate = _cursor.getColumnIndexOrThrow("startInterestDate");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfExpectedProfit = _cursor.getColumnIndexOrThrow("expectedProfit");
      final int _cursorIndexOfTodayProfit = _cursor.getColumnIndexOrThrow("todayProfit");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfHoldItemURL = _cursor.getColumnIndexOrThrow("holdItemURL");
      final FixedProduct _result;
      // Only the first row is read; FID matches at most one row when it is the key, and an empty
      // cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = new FixedProduct();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
        final Long _tmpProductId;
        // Nullable numeric columns are checked with isNull first, because getLong and getDouble
        // return primitives. A NULL productID becomes setProductId(null), not 0, and the same
        // check guards every boxed field below.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final Integer _tmpRepayType;
        if (_cursor.isNull(_cursorIndexOfRepayType)) {
          _tmpRepayType = null;
        } else {
          _tmpRepayType = _cursor.getInt(_cursorIndexOfRepayType);
        }
        _result.setRepayType(_tmpRepayType);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _result.setRate(_tmpRate);
        final Double _tmpMinRate;
        if (_cursor.isNull(_cursorIndexOfMinRate)) {
          _tmpMinRate = null;
        } else {
          _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
        }
        _result.setMinRate(_tmpMinRate);
        final Double _tmpMaxRate;
        if (_cursor.isNull(_cursorIndexOfMaxRate)) {
          _tmpMaxRate = null;
        } else {
          _tmpMaxRate = _cursor.getDouble(_cursorIndexOfMaxRate);
        }
        _result.setMaxRate(_tmpMaxRate);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        final Integer _tmpShortDuration;
        if (_cursor.isNull(_cursorIndexOfShortDuration)) {
          _tmpShortDuration = null;
        } else {
          _tmpShortDuration = _cursor.getInt(_cursorIndexOfShortDuration);
        }
        _result.setShortDuration(_tmpShortDuration);
        final Integer _tmpLongDuration;
        if (_cursor.isNull(_cursorIndexOfLongDuration)) {
          _tmpLongDuration = null;
        } else {
          _tmpLongDuration = _cursor.getInt(_cursorIndexOfLongDuration);
        }
        _result.setLongDuration(_tmpLongDuration);
        // Date columns are read as a Long, null when the column is NULL, and handed to
        // Converters.toDate, the reverse of toTimestamp on the write side.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _result.setBuyDate(Converters.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartInterestDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartInterestDate);
        }
        _result.setStartInterestDate(Converters.toDate(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _result.setDueDate(Converters.toDate(_tmp_2));
        final Double _tmpExpectedProfit;
        if (_cursor.isNull(_cursorIndexOfExpectedProfit)) {
          _tmpExpectedProfit = null;
        } else {
          _tmpExpectedProfit = _cursor.getDouble(_cursorIndexOfExpectedProfit);
        }
        _result.setExpectedProfit(_tmpExpectedProfit);
        final Double _tmpTodayProfit;
        if (_cursor.isNull(_cursorIndexOfTodayProfit)) {
          _tmpTodayProfit = null;
        } else {
          _tmpTodayProfit = _cursor.getDouble(_cursorIndexOfTodayProfit);
        }
        _result.setTodayProfit(_tmpTodayProfit);
        _result.setMemo(_cursor.getString(_cursorIndexOfMemo));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(Converters.toDate(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(Converters.toDate(_tmp_4));
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        // holdItemURL, like name and memo, is passed straight from getString without an isNull
        // check.
        _result.setHoldItemURL(_cursor.getString(_cursorIndexOfHoldItemURL));
      } else {
        // No matching FID gives null, so callers must null-check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both sit in finally, so a mapping error
      // still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one account, in whatever order SQLite yields, since the query has no
   * ORDER BY.
   */
  @Override
  public List<FixedProduct> findByAccountId(final long accountId) {
    final String _sql = "SELECT * FROM t_account_fixed WHERE accountID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfRepayType = _cursor.getColumnIndexOrThrow("repayType");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfMinRate = _cursor.getColumnIndexOrThrow("minRate");
      final int _cursorIndexOfMaxRate = _cursor.getColumnIndexOrThrow("maxRate");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfShortDuration = _cursor.getColumnIndexOrThrow("shortDuration");
      final int _cursorIndexOfLongDuration = _cursor.getColumnIndexOrThrow("longDuration");
      final int _cursorIndexOfBuyDate = _cursor.getColumnIndexOrThrow("buyDate");
      final int _cursorIndexOfStartInterestDate = _cursor.getColumnIndexOrThrow("startInterestDate");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfExpectedProfit = _cursor.getColumnIndexOrThrow("expectedProfit");
      final int _cursorIndexOfTodayProfit = _cursor.getColumnIndexOrThrow("todayProfit");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfHoldItemURL = _cursor.getColumnIndexOrThrow("holdItemURL");
      // The list is presized from the row count, and an account without rows returns an empty
      // list, never null.
      final List<FixedProduct> _result = new ArrayList<FixedProduct>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited exactly once, and the loop
      // ends after the last row.
      while(_cursor.moveToNext()) {
        final FixedProduct _item;
        // A fresh FixedProduct is built per row, so the returned items share no state with each
        // other.
        _item = new FixedProduct();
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
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Integer _tmpRepayType;
        if (_cursor.isNull(_cursorIndexOfRepayType)) {
          _tmpRepayType = null;
        } else {
          _tmpRepayType = _cursor.getInt(_cursorIndexOfRepayType);
        }
        _item.setRepayType(_tmpRepayType);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Double _tmpMinRate;
        if (_cursor.isNull(_cursorIndexOfMinRate)) {
          _tmpMinRate = null;
        } else {
          _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
        }
        _item.setMinRate(_tmpMinRate);
        final Double _tmpMaxRate;
        if (_cursor.isNull(_cursorIndexOfMaxRate)) {
          _tmpMaxRate = null;
        } else {
          _tmpMaxRate = _cursor.getDouble(_cursorIndexOfMaxRate);
        }
        _item.setMaxRate(_tmpMaxRate);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Integer _tmpShortDuration;
        if (_cursor.isNull(_cursorIndexOfShortDuration)) {
          _tmpShortDuration = null;
        } else {
          _tmpShortDuration = _cursor.getInt(_cursorIndexOfShortDuration);
        }
        _item.setShortDuration(_tmpShortDuration);
        final Integer _tmpLongDuration;
        if (_cursor.isNull(_cursorIndexOfLongDuration)) {
          _tmpLongDuration = null;
        } else {
          _tmpLongDuration = _cursor.getInt(_cursorIndexOfLongDuration);
        }
        _item.setLongDuration(_tmpLongDuration);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _item.setBuyDate(Converters.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartInterestDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartInterestDate);
        }
        _item.setStartInterestDate(Converters.toDate(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _item.setDueDate(Converters.toDate(_tmp_2));
        final Double _tmpExpectedProfit;
        if (_cursor.isNull(_cursorIndexOfExpectedProfit)) {
          _tmpExpectedProfit = null;
        } else {
          _tmpExpectedProfit = _cursor.getDouble(_cursorIndexOfExpectedProfit);
        }
        _item.setExpectedProfit(_tmpExpectedProfit);
        final Double _tmpTodayProfit;
        if (_cursor.isNull(_cursorIndexOfTodayProfit)) {
          _tmpTodayProfit = null;
        } else {
          _tmpTodayProfit = _cursor.getDouble(_cursorIndexOfTodayProfit);
        }
        _item.setTodayProfit(_tmpTodayProfit);
        _item.setMemo(_cursor.getString(_cursorIndexOfMemo));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(Converters.toDate(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(Converters.toDate(_tmp_4));
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _item.setProductType(_tmpProductType);
        _item.setHoldItemURL(_cursor.getString(_cursorIndexOfHoldItemURL));
        // Items are appended in cursor order, so the list order is the query's row order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals the amount column for one account, returning null rather than 0 when nothing is summed.
   */
  @Override
  public Double sumAmountByAccountId(final long accountId) {
    // SUM yields NULL when no row matches or every amount is NULL, and that becomes a null return.
    // For example, rows with amounts 1000.0 and 500.0 give 1500.0, while an unknown account gives
    // null.
    final String _sql = "SELECT SUM(amount) FROM t_account_fixed WHERE accountID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      // An aggregate query returns one row even when no rows match, so the else branch is a
      // fallback only.
      if (_cursor.moveToFirst()) {
        // Column 0 is the single SUM column; checking isNull keeps a NULL sum from reading as 0.0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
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
   * Sums today's profit for one account over products not yet matured at atZeroOfToday.
   */
  @Override
  public Double sumAccountTodayProfit(final long accountId, final long atZeroOfToday) {
    // Each row is rounded to two places before summing. Two rows of 0.126 give 0.13 + 0.13 = 0.26,
    // whereas rounding the raw sum 0.252 would give 0.25. A row counts when dueDate is NULL, 0 or
    // negative, or strictly later than atZeroOfToday: with 1000 bound, a dueDate of 1000 is
    // excluded and 1001 is included. NULL todayProfit rows add nothing.
    final String _sql = "SELECT SUM(ROUND(todayProfit, 2)) FROM t_account_fixed " +
            "WHERE accountID = ? AND (IFNULL(dueDate, 0) <= 0 OR dueDate > ?)";
    // Two placeholders, bound by position: the account id first, then the day boundary.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    // atZeroOfToday is compared with the raw dueDate column, so it must be in the same unit that
    // Converters.toTimestamp stores.
    _statement.bindLong(_argIndex, atZeroOfToday);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        // A NULL sum, meaning no qualifying rows or only NULL profits, is returned as null and not
        // 0.0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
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
   * Returns one AccountAndProfit per accountID that has at least one product not yet matured at
   * atZeroOfToday.
   */
  @Override
  public List<AccountAndProfit> sumProfitGroupByAccount(final long atZeroOfToday) {
    // The due-date test and the per-row two-place rounding match sumAccountTodayProfit. GROUP BY
    // then gives one total per account, and accounts with no qualifying rows are absent from the
    // list rather than listed with 0.
    final String _sql = "SELECT accountID AS accountId, SUM(ROUND(todayProfit, 2)) AS profit FROM t_account_fixed" +
            " WHERE IFNULL(dueDate, 0) <= 0 OR dueDate > ?" +
            " GROUP BY accountID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, atZeroOfToday);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The columns are found by their aliases, so renaming "accountId" or "profit" in the SQL
      // requires the same change here.
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
      final int _cursorIndexOfProfit = _cursor.getColumnIndexOrThrow("profit");
      // An empty result, with no qualifying products at all, yields an empty list.
      final List<AccountAndProfit> _result = new ArrayList<AccountAndProfit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountAndProfit _item;
        _item = new AccountAndProfit();
        // The fields are assigned directly, so AccountAndProfit must keep accountId and profit as
        // accessible fields.
        _item.accountId = _cursor.getLong(_cursorIndexOfAccountId);
        // profit is null when every todayProfit in that account's group is NULL.
        if (_cursor.isNull(_cursorIndexOfProfit)) {
          _item.profit = null;
        } else {
          _item.profit = _cursor.getDouble(_cursorIndexOfProfit);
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
   * Sums rounded today's profit over all accounts.
   */
  @Override
  public Double sumTotalProfit(final long atZeroOfToday) {
    // The same rows and two-place rounding as sumProfitGroupByAccount, but collapsed into one
    // total, with null when nothing qualifies. The due-date test is strict here, so a product due
    // exactly at atZeroOfToday is left out.
    final String _sql = "SELECT SUM(ROUND(todayProfit, 2)) AS profit FROM t_account_fixed WHERE IFNULL(dueDate, 0) <= 0 OR dueDate > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, atZeroOfToday);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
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
   * Like sumTotalProfit, but the rounding precision comes from the caller.
   */
  @Override
  public Double sumProfitRounded(final long atZeroOfToday, final int digit) {
    // The first placeholder sets the ROUND precision: with digit 1, rows of 0.26 and 0.14 give 0.3
    // + 0.1 = 0.4. The due-date test uses >= here, so a product due exactly at atZeroOfToday is
    // counted, unlike in sumTotalProfit.
    final String _sql = "SELECT SUM(ROUND(todayProfit, ?)) AS profit FROM t_account_fixed WHERE IFNULL(dueDate, 0) <= 0 OR dueDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Positions are numeric, so digit must stay first and the day boundary second to match the
    // order of the markers in the SQL.
    _statement.bindLong(_argIndex, digit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, atZeroOfToday);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        // No row is the only other case besides a NULL sum; both return null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns products due in the half-open range from start up to, but not including, end that
   * still carry a positive amount plus expected profit.
   */
  @Override
  public List<FixedProduct> findDueInRange(final long start, final long end) {
    // With start 100 and end 200, a dueDate of 100 or 199 is included and 200 is not. A NULL
    // dueDate never satisfies the comparisons, and a NULL amount or expectedProfit makes the sum
    // NULL, so either excludes the row.
    final String _sql = "SELECT * FROM t_account_fixed WHERE (amount + expectedProfit) > 0 AND (dueDate >= ? AND dueDate < ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfRepayType = _cursor.getColumnIndexOrThrow("repayType");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfMinRate = _cursor.getColumnIndexOrThrow("minRate");
      final int _cursorIndexOfMaxRate = _cursor.getColumnIndexOrThrow("maxRate");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfShortDuration = _cursor.getColumnIndexOrThrow("shortDuration");
      final int _cursorIndexOfLongDuration = _cursor.getColumnIndexOrThrow("longDuration");
      final int _cursorIndexOfBuyDate = _cursor.getColumnIndexOrThrow("buyDate");
      final int _cursorIndexOfStartInterestDate = _cursor.getColumnIndexOrThrow("startInterestDate");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfExpectedProfit = _cursor.getColumnIndexOrThrow("expectedProfit");
      final int _cursorIndexOfTodayProfit = _cursor.getColumnIndexOrThrow("todayProfit");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfHoldItemURL = _cursor.getColumnIndexOrThrow("holdItemURL");
      // An empty range returns an empty list; rows come back unordered because the query has no
      // ORDER BY.
      final List<FixedProduct> _result = new ArrayList<FixedProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FixedProduct _item;
        _item = new FixedProduct();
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
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Integer _tmpRepayType;
        if (_cursor.isNull(_cursorIndexOfRepayType)) {
          _tmpRepayType = null;
        } else {
          _tmpRepayType = _cursor.getInt(_cursorIndexOfRepayType);
        }
        _item.setRepayType(_tmpRepayType);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Double _tmpMinRate;
        if (_cursor.isNull(_cursorIndexOfMinRate)) {
          _tmpMinRate = null;
        } else {
          _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
        }
        _item.setMinRate(_tmpMinRate);
        final Double _tmpMaxRate;
        if (_cursor.isNull(_cursorIndexOfMaxRate)) {
          _tmpMaxRate = null;
        } else {
          _tmpMaxRate = _cursor.getDouble(_cursorIndexOfMaxRate);
        }
        _item.setMaxRate(_tmpMaxRate);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Integer _tmpShortDuration;
        if (_cursor.isNull(_cursorIndexOfShortDuration)) {
          _tmpShortDuration = null;
        } else {
          _tmpShortDuration = _cursor.getInt(_cursorIndexOfShortDuration);
        }
        _item.setShortDuration(_tmpShortDuration);
        final Integer _tmpLongDuration;
        if (_cursor.isNull(_cursorIndexOfLongDuration)) {
          _tmpLongDuration = null;
        } else {
          _tmpLongDuration = _cursor.getInt(_cursorIndexOfLongDuration);
        }
        _item.setLongDuration(_tmpLongDuration);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _item.setBuyDate(Converters.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartInterestDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartInterestDate);
        }
        _item.setStartInterestDate(Converters.toDate(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _item.setDueDate(Converters.toDate(_tmp_2));
        final Double _tmpExpectedProfit;
        if (_cursor.isNull(_cursorIndexOfExpectedProfit)) {
          _tmpExpectedProfit = null;
        } else {
          _tmpExpectedProfit = _cursor.getDouble(_cursorIndexOfExpectedProfit);
        }
        _item.setExpectedProfit(_tmpExpectedProfit);
        final Double _tmpTodayProfit;
        if (_cursor.isNull(_cursorIndexOfTodayProfit)) {
          _tmpTodayProfit = null;
        } else {
          _tmpTodayProfit = _cursor.getDouble(_cursorIndexOfTodayProfit);
        }
        _item.setTodayProfit(_tmpTodayProfit);
        _item.setMemo(_cursor.getString(_cursorIndexOfMemo));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(Converters.toDate(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(Converters.toDate(_tmp_4));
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
   * Tells whether the account already has a product with exactly this name.
   */
  @Override
  public boolean existsByAccountAndName(final long accountId, final String name) {
    // Only FID is selected, because just the presence of a row and its id matter.
    final String _sql = "SELECT FID FROM t_account_fixed WHERE accountID=? AND name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    // A null name binds NULL, and in SQL name = NULL is never true, so a null name always finds no
    // row.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // The first matching row's FID is read as an int, and the result is true only when that
      // value is non-zero.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // No matching row means false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows in the table, across every account.
   */
  @Override
  public int count() {
    // COUNT(*) always returns one row, 0 for an empty table, so the else branch below is only a
    // fallback.
    final String _sql = "SELECT COUNT(*) FROM t_account_fixed";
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

  /**
   * Returns products due at or after timestamp, with no upper bound, that still carry a positive
   * amount plus expected profit.
   */
  @Override
  public List<FixedProduct> findDueFrom(final long timestamp) {
    // A NULL dueDate fails the comparison and is excluded. A NULL expectedProfit or amount makes
    // the sum NULL, which also excludes the row.
    final String _sql = "SELECT * FROM t_account_fixed WHERE (expectedProfit + amount) > 0 AND dueDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfRepayType = _cursor.getColumnIndexOrThrow("repayType");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfMinRate = _cursor.getColumnIndexOrThrow("minRate");
      final int _cursorIndexOfMaxRate = _cursor.getColumnIndexOrThrow("maxRate");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfShortDuration = _cursor.getColumnIndexOrThrow("shortDuration");
      final int _cursorIndexOfLongDuration = _cursor.getColumnIndexOrThrow("longDuration");
      final int _cursorIndexOfBuyDate = _cursor.getColumnIndexOrThrow("buyDate");
      final int _cursorIndexOfStartInterestDate = _cursor.getColumnIndexOrThrow("startInterestDate");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
      final int _cursorIndexOfExpectedProfit = _cursor.getColumnIndexOrThrow("expectedProfit");
      final int _cursorIndexOfTodayProfit = _cursor.getColumnIndexOrThrow("todayProfit");
      final int _cursorIndexOfMemo = _cursor.getColumnIndexOrThrow("memo");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfHoldItemURL = _cursor.getColumnIndexOrThrow("holdItemURL");
      // The list is presized from the row count; no match gives an empty list, never null.
      final List<FixedProduct> _result = new ArrayList<FixedProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FixedProduct _item;
        _item = new FixedProduct();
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
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Integer _tmpRepayType;
        if (_cursor.isNull(_cursorIndexOfRepayType)) {
          _tmpRepayType = null;
        } else {
          _tmpRepayType = _cursor.getInt(_cursorIndexOfRepayType);
        }
        _item.setRepayType(_tmpRepayType);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Double _tmpMinRate;
        if (_cursor.isNull(_cursorIndexOfMinRate)) {
          _tmpMinRate = null;
        } else {
          _tmpMinRate = _cursor.getDouble(_cursorIndexOfMinRate);
        }
        _item.setMinRate(_tmpMinRate);
        final Double _tmpMaxRate;
        if (_cursor.isNull(_cursorIndexOfMaxRate)) {
          _tmpMaxRate = null;
        } else {
          _tmpMaxRate = _cursor.getDouble(_cursorIndexOfMaxRate);
        }
        _item.setMaxRate(_tmpMaxRate);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Integer _tmpShortDuration;
        if (_cursor.isNull(_cursorIndexOfShortDuration)) {
          _tmpShortDuration = null;
        } else {
          _tmpShortDuration = _cursor.getInt(_cursorIndexOfShortDuration);
        }
        _item.setShortDuration(_tmpShortDuration);
        final Integer _tmpLongDuration;
        if (_cursor.isNull(_cursorIndexOfLongDuration)) {
          _tmpLongDuration = null;
        } else {
          _tmpLongDuration = _cursor.getInt(_cursorIndexOfLongDuration);
        }
        _item.setLongDuration(_tmpLongDuration);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBuyDate);
        }
        _item.setBuyDate(Converters.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartInterestDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartInterestDate);
        }
        _item.setStartInterestDate(Converters.toDate(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _item.setDueDate(Converters.toDate(_tmp_2));
        final Double _tmpExpectedProfit;
        if (_cursor.isNull(_cursorIndexOfExpectedProfit)) {
          _tmpExpectedProfit = null;
        } else {
          _tmpExpectedProfit = _cursor.getDouble(_cursorIndexOfExpectedProfit);
        }
        _item.setExpectedProfit(_tmpExpectedProfit);
        final Double _tmpTodayProfit;
        if (_cursor.isNull(_cursorIndexOfTodayProfit)) {
          _tmpTodayProfit = null;
        } else {
          _tmpTodayProfit = _cursor.getDouble(_cursorIndexOfTodayProfit);
        }
        _item.setTodayProfit(_tmpTodayProfit);
        _item.setMemo(_cursor.getString(_cursorIndexOfMemo));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(Converters.toDate(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(Converters.toDate(_tmp_4));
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
   * Totals the amounts of active products on accounts that are not logged in.
   */
  @Override
  public Double sumAmountNotLoggedIn(final long atZeroOfToday) {
    // The LEFT JOIN keeps products whose account has no bind row: their bind.isLogin is NULL,
    // IFNULL turns it into 0, and they are counted. Only rows with positive amount and positive
    // rate count. The parentheses are needed because AND binds tighter than OR; without them, any
    // product with no due date would pass every other filter. Each matching bind row yields its
    // own joined row, and SUM adds the amount once per joined row.
    final String _sql = "SELECT SUM(fixed.amount) FROM t_account_fixed AS fixed" +
            " LEFT JOIN t_account_bind AS bind ON fixed.accountID = bind.accountID" +
            " WHERE fixed.amount>0 AND fixed.rate>0 AND IFNULL(bind.isLogin,0) = 0" +
            " AND (IFNULL(dueDate, 0) <= 0 OR dueDate >= ?)";
    // One placeholder, the day boundary; a product due exactly at it is still counted because of
    // >=.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, atZeroOfToday);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      // No qualifying products give a NULL sum, which is returned as null rather than 0.0.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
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
