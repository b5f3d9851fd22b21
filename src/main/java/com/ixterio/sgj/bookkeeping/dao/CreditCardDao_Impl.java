/*
 * Implements the credit card data access on a RoomDatabase. Inserts go through one insertion
 * adapter, which is built once in the constructor and run inside a transaction. Each read binds
 * its arguments into a pooled RoomSQLiteQuery and runs it on the shared database. It then maps the
 * cursor rows to CreditCard or CreditCardExpenseAccount objects, closes the cursor and releases
 * the statement.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.CreditCardExpenseAccount;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class CreditCardDao_Impl implements CreditCardDao {
    private final RoomDatabase __db;

    // Reused by every insert call; it binds values at positions 1 to 8 in the order of the INSERT
    // column list.
    private final EntityInsertionAdapter __insertionAdapterOfCreditCard;

    public CreditCardDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCreditCard = new EntityInsertionAdapter<CreditCard>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, so a CreditCard whose id is still 0 does
                // not write a literal key of 0. OR REPLACE deletes any row that clashes on a key
                // or unique constraint and then writes this one.
                return "INSERT OR REPLACE INTO `t_account_creditCard`(`FID`,`accountID`,`billAmount`,`dueDate`,`billDate`,`monthlyBill`,`creditLimit`,`cardScore`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CreditCard value) {
                // Id and account id are bound as plain longs. Every later field is boxed and is
                // null-checked first, because unboxing a null would throw; a null is bound as SQL
                // NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAccountId());
                if (value.getAmount() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getAmount());
                }
                if (value.getDueDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDueDate());
                }
                if (value.getBillDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getBillDate());
                }
                if (value.getMonthlyBill() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMonthlyBill());
                }
                if (value.getCreditLimit() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getCreditLimit());
                }
                if (value.getCardScore() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getCardScore());
                }
            }
        };
    }

    @Override
    public long insert(CreditCard creditCard) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back. The value returned is the SQLite row id of the written row.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfCreditCard.insertAndReturnId(creditCard);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CreditCard getCreditCardByAccountId(long accountId) {
        final String _sql = "SELECT * FROM t_account_creditCard WHERE accountID = ?";
        // The statement comes from Room's pool with one argument slot. The finally block closes
        // the cursor first and only then releases the statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountId);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up by name once. A missing column makes getColumnIndexOrThrow
            // throw rather than read the wrong column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("FID");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountID");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("billAmount");
            final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
            final int _cursorIndexOfBillDate = _cursor.getColumnIndexOrThrow("billDate");
            final int _cursorIndexOfMonthlyBill = _cursor.getColumnIndexOrThrow("monthlyBill");
            final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
            final int _cursorIndexOfCardScore = _cursor.getColumnIndexOrThrow("cardScore");
            final CreditCard _result;
            // Only the first row is mapped, and no match yields null. The query has no ORDER BY,
            // so if an account has several rows, which one comes first is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new CreditCard();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpAccountId;
                _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
                _result.setAccountId(_tmpAccountId);
                final Double _tmpAmount;
                // isNull is checked first because getDouble and getInt read NULL as 0, which would
                // hide an unset value behind zero.
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                }
                _result.setAmount(_tmpAmount);
                final Integer _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getInt(_cursorIndexOfDueDate);
                }
                _result.setDueDate(_tmpDueDate);
                final Integer _tmpBillDate;
                if (_cursor.isNull(_cursorIndexOfBillDate)) {
                    _tmpBillDate = null;
                } else {
                    _tmpBillDate = _cursor.getInt(_cursorIndexOfBillDate);
                }
                _result.setBillDate(_tmpBillDate);
                final String _tmpMonthlyBill;
                // getString already returns null for a NULL column, so no isNull check is needed.
                _tmpMonthlyBill = _cursor.getString(_cursorIndexOfMonthlyBill);
                _result.setMonthlyBill(_tmpMonthlyBill);
                final Double _tmpCreditLimit;
                if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
                    _tmpCreditLimit = null;
                } else {
                    _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
                }
                _result.setCreditLimit(_tmpCreditLimit);
                final Double _tmpCardScore;
                if (_cursor.isNull(_cursorIndexOfCardScore)) {
                    _tmpCardScore = null;
                } else {
                    _tmpCardScore = _cursor.getDouble(_cursorIndexOfCardScore);
                }
                _result.setCardScore(_tmpCardScore);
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
    public int getCreditCardCount() {
        final String _sql = "SELECT COUNT(*) FROM t_account_creditCard";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the 0 fallback only covers an empty cursor.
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
    public List<CreditCardExpenseAccount> getCreditCardExpenseAccounts(int dayOfMonth,
            boolean isLastMonthLessThan30Days) {
        // The WHERE clause narrows the LEFT JOIN: an account without a card row has a NULL
        // billAmount, which never passes > 0. With dayOfMonth 28 and the flag true, dueDate 28,
        // 29, 30 and 31 all match; with the flag false, only 28 matches.
        final String _sql = "SELECT account.name , credit.billAmount , credit.dueDate FROM t_account AS account LEFT JOIN t_account_creditCard AS credit ON account.FID = credit.accountID WHERE credit.billAmount > 0 AND (credit.dueDate = ? OR (? AND credit.dueDate > ?))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayOfMonth);
        _argIndex = 2;
        final int _tmp;
        // SQLite has no boolean type, so the flag is bound as 1 or 0, and 0 makes the OR branch
        // false.
        _tmp = isLastMonthLessThan30Days ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // dayOfMonth fills both the equality placeholder and the greater-than placeholder.
        _statement.bindLong(_argIndex, dayOfMonth);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfBillAmount = _cursor.getColumnIndexOrThrow("billAmount");
            final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
            final List<CreditCardExpenseAccount> _result = new ArrayList<CreditCardExpenseAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CreditCardExpenseAccount _item;
                _item = new CreditCardExpenseAccount();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final double _tmpBillAmount;
                // Primitive reads are fine here because the WHERE clause only passes rows whose
                // billAmount and dueDate are non-NULL.
                _tmpBillAmount = _cursor.getDouble(_cursorIndexOfBillAmount);
                _item.setBillAmount(_tmpBillAmount);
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
