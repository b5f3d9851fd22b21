/*
 * Provides the concrete bookkeeping database on top of its abstract base: it builds the open
 * helper, defines nine tables with their indices and cascading foreign keys, checks a migrated
 * schema, wipes all data on request, and hands out one shared instance of each data-access object.
 * createOpenHelper wires a RoomOpenHelper delegate into a helper made by the configuration's
 * factory. The library then calls createAllTables on a fresh file, validateMigration after
 * migrations have run, and onOpen on every open. clearAllTables works on the same tables in a
 * transaction. The eight DAO getters each build their object lazily, once, under a lock on this
 * instance.
 */
package com.ixterio.sgj.bookkeeping.dao;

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
public class BookkeepingDatabase_Impl extends BookkeepingDatabase {
  /**
   * Cached DAO for t_account_subject; volatile so the unlocked read in its getter only ever sees
   * null or a fully built instance published inside the synchronized block.
   */
  private volatile AccountSubjectDao _accountSubjectDao;

  /**
   * Cached DAO for t_account, filled on the first call to getAccountDao and then returned
   * unchanged.
   */
  private volatile AccountDao _accountDao;

  /**
   * Cached DAO for t_account_creditCard, created lazily by getCreditCardDao.
   */
  private volatile CreditCardDao _creditCardDao;

  /**
   * Cached DAO for t_account_debt, created lazily by getDebtDao.
   */
  private volatile DebtDao _debtDao;

  /**
   * Cached DAO for t_account_fixed, created lazily by getFixedProductDao.
   */
  private volatile FixedProductDao _fixedProductDao;

  /**
   * Cached DAO for t_account_float, created lazily by getFloatProductDao.
   */
  private volatile FloatProductDao _floatProductDao;

  /**
   * Cached DAO for t_account_bind, created lazily by getAccountBindDao.
   */
  private volatile AccountBindDao _accountBindDao;

  /**
   * Cached DAO for t_account_create_info, created lazily by getAccountCreateInfoDao.
   */
  private volatile AccountCreateInfoDao _accountCreateInfoDao;

