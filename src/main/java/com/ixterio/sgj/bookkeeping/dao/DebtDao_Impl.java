/*
 * Implements DebtDao on a RoomDatabase. Writes use two adapters built in the constructor, one for
 * INSERT OR REPLACE and one for UPDATE by FID, and each write runs in its own transaction. Both
 * adapters bind the same nine Debt fields in the same order, converting loanDate through
 * Converters.toTimestamp. Reads bind their arguments to a pooled RoomSQLiteQuery and map the
 * cursor back to Debt or DebtExpenseAccount, with loanDate going through Converters.toDate. Every
 * read closes the cursor before releasing the statement.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.DebtExpenseAccount;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class DebtDao_Impl implements DebtDao {
    private final RoomDatabase __db;

    // Shared by every insert call; binding positions 1 to 9 follow the column list in its INSERT
    // SQL.
    private final EntityInsertionAdapter __insertionAdapterOfDebt;

    // Shared by every update call. It binds the nine columns as SET values and binds the id again,
    // at position 10, as the WHERE key.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDebt;

    public DebtDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDebt = new EntityInsertionAdapter<Debt>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a Debt whose id is still 0 does not
                // write a literal key of 0. OR REPLACE removes any row that clashes on a key or
                // unique constraint before writing this one.
                return "INSERT OR REPLACE INTO `t_account_debt`(`FID`,`accountID`,`repayType`,`periodicAmount`,`loanAmount`,`loanInterestRate`,`dueDate`,`loanDate`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Debt value) {
                // Boxed fields are null-checked before binding, because unboxing a null getter
                // result would throw; a null is bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                if (value.getRepayType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getRepayType());
                }
                if (value.getPeriodicAmount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getPeriodicAmount());
                }
                if (value.getLoanAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getLoanAmount());
                }
                if (value.getLoanInterestRate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getLoanInterestRate());
                }
                if (value.getDueDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDueDate());
                }
                // loanDate is stored as the Long that Converters.toTimestamp returns for the Date,
                // and a null result is bound as NULL.
                final Long _tmp = Converters.toTimestamp(value.getLoanDate());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getDuration());
                }
            }
        };
        this.__updateAdapterOfDebt = new EntityDeletionOrUpdateAdapter<Debt>(__db) {
            @Override
            public String createQuery() {
                // On a constraint conflict, UPDATE OR ABORT stops the statement and undoes its
                // changes rather than replacing rows. FID is written back with its own value and
                // is also the WHERE key.
                return "UPDATE OR ABORT `t_account_debt` SET `FID` = ?,`accountID` = ?,`repayType` = ?,`periodicAmount` = ?,`loanAmount` = ?,`loanInterestRate` = ?,`dueDate` = ?,`loanDate` = ?,`duration` = ? WHERE `FID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Debt value) {
                // Positions 1 to 9 must match the SET list order. Any change to the column list
                // needs the same change here and in the insertion adapter's binds.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                if (value.getRepayType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getRepayType());
                }
                if (value.getPeriodicAmount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getPeriodicAmount());
                }
                if (value.getLoanAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getLoanAmount());
                }
                if (value.getLoanInterestRate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getLoanInterestRate());
                }
                if (value.getDueDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDueDate());
                }
                final Long _tmp = Converters.toTimestamp(value.getLoanDate());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getDuration());
                }
                // Position 10 fills the WHERE FID. A Debt whose id matches no row updates nothing
                // and raises no error.
                stmt.bindLong(10, value.getId());
            }
        };
    }

    @Override
    public void insert(Debt debt) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back. No row id is returned to the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDebt.insert(debt);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Debt debt) {
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one Debt; its count of changed rows is not passed
            // back.
            __updateAdapterOfDebt.handle(debt);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Debt findByAccountId(long accountId) {
        final String _sql = "SELECT * FROM t_account_debt WHERE accountID = ?";
        // Pooled statement with one argument slot; it is released in finally only after the cursor
        // is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
            final int _cursorIndexOfRepayType = _cursor.getColumnIndexOrThrow("repayType");
            final int _cursorIndexOfPeriodicAmount = _cursor.getColumnIndexOrThrow("periodicAmount");
            final int _cursorIndexOfLoanAmount = _cursor.getColumnIndexOrThrow("loanAmount");
            final int _cursorIndexOfLoanInterestRate = _cursor.getColumnIndexOrThrow("loanInterestRate");
            final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
            final int _cursorIndexOfLoanDate = _cursor.getColumnIndexOrThrow("loanDate");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final Debt _result;
            // Only the first row is mapped, and an account with no debt row gives null. The query
            // has no ORDER BY, so with several rows, which one is returned depends on SQLite's row
            // order.
            if (_cursor.moveToFirst()) {
                _result = new Debt();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpAccountId;
                _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final Integer _tmpRepayType;
                // Each nullable column is checked with isNull first, because getInt and getDouble
                // read NULL as 0 and the entity would then hold zero instead of null.
                if (_cursor.isNull(_cursorIndexOfRepayType)) {
                    _tmpRepayType = null;
                } else {
                    _tmpRepayType = _cursor.getInt(_cursorIndexOfRepayType);
                }
                _result.setRepayType(_tmpRepayType);
                final Double _tmpPeriodicAmount;
                if (_cursor.isNull(_cursorIndexOfPeriodicAmount)) {
                    _tmpPeriodicAmount = null;
                } else {
                    _tmpPeriodicAmount = _cursor.getDouble(_cursorIndexOfPeriodicAmount);
                }
                _result.setPeriodicAmount(_tmpPeriodicAmount);
                final Double _tmpLoanAmount;
                if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
                    _tmpLoanAmount = null;
                } else {
                    _tmpLoanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount);
                }
                _result.setLoanAmount(_tmpLoanAmount);
                final Double _tmpLoanInterestRate;
                if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
                    _tmpLoanInterestRate = null;
                } else {
                    _tmpLoanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate);
                }
                _result.setLoanInterestRate(_tmpLoanInterestRate);
                final Integer _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getInt(_cursorIndexOfDueDate);
                }
                _result.setDueDate(_tmpDueDate);
                final Date _tmpLoanDate;
                final Long _tmp;
                // loanDate is read into a nullable Long so that a NULL column reaches
                // Converters.toDate as null rather than as 0.
                if (_cursor.isNull(_cursorIndexOfLoanDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLoanDate);
                }
                _tmpLoanDate = Converters.toDate(_tmp);
                _result.setLoanDate(_tmpLoanDate);
                final Integer _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                }
                _result.setDuration(_tmpDuration);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM t_account_debt";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) returns exactly one row, so the 0 fallback only applies to an empty cursor.
            if (_cursor.moveToFirst()) {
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

    @Override
    public List<DebtExpenseAccount> findDueExpenseAccounts(int dayOfMonth,
            boolean isLastMonthLessThan31Days) {
        // The periodicAmount > 0 test drops the accounts the LEFT JOIN leaves unmatched, because
        // their NULL amount never passes. With dayOfMonth 30 and the flag true, dueDate 30 and 31
        // match; with the flag false, only 30 matches.
        final String _sql = "SELECT account.name , debt.periodicAmount , debt.dueDate FROM t_account AS account LEFT JOIN t_account_debt AS debt ON account.FID = debt.accountID WHERE debt.periodicAmount > 0 AND (debt.dueDate = ? OR (? AND debt.dueDate > ?))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayOfMonth);
        _argIndex = 2;
        final int _tmp;
        // Bound as 1 or 0 because SQLite has no boolean type; 0 makes the OR branch false.
        _tmp = isLastMonthLessThan31Days ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // The same day value fills the third placeholder, the lower bound of the greater-than
        // test.
        _statement.bindLong(_argIndex, dayOfMonth);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPeriodicAmount = _cursor.getColumnIndexOrThrow("periodicAmount");
            final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
            final List<DebtExpenseAccount> _result = new ArrayList<DebtExpenseAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DebtExpenseAccount _item;
                _item = new DebtExpenseAccount();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final double _tmpPeriodicAmount;
                // Read as primitives because the WHERE clause only returns rows where
                // periodicAmount and dueDate are both non-NULL.
                _tmpPeriodicAmount = _cursor.getDouble(_cursorIndexOfPeriodicAmount);
                _item.setPeriodicAmount(_tmpPeriodicAmount);
                final int _tmpDueDate;
                _tmpDueDate = _cursor.getInt(_cursorIndexOfDueDate);
                _item.setDueDate(_tmpDueDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