  /**
   * Called by the base class when the database is built; the returned helper owns the SQLite
   * connection that every DAO and clearAllTables go through.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version. The first trailing string is the
    // identity hash that RoomOpenHelper compares with the row stored in room_master_table on open,
    // so it must equal the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Root of the foreign-key tree: t_account refers to the subject column here, so removing a
        // subject row cascades to its accounts and, through them, to every table keyed on
        // t_account.FID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account_subject` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentID` INTEGER NOT NULL, `name` TEXT, `subject` TEXT)");
        // SQLite requires the parent column of a foreign key to be a primary key or carry a unique
        // index, so this unique index on subject is what lets t_account reference subject rather
        // than FID.
        _db.execSQL("CREATE UNIQUE INDEX `index_t_account_subject_subject` ON `t_account_subject` (`subject`)");
        // accountSubject is nullable; a row whose accountSubject is NULL is not checked against
        // t_account_subject and is not removed by that cascade. ON DELETE CASCADE means deleting a
        // subject deletes its accounts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sID` INTEGER, `accountSubject` TEXT, `phoneNumber` TEXT, `name` TEXT, `amount` REAL, `balance` REAL, `currencyType` TEXT, `state` INTEGER, `agencyName` TEXT, `agencyAccount` TEXT, `agencyHotline` TEXT, `agencyLink` TEXT, `memo` TEXT, `createdTime` INTEGER, `modifiedTime` INTEGER, `accountType` INTEGER, FOREIGN KEY(`accountSubject`) REFERENCES `t_account_subject`(`subject`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the child column, so the cascade and lookups from a subject to its
        // accounts avoid a full scan of t_account.
        _db.execSQL("CREATE  INDEX `index_t_account_accountSubject` ON `t_account` (`accountSubject`)");
        // accountID is NOT NULL, so each credit-card row must name an account; with foreign keys
        // enforced it must exist in t_account and is deleted along with that account.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account_creditCard` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `billAmount` REAL, `dueDate` INTEGER, `billDate` INTEGER, `monthlyBill` TEXT, `creditLimit` REAL, `cardScore` REAL, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_t_account_creditCard_accountID` ON `t_account_creditCard` (`accountID`)");
        // Same pattern as the credit-card table: a required accountID pointing at t_account.FID,
        // removed by cascade when the account goes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account_debt` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `repayType` INTEGER, `periodicAmount` REAL, `loanAmount` REAL, `loanInterestRate` REAL, `dueDate` INTEGER, `loanDate` INTEGER, `duration` INTEGER, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_t_account_debt_accountID` ON `t_account_debt` (`accountID`)");
        // Fixed products hang off t_account in the same way. Every other column is nullable, so
        // only FID and accountID are guaranteed to hold values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account_fixed` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `productID` INTEGER, `name` TEXT, `amount` REAL, `repayType` INTEGER, `rate` REAL, `minRate` REAL, `maxRate` REAL, `duration` INTEGER, `shortDuration` INTEGER, `longDuration` INTEGER, `buyDate` INTEGER, `startInterestDate` INTEGER, `dueDate` INTEGER, `expectedProfit` REAL, `todayProfit` REAL, `memo` TEXT, `createdTime` INTEGER, `modifiedTime` INTEGER, `productType` INTEGER, `holdItemURL` TEXT, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_t_account_fixed_accountID` ON `t_account_fixed` (`accountID`)");
        // Floating products also key on t_account.FID with a cascading delete, and are indexed on
        // accountID in the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account_float` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `productID` INTEGER, `name` TEXT, `code` TEXT, `value` REAL, `number` REAL, `duration` INTEGER, `buyDate` INTEGER, `updateTime` INTEGER, `costPrice` REAL, `closePrice` REAL, `todayChange` REAL, `profit` REAL, `profitRatio` REAL, `memo` TEXT, `createdTime` INTEGER, `modifiedTime` INTEGER, `productType` INTEGER, `holdItemURL` TEXT, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_t_account_float_accountID` ON `t_account_float` (`accountID`)");
        // Bind rows cascade from t_account like the other child tables. isLogin is the only
        // non-key column declared NOT NULL, so inserts must always supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account_bind` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `username` TEXT, `password` TEXT, `isLogin` INTEGER NOT NULL, `link` TEXT, `homeURL` TEXT, `loginURL` TEXT, `holdingURL` TEXT, `transRecordURL` TEXT, `profitRecordURL` TEXT, `productListURL` TEXT, `bindMode` TEXT, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_t_account_bind_accountID` ON `t_account_bind` (`accountID`)");
        // Stand-alone table with no foreign key and no index; nothing in the schema makes key
        // unique, so two rows can hold the same key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_preference` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT)");
        // Two foreign keys both point at t_account.FID, one through accountID and one through
        // bankAccountID. Deleting either referenced account deletes this row. Both columns and
        // identityType are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_account_create_info` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `bankAccountID` INTEGER NOT NULL, `realName` TEXT, `identityNumber` TEXT, `bankCardNumber` TEXT, `bankName` TEXT, `phoneNumber` TEXT, `memo` TEXT, `identifierFrontUrl` TEXT, `identifierBackUrl` TEXT, `identityType` INTEGER NOT NULL, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bankAccountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One index per foreign-key column, so cascades from either parent reference can find the
        // affected rows.
        _db.execSQL("CREATE  INDEX `index_t_account_create_info_accountID` ON `t_account_create_info` (`accountID`)");
        _db.execSQL("CREATE  INDEX `index_t_account_create_info_bankAccountID` ON `t_account_create_info` (`bankAccountID`)");
        // Bookkeeping table for the library itself; RoomOpenHelper reads identity_hash from it on
        // open to detect a schema that does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so a rerun after dropAllTables
        // overwrites the hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a90a035fc7df759a45406bb8f927f33f\")");
      }

      // Used when migrations are missing and destructive fallback is allowed, followed by
      // createAllTables. room_master_table is not dropped here, which is why its insert uses OR
      // REPLACE. Indices go away with their tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_account_subject`");
        _db.execSQL("DROP TABLE IF EXISTS `t_account`");
        _db.execSQL("DROP TABLE IF EXISTS `t_account_creditCard`");
        _db.execSQL("DROP TABLE IF EXISTS `t_account_debt`");
        _db.execSQL("DROP TABLE IF EXISTS `t_account_fixed`");
        _db.execSQL("DROP TABLE IF EXISTS `t_account_float`");
        _db.execSQL("DROP TABLE IF EXISTS `t_account_bind`");
        _db.execSQL("DROP TABLE IF EXISTS `t_preference`");
        _db.execSQL("DROP TABLE IF EXISTS `t_account_create_info`");
      }

      // Runs after createAllTables on a brand-new file and forwards the event to every callback
      // registered on the builder; mCallbacks is null when none were added, hence the check.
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
        // Stores the connection in the base class so that its transaction helpers and queries use
        // this same handle.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before callbacks run, so changes
        // made from an onOpen callback are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied. For each table it builds the expected TableInfo
      // and compares it with TableInfo.read from the real file. The first mismatch throws
      // IllegalStateException with both descriptions, which stops the open instead of running DAOs
      // on a wrong schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag and primary-key position. For
        // example, FID is ("INTEGER", true, 1) because it is the first and only key column, and
        // parentID is ("INTEGER", true, 0) because CREATE declares it NOT NULL without making it a
        // key.
        final HashMap<String, TableInfo.Column> _columnsTAccountSubject = new HashMap<String, TableInfo.Column>(4);
        _columnsTAccountSubject.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccountSubject.put("parentID", new TableInfo.Column("parentID", "INTEGER", true, 0));
        _columnsTAccountSubject.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTAccountSubject.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        // Empty set because t_account_subject has no foreign keys; an empty expectation still has
        // to match, so a migration that adds one would fail here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAccountSubject = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns. The true flag must match the UNIQUE
        // in createAllTables, or the comparison fails.
        _indicesTAccountSubject.add(new TableInfo.Index("index_t_account_subject_subject", true, Arrays.asList("subject")));
        final TableInfo _infoTAccountSubject = new TableInfo("t_account_subject", _columnsTAccountSubject, _foreignKeysTAccountSubject, _indicesTAccountSubject);
        final TableInfo _existingTAccountSubject = TableInfo.read(_db, "t_account_subject");
        if (! _infoTAccountSubject.equals(_existingTAccountSubject)) {
          throw new IllegalStateException("Migration didn't properly handle t_account_subject(com.ixterio.sgj.bookkeeping.entity.AccountSubject).\n"
                  + " Expected:\n" + _infoTAccountSubject + "\n"
                  + " Found:\n" + _existingTAccountSubject);
        }
        // The map is sized to the table's 17 columns. Every column in the CREATE statement must
        // appear here with the same type and nullability, or validation throws.
        final HashMap<String, TableInfo.Column> _columnsTAccount = new HashMap<String, TableInfo.Column>(17);
        _columnsTAccount.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccount.put("sID", new TableInfo.Column("sID", "INTEGER", false, 0));
        _columnsTAccount.put("accountSubject", new TableInfo.Column("accountSubject", "TEXT", false, 0));
        _columnsTAccount.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsTAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTAccount.put("amount", new TableInfo.Column("amount", "REAL", false, 0));
        _columnsTAccount.put("balance", new TableInfo.Column("balance", "REAL", false, 0));
        _columnsTAccount.put("currencyType", new TableInfo.Column("currencyType", "TEXT", false, 0));
        _columnsTAccount.put("state", new TableInfo.Column("state", "INTEGER", false, 0));
        _columnsTAccount.put("agencyName", new TableInfo.Column("agencyName", "TEXT", false, 0));
        _columnsTAccount.put("agencyAccount", new TableInfo.Column("agencyAccount", "TEXT", false, 0));
        _columnsTAccount.put("agencyHotline", new TableInfo.Column("agencyHotline", "TEXT", false, 0));
        _columnsTAccount.put("agencyLink", new TableInfo.Column("agencyLink", "TEXT", false, 0));
        _columnsTAccount.put("memo", new TableInfo.Column("memo", "TEXT", false, 0));
        _columnsTAccount.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0));
        _columnsTAccount.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0));
        _columnsTAccount.put("accountType", new TableInfo.Column("accountType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccount = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the on-delete action, the on-update action,
        // the child columns and the parent columns, so this reads ON DELETE CASCADE, ON UPDATE NO
        // ACTION from accountSubject to subject.
        _foreignKeysTAccount.add(new TableInfo.ForeignKey("t_account_subject", "CASCADE", "NO ACTION",Arrays.asList("accountSubject"), Arrays.asList("subject")));
        final HashSet<TableInfo.Index> _indicesTAccount = new HashSet<TableInfo.Index>(1);
        // Non-unique (false) index on accountSubject, matching the plain CREATE INDEX in
        // createAllTables.
        _indicesTAccount.add(new TableInfo.Index("index_t_account_accountSubject", false, Arrays.asList("accountSubject")));
        final TableInfo _infoTAccount = new TableInfo("t_account", _columnsTAccount, _foreignKeysTAccount, _indicesTAccount);
        final TableInfo _existingTAccount = TableInfo.read(_db, "t_account");
        if (! _infoTAccount.equals(_existingTAccount)) {
          throw new IllegalStateException("Migration didn't properly handle t_account(com.ixterio.sgj.bookkeeping.entity.Account).\n"
                  + " Expected:\n" + _infoTAccount + "\n"
                  + " Found:\n" + _existingTAccount);
        }
        // Eight columns for the credit-card table; only FID and accountID carry the not-null flag,
        // as in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTAccountCreditCard = new HashMap<String, TableInfo.Column>(8);
        _columnsTAccountCreditCard.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccountCreditCard.put("accountID", new TableInfo.Column("accountID", "INTEGER", true, 0));
        _columnsTAccountCreditCard.put("billAmount", new TableInfo.Column("billAmount", "REAL", false, 0));
        _columnsTAccountCreditCard.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0));
        _columnsTAccountCreditCard.put("billDate", new TableInfo.Column("billDate", "INTEGER", false, 0));
        _columnsTAccountCreditCard.put("monthlyBill", new TableInfo.Column("monthlyBill", "TEXT", false, 0));
        _columnsTAccountCreditCard.put("creditLimit", new TableInfo.Column("creditLimit", "REAL", false, 0));
        _columnsTAccountCreditCard.put("cardScore", new TableInfo.Column("cardScore", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountCreditCard = new HashSet<TableInfo.ForeignKey>(1);
        // Cascading link from accountID to t_account.FID, the same shape repeated for the debt,
        // fixed, float and bind tables below.
        _foreignKeysTAccountCreditCard.add(new TableInfo.ForeignKey("t_account", "CASCADE", "NO ACTION",Arrays.asList("accountID"), Arrays.asList("FID")));
        final HashSet<TableInfo.Index> _indicesTAccountCreditCard = new HashSet<TableInfo.Index>(1);
        _indicesTAccountCreditCard.add(new TableInfo.Index("index_t_account_creditCard_accountID", false, Arrays.asList("accountID")));
        final TableInfo _infoTAccountCreditCard = new TableInfo("t_account_creditCard", _columnsTAccountCreditCard, _foreignKeysTAccountCreditCard, _indicesTAccountCreditCard);
        final TableInfo _existingTAccountCreditCard = TableInfo.read(_db, "t_account_creditCard");
        if (! _infoTAccountCreditCard.equals(_existingTAccountCreditCard)) {
          throw new IllegalStateException("Migration didn't properly handle t_account_creditCard(com.ixterio.sgj.bookkeeping.entity.CreditCard).\n"
                  + " Expected:\n" + _infoTAccountCreditCard + "\n"
                  + " Found:\n" + _existingTAccountCreditCard);
        }
        // Nine columns for the debt table, again with only FID and accountID not null.
        final HashMap<String, TableInfo.Column> _columnsTAccountDebt = new HashMap<String, TableInfo.Column>(9);
        _columnsTAccountDebt.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccountDebt.put("accountID", new TableInfo.Column("accountID", "INTEGER", true, 0));
        _columnsTAccountDebt.put("repayType", new TableInfo.Column("repayType", "INTEGER", false, 0));
        _columnsTAccountDebt.put("periodicAmount", new TableInfo.Column("periodicAmount", "REAL", false, 0));
        _columnsTAccountDebt.put("loanAmount", new TableInfo.Column("loanAmount", "REAL", false, 0));
        _columnsTAccountDebt.put("loanInterestRate", new TableInfo.Column("loanInterestRate", "REAL", false, 0));
        _columnsTAccountDebt.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0));
        _columnsTAccountDebt.put("loanDate", new TableInfo.Column("loanDate", "INTEGER", false, 0));
        _columnsTAccountDebt.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountDebt = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTAccountDebt.add(new TableInfo.ForeignKey("t_account", "CASCADE", "NO ACTION",Arrays.asList("accountID"), Arrays.asList("FID")));
        final HashSet<TableInfo.Index> _indicesTAccountDebt = new HashSet<TableInfo.Index>(1);
        _indicesTAccountDebt.add(new TableInfo.Index("index_t_account_debt_accountID", false, Arrays.asList("accountID")));
        final TableInfo _infoTAccountDebt = new TableInfo("t_account_debt", _columnsTAccountDebt, _foreignKeysTAccountDebt, _indicesTAccountDebt);
        final TableInfo _existingTAccountDebt = TableInfo.read(_db, "t_account_debt");
        if (! _infoTAccountDebt.equals(_existingTAccountDebt)) {
          throw new IllegalStateException("Migration didn't properly handle t_account_debt(com.ixterio.sgj.bookkeeping.entity.Debt).\n"
                  + " Expected:\n" + _infoTAccountDebt + "\n"
                  + " Found:\n" + _existingTAccountDebt);
        }
        // Twenty-two columns for fixed products; a migration that adds, drops or retypes any one
        // of them without matching this list makes the open fail.
        final HashMap<String, TableInfo.Column> _columnsTAccountFixed = new HashMap<String, TableInfo.Column>(22);
        _columnsTAccountFixed.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccountFixed.put("accountID", new TableInfo.Column("accountID", "INTEGER", true, 0));
        _columnsTAccountFixed.put("productID", new TableInfo.Column("productID", "INTEGER", false, 0));
        _columnsTAccountFixed.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTAccountFixed.put("amount", new TableInfo.Column("amount", "REAL", false, 0));
        _columnsTAccountFixed.put("repayType", new TableInfo.Column("repayType", "INTEGER", false, 0));
        _columnsTAccountFixed.put("rate", new TableInfo.Column("rate", "REAL", false, 0));
        _columnsTAccountFixed.put("minRate", new TableInfo.Column("minRate", "REAL", false, 0));
        _columnsTAccountFixed.put("maxRate", new TableInfo.Column("maxRate", "REAL", false, 0));
        _columnsTAccountFixed.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsTAccountFixed.put("shortDuration", new TableInfo.Column("shortDuration", "INTEGER", false, 0));
        _columnsTAccountFixed.put("longDuration", new TableInfo.Column("longDuration", "INTEGER", false, 0));
        _columnsTAccountFixed.put("buyDate", new TableInfo.Column("buyDate", "INTEGER", false, 0));
        _columnsTAccountFixed.put("startInterestDate", new TableInfo.Column("startInterestDate", "INTEGER", false, 0));
        _columnsTAccountFixed.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0));
        _columnsTAccountFixed.put("expectedProfit", new TableInfo.Column("expectedProfit", "REAL", false, 0));
        _columnsTAccountFixed.put("todayProfit", new TableInfo.Column("todayProfit", "REAL", false, 0));
        _columnsTAccountFixed.put("memo", new TableInfo.Column("memo", "TEXT", false, 0));
        _columnsTAccountFixed.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0));
        _columnsTAccountFixed.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0));
        _columnsTAccountFixed.put("productType", new TableInfo.Column("productType", "INTEGER", false, 0));
        _columnsTAccountFixed.put("holdItemURL", new TableInfo.Column("holdItemURL", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountFixed = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTAccountFixed.add(new TableInfo.ForeignKey("t_account", "CASCADE", "NO ACTION",Arrays.asList("accountID"), Arrays.asList("FID")));
        final HashSet<TableInfo.Index> _indicesTAccountFixed = new HashSet<TableInfo.Index>(1);
        _indicesTAccountFixed.add(new TableInfo.Index("index_t_account_fixed_accountID", false, Arrays.asList("accountID")));
        final TableInfo _infoTAccountFixed = new TableInfo("t_account_fixed", _columnsTAccountFixed, _foreignKeysTAccountFixed, _indicesTAccountFixed);
        final TableInfo _existingTAccountFixed = TableInfo.read(_db, "t_account_fixed");
        if (! _infoTAccountFixed.equals(_existingTAccountFixed)) {
          throw new IllegalStateException("Migration didn't properly handle t_account_fixed(com.ixterio.sgj.bookkeeping.entity.FixedProduct).\n"
                  + " Expected:\n" + _infoTAccountFixed + "\n"
                  + " Found:\n" + _existingTAccountFixed);
        }
        // Twenty columns for floating products, with accountID the only required non-key column.
        final HashMap<String, TableInfo.Column> _columnsTAccountFloat = new HashMap<String, TableInfo.Column>(20);
        _columnsTAccountFloat.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccountFloat.put("accountID", new TableInfo.Column("accountID", "INTEGER", true, 0));
        _columnsTAccountFloat.put("productID", new TableInfo.Column("productID", "INTEGER", false, 0));
        _columnsTAccountFloat.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTAccountFloat.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTAccountFloat.put("value", new TableInfo.Column("value", "REAL", false, 0));
        _columnsTAccountFloat.put("number", new TableInfo.Column("number", "REAL", false, 0));
        _columnsTAccountFloat.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsTAccountFloat.put("buyDate", new TableInfo.Column("buyDate", "INTEGER", false, 0));
        _columnsTAccountFloat.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0));
        _columnsTAccountFloat.put("costPrice", new TableInfo.Column("costPrice", "REAL", false, 0));
        _columnsTAccountFloat.put("closePrice", new TableInfo.Column("closePrice", "REAL", false, 0));
        _columnsTAccountFloat.put("todayChange", new TableInfo.Column("todayChange", "REAL", false, 0));
        _columnsTAccountFloat.put("profit", new TableInfo.Column("profit", "REAL", false, 0));
        _columnsTAccountFloat.put("profitRatio", new TableInfo.Column("profitRatio", "REAL", false, 0));
        _columnsTAccountFloat.put("memo", new TableInfo.Column("memo", "TEXT", false, 0));
        _columnsTAccountFloat.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0));
        _columnsTAccountFloat.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0));
        _columnsTAccountFloat.put("productType", new TableInfo.Column("productType", "INTEGER", false, 0));
        _columnsTAccountFloat.put("holdItemURL", new TableInfo.Column("holdItemURL", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountFloat = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTAccountFloat.add(new TableInfo.ForeignKey("t_account", "CASCADE", "NO ACTION",Arrays.asList("accountID"), Arrays.asList("FID")));
        final HashSet<TableInfo.Index> _indicesTAccountFloat = new HashSet<TableInfo.Index>(1);
        _indicesTAccountFloat.add(new TableInfo.Index("index_t_account_float_accountID", false, Arrays.asList("accountID")));
        final TableInfo _infoTAccountFloat = new TableInfo("t_account_float", _columnsTAccountFloat, _foreignKeysTAccountFloat, _indicesTAccountFloat);
        final TableInfo _existingTAccountFloat = TableInfo.read(_db, "t_account_float");
        if (! _infoTAccountFloat.equals(_existingTAccountFloat)) {
          throw new IllegalStateException("Migration didn't properly handle t_account_float(com.ixterio.sgj.bookkeeping.entity.FloatProduct).\n"
                  + " Expected:\n" + _infoTAccountFloat + "\n"
                  + " Found:\n" + _existingTAccountFloat);
        }
        // Thirteen columns for bind rows. isLogin is expected not null (true), matching INTEGER
        // NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTAccountBind = new HashMap<String, TableInfo.Column>(13);
        _columnsTAccountBind.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccountBind.put("accountID", new TableInfo.Column("accountID", "INTEGER", true, 0));
        _columnsTAccountBind.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsTAccountBind.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsTAccountBind.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", true, 0));
        _columnsTAccountBind.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsTAccountBind.put("homeURL", new TableInfo.Column("homeURL", "TEXT", false, 0));
        _columnsTAccountBind.put("loginURL", new TableInfo.Column("loginURL", "TEXT", false, 0));
        _columnsTAccountBind.put("holdingURL", new TableInfo.Column("holdingURL", "TEXT", false, 0));
        _columnsTAccountBind.put("transRecordURL", new TableInfo.Column("transRecordURL", "TEXT", false, 0));
        _columnsTAccountBind.put("profitRecordURL", new TableInfo.Column("profitRecordURL", "TEXT", false, 0));
        _columnsTAccountBind.put("productListURL", new TableInfo.Column("productListURL", "TEXT", false, 0));
        _columnsTAccountBind.put("bindMode", new TableInfo.Column("bindMode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountBind = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTAccountBind.add(new TableInfo.ForeignKey("t_account", "CASCADE", "NO ACTION",Arrays.asList("accountID"), Arrays.asList("FID")));
        final HashSet<TableInfo.Index> _indicesTAccountBind = new HashSet<TableInfo.Index>(1);
        _indicesTAccountBind.add(new TableInfo.Index("index_t_account_bind_accountID", false, Arrays.asList("accountID")));
        final TableInfo _infoTAccountBind = new TableInfo("t_account_bind", _columnsTAccountBind, _foreignKeysTAccountBind, _indicesTAccountBind);
        final TableInfo _existingTAccountBind = TableInfo.read(_db, "t_account_bind");
        if (! _infoTAccountBind.equals(_existingTAccountBind)) {
          throw new IllegalStateException("Migration didn't properly handle t_account_bind(com.ixterio.sgj.bookkeeping.entity.AccountBind).\n"
                  + " Expected:\n" + _infoTAccountBind + "\n"
                  + " Found:\n" + _existingTAccountBind);
        }
        // Three columns, with no foreign keys or indices to match: the two empty sets below
        // require that a migration add neither.
        final HashMap<String, TableInfo.Column> _columnsTPreference = new HashMap<String, TableInfo.Column>(3);
        _columnsTPreference.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTPreference.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsTPreference.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPreference = new TableInfo("t_preference", _columnsTPreference, _foreignKeysTPreference, _indicesTPreference);
        final TableInfo _existingTPreference = TableInfo.read(_db, "t_preference");
        if (! _infoTPreference.equals(_existingTPreference)) {
          throw new IllegalStateException("Migration didn't properly handle t_preference(com.ixterio.sgj.bookkeeping.entity.BkPreference).\n"
                  + " Expected:\n" + _infoTPreference + "\n"
                  + " Found:\n" + _existingTPreference);
        }
        // Twelve columns. accountID, bankAccountID and identityType are the not-null ones besides
        // FID.
        final HashMap<String, TableInfo.Column> _columnsTAccountCreateInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsTAccountCreateInfo.put("FID", new TableInfo.Column("FID", "INTEGER", true, 1));
        _columnsTAccountCreateInfo.put("accountID", new TableInfo.Column("accountID", "INTEGER", true, 0));
        _columnsTAccountCreateInfo.put("bankAccountID", new TableInfo.Column("bankAccountID", "INTEGER", true, 0));
        _columnsTAccountCreateInfo.put("realName", new TableInfo.Column("realName", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("identityNumber", new TableInfo.Column("identityNumber", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("bankCardNumber", new TableInfo.Column("bankCardNumber", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("memo", new TableInfo.Column("memo", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("identifierFrontUrl", new TableInfo.Column("identifierFrontUrl", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("identifierBackUrl", new TableInfo.Column("identifierBackUrl", "TEXT", false, 0));
        _columnsTAccountCreateInfo.put("identityType", new TableInfo.Column("identityType", "INTEGER", true, 0));
        // Two entries are expected, both targeting t_account.FID but from different child columns,
        // so the set holds two distinct keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountCreateInfo = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTAccountCreateInfo.add(new TableInfo.ForeignKey("t_account", "CASCADE", "NO ACTION",Arrays.asList("accountID"), Arrays.asList("FID")));
        _foreignKeysTAccountCreateInfo.add(new TableInfo.ForeignKey("t_account", "CASCADE", "NO ACTION",Arrays.asList("bankAccountID"), Arrays.asList("FID")));
        // One index per foreign-key column, matching the two CREATE INDEX statements for this
        // table.
        final HashSet<TableInfo.Index> _indicesTAccountCreateInfo = new HashSet<TableInfo.Index>(2);
        _indicesTAccountCreateInfo.add(new TableInfo.Index("index_t_account_create_info_accountID", false, Arrays.asList("accountID")));
        _indicesTAccountCreateInfo.add(new TableInfo.Index("index_t_account_create_info_bankAccountID", false, Arrays.asList("bankAccountID")));
        final TableInfo _infoTAccountCreateInfo = new TableInfo("t_account_create_info", _columnsTAccountCreateInfo, _foreignKeysTAccountCreateInfo, _indicesTAccountCreateInfo);
        final TableInfo _existingTAccountCreateInfo = TableInfo.read(_db, "t_account_create_info");
        if (! _infoTAccountCreateInfo.equals(_existingTAccountCreateInfo)) {
          throw new IllegalStateException("Migration didn't properly handle t_account_create_info(com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo).\n"
                  + " Expected:\n" + _infoTAccountCreateInfo + "\n"
                  + " Found:\n" + _existingTAccountCreateInfo);
        }
      }
    }, "a90a035fc7df759a45406bb8f927f33f", "068b0e00d3dec13fd7155d4563a23ea5");
    // Passes the configured file name and the open callback to the helper. With a null name the
    // helper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation used underneath is
    // chosen by whoever built the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose writes should notify observers. A table missing from this list would
   * change without invalidating queries that read it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "t_account_subject","t_account","t_account_creditCard","t_account_debt","t_account_fixed","t_account_float","t_account_bind","t_preference","t_account_create_info");
  }

  /**
   * Deletes every row from every table while keeping the schema, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign-key checking is only relied on from Lollipop onward. On older versions
    // enforcement is switched off for the whole operation instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Postpones constraint checks until commit, so the order of the DELETE statements cannot
        // trip a check midway. Cascade actions still run, so deleting subjects also removes their
        // accounts and those accounts' children.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Each table is still emptied explicitly, because rows not reached by a cascade remain:
      // accounts with a NULL accountSubject and all preferences. On the older path no cascades run
      // at all.
      _db.execSQL("DELETE FROM `t_account_subject`");
      _db.execSQL("DELETE FROM `t_account`");
      _db.execSQL("DELETE FROM `t_account_creditCard`");
      _db.execSQL("DELETE FROM `t_account_debt`");
      _db.execSQL("DELETE FROM `t_account_fixed`");
      _db.execSQL("DELETE FROM `t_account_float`");
      _db.execSQL("DELETE FROM `t_account_bind`");
      _db.execSQL("DELETE FROM `t_preference`");
      _db.execSQL("DELETE FROM `t_account_create_info`");
      // Only reached when every DELETE succeeded; if one throws, endTransaction in the finally
      // block rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in the finally block so it is never left open, whether it commits or
      // rolls back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on the older path, because this connection stays open and later
        // writes rely on the cascades.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one; in that case the space freed by the deletes is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountSubjectDao getAccountSubjectDao() {
    // Double-checked locking: the fast path reads the volatile field without locking. When two
    // threads both see null, the first to take the lock creates the DAO and the second finds it
    // set on the recheck, so both get the same instance.
    if (_accountSubjectDao != null) {
      return _accountSubjectDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock is what prevents a duplicate DAO when another
        // thread created it between the first check and acquiring the lock.
        if(_accountSubjectDao == null) {
          _accountSubjectDao = new AccountSubjectDao_Impl(this);
        }
        return _accountSubjectDao;
      }
    }
  }

  @Override
  public AccountDao getAccountDao() {
    // Same lazy pattern as getAccountSubjectDao, locking on this database instance, so every
    // getter here shares one lock.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          // Hands this database to the DAO, so the DAO's queries run on the connection opened by
          // createOpenHelper.
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public CreditCardDao getCreditCardDao() {
    // After the first successful call this branch always returns the cached object without
    // locking.
    if (_creditCardDao != null) {
      return _creditCardDao;
    } else {
      synchronized(this) {
        if(_creditCardDao == null) {
          _creditCardDao = new CreditCardDao_Impl(this);
        }
        return _creditCardDao;
      }
    }
  }

  @Override
  public DebtDao getDebtDao() {
    // Lazily creates and caches the DAO for t_account_debt with the same locking pattern.
    if (_debtDao != null) {
      return _debtDao;
    } else {
      synchronized(this) {
        if(_debtDao == null) {
          _debtDao = new DebtDao_Impl(this);
        }
        return _debtDao;
      }
    }
  }

  @Override
  public FixedProductDao getFixedProductDao() {
    // Lazily creates and caches the DAO for t_account_fixed.
    if (_fixedProductDao != null) {
      return _fixedProductDao;
    } else {
      synchronized(this) {
        if(_fixedProductDao == null) {
          _fixedProductDao = new FixedProductDao_Impl(this);
        }
        return _fixedProductDao;
      }
    }
  }

  @Override
  public FloatProductDao getFloatProductDao() {
    // Lazily creates and caches the DAO for t_account_float.
    if (_floatProductDao != null) {
      return _floatProductDao;
    } else {
      synchronized(this) {
        if(_floatProductDao == null) {
          _floatProductDao = new FloatProductDao_Impl(this);
        }
        return _floatProductDao;
      }
    }
  }

  @Override
  public AccountBindDao getAccountBindDao() {
    // Lazily creates and caches the DAO for t_account_bind.
    if (_accountBindDao != null) {
      return _accountBindDao;
    } else {
      synchronized(this) {
        if(_accountBindDao == null) {
          _accountBindDao = new AccountBindDao_Impl(this);
        }
        return _accountBindDao;
      }
    }
  }

  @Override
  public AccountCreateInfoDao getAccountCreateInfoDao() {
    // Lazily creates and caches the DAO for t_account_create_info; like the others it is built at
    // most once per database instance.
    if (_accountCreateInfoDao != null) {
      return _accountCreateInfoDao;
    } else {
      synchronized(this) {
        if(_accountCreateInfoDao == null) {
          _accountCreateInfoDao = new AccountCreateInfoDao_Impl(this);
        }
        return _accountCreateInfoDao;
      }
    }
  }
}
