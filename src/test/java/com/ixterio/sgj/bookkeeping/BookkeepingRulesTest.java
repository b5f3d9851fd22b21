/*
 * Checks the bookkeeping layer below the screens. That covers DAO queries for net totals, subject
 * grouping and product sums; the models that compute the liability ratio and net worth, cap the
 * number of accounts and delete accounts; and the database migration from an old schema. Every
 * test first signs in a fresh user, so its rows land in that user's own database, and it builds
 * its data with Bk helpers that insert through the app's DAOs. Models are built by hand from the
 * app's repository manager, a Gson and the account DAO, then read with blockingFirst or a test
 * observer so results are checked synchronously.
 */
package com.ixterio.sgj.bookkeeping;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.BookkeepingContext;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelSubjectAmount;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddCashAccountModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainPureProfitItemModel;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the steward jobs rest on: totals and profit sums, the liability ratio, subject grouping, the row cap. */
@RunWith(RobolectricTestRunner.class)
public class BookkeepingRulesTest {

    /**
     * The signed-in user's account DAO. It is fetched after sign-in because Bk.db returns the
     * current user's database.
     */
    private AccountDao accounts;

    @Before
    public void start() throws Exception {
        TestApp.delayedInit();
        Steward.signIn(TestApp.useServer(), "13900000001");
        accounts = Bk.db().getAccountDao();
    }

    /**
     * The repository manager from the app's component, which every model constructor here takes as
     * its first argument.
     */
    private IRepositoryManager repository() {
        return LibBaseUtils.getAppComponent(TestApp.app()).repositoryManager();
    }

    @Test
    public void netTotalCountsDebtsNegativeAndTodaysProfitLeavesOutDueProducts() {
        // Assets are 100 + 300 + 1000 = 1400 and the two 9xx accounts are debts of 50 + 200 = 250,
        // so the net total is 1400 − 250 = 1150.
        Bk.account("101", "钱包", 100);
        Bk.account("102", "工行卡", 300);
        Bk.account("401", "房子", 1000);
        Bk.account("909", "借款", 50);
        Bk.account("903", "信用卡", 200);
        assertEquals(1150d, accounts.getNetTotalAmount(), 0.001);
        // Subject 9 sums its 909 and 903 accounts: 50 + 200 = 250.
        assertEquals(250d, accounts.getTotalAmountBySubject("9"), 0.001);

        // This account is added after the net total check, so it plays no part in the 1150.
        Account financial = Bk.account("201", "银行理财", 3000);
        Bk.fixedProduct(financial.getId(), "在投", 2000, 1.234);
        FixedProduct due = Bk.fixedProduct(financial.getId(), "已到期", 1000, 9.0);
        // A due date one day (86,400,000 ms) in the past makes this product due.
        due.setDueDate(new Date(System.currentTimeMillis() - 86400000L));
        Bk.db().getFixedProductDao().update(due);
        // The profit query takes the current time in seconds, not milliseconds.
        long now = System.currentTimeMillis() / 1000;
        // Only the product still running counts, and its 1.234 must come back as 1.23 within
        // 0.0001, so the sum is rounded to two decimals. The due product's 9.0 is left out.
        assertEquals(1.23, Bk.db().getFixedProductDao().sumAccountTodayProfit(financial.getId(), now), 0.0001);
        // The amount sum still includes the due product: 2000 + 1000 = 3000.
        assertEquals(3000d, Bk.db().getFixedProductDao().sumAmountByAccountId(financial.getId()), 0.001);
    }

    @Test
    public void liabilityRatioIsDebtOverAssets() {
        BkMainPureProfitItemModel model = new BkMainPureProfitItemModel(repository(), new Gson(), TestApp.app(), accounts);
        // With no accounts at all, the ratio is 0.
        assertEquals(0d, model.loadLiabilityRatioTransition().blockingFirst().getRatio(), 0);

        // With a debt and nothing to set it against, the expected ratio is Double.MAX_VALUE rather
        // than a division by zero.
        Bk.account("909", "借款", 50);
        // debts but no assets
        assertEquals(Double.MAX_VALUE, model.loadLiabilityRatioTransition().blockingFirst().getRatio(), 0);

        Bk.account("101", "钱包", 100);
        Bk.account("102", "工行卡", 300);
        LiabilityRatioTransitionEntity ratio = model.loadLiabilityRatioTransition().blockingFirst();
        assertEquals(400d, ratio.getTotalAmount(), 0.001);
        assertEquals(50d, ratio.getTotalDebt(), 0.001);
        // 50 / 400 = 0.125, compared with no tolerance.
        assertEquals(0.125, ratio.getRatio(), 0);
        // Net worth is assets minus debt: 400 − 50 = 350.
        assertEquals(350d, model.loadPureProfit().blockingFirst(), 0.001);
    }

    @Test
    public void accountsGroupUnderTheirFirstLevelSubject() {
        List<String> top = new ArrayList<>();
        for (AccountSubject s : Bk.db().getAccountSubjectDao().getTopLevelSubjects()) top.add(s.getSubject());
        // The new user's database already holds the top-level subjects 1, 2, 3, 4 and 9, in this
        // order.
        assertEquals("[1, 2, 3, 4, 9]", top.toString());

        Bk.account("201", "银行理财", 10);
        Bk.account("208", "余额宝", 20);
        Bk.account("301", "股票", 30);
        Bk.account("101", "钱包", 40);
        List<String> financial = new ArrayList<>();
        // Parent 2 matches the 201 and 208 accounts but not the 301 or 101 ones.
        for (Account a : accounts.getAccountsByParentSubject("2")) financial.add(a.getName());
        assertEquals("[银行理财, 余额宝]", financial.toString());
        StringBuilder sums = new StringBuilder();
        for (FirstLevelSubjectAmount s : accounts.getFirstLevelSubjectAmounts()) sums.append(s.subject).append('=').append(s.totalAmount).append(' ');
        // Per first-level subject, 2 is 10 + 20 = 30. Subjects 4 and 9 have no accounts and get no
        // entry.
        assertEquals("1=40.0 2=30.0 3=30.0 ", sums.toString());
    }

    @Test
    public void addingStopsAtTheRowCap() {
        Account first = new Account();
        first.setSubject("101");
        first.setName("钱包");
        BkAddCashAccountModel model = new BkAddCashAccountModel(repository(), new Gson(), TestApp.app(), accounts);
        // The first save through the model succeeds and emits the saved account.
        assertEquals("钱包", model.saveAccount(first).blockingFirst().getName());

        // The 998 inserts share one transaction and take the table from 1 row to 999.
        Bk.db().beginTransaction();
        for (int i = 1; i < 999; i++) Bk.account("101", "账户" + i, i);
        Bk.db().setTransactionSuccessful();
        Bk.db().endTransaction();
        assertEquals(999, accounts.count());

        Account one = new Account();
        one.setSubject("101");
        one.setName("钱包");
        // At 999 rows the model's save fails with DateFullException and writes nothing, so the
        // count stays at 999.
        model.saveAccount(one).test().assertError(DateFullException.class);
        assertEquals(999, accounts.count());
    }

    @Test
    public void deletingFromAListRemovesTheAccountWithItsCardRow() {
        Account card = Bk.account("903", "信用卡", 200);
        // A credit card detail row tied to the account, so the test can check that deletion
        // removes it too.
        CreditCard details = new CreditCard();
        details.setAccountId(card.getId());
        details.setAmount(200d);
        Bk.db().getCreditCardDao().insert(details);

        // The deletion goes through the list model, and blockingFirst waits for it to finish
        // before the lookups.
        new BkAccountListModel(repository(), new Gson(), TestApp.app(), accounts).deleteAccount(card).blockingFirst();
        assertNull(accounts.getAccountById(card.getId()));
        assertNull(Bk.db().getCreditCardDao().getCreditCardByAccountId(card.getId()));
    }

    @Test
    public void aVersionOneDatabaseIsMigratedToVersionThree() {
        String token = "token-migrated";
        // The path the database file has for this token, so the old file sits where the app opens
        // it for a user with that token.
        File file = new BookkeepingContext(TestApp.app(), token).getDatabasePath("finance.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Builds the old schema table by table: subjects, accounts, and per-account detail tables
        // whose foreign keys cascade on delete.
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_account_subject` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentID` INTEGER NOT NULL, `name` TEXT, `subject` TEXT)");
        old.execSQL("CREATE UNIQUE INDEX `index_t_account_subject_subject` ON `t_account_subject` (`subject`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_account` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sID` INTEGER, `accountSubject` TEXT, `phoneNumber` TEXT, `name` TEXT, `amount` REAL, `balance` REAL, `currencyType` TEXT, `state` INTEGER, `agencyName` TEXT, `agencyAccount` TEXT, `agencyHotline` TEXT, `agencyLink` TEXT, `memo` TEXT, `createdTime` INTEGER, `modifiedTime` INTEGER, `accountType` INTEGER, FOREIGN KEY(`accountSubject`) REFERENCES `t_account_subject`(`subject`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE  INDEX `index_t_account_accountSubject` ON `t_account` (`accountSubject`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_account_creditCard` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `billAmount` REAL, `dueDate` INTEGER, `billDate` INTEGER, `monthlyBill` TEXT, `creditLimit` REAL, `cardScore` REAL, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE  INDEX `index_t_account_creditCard_accountID` ON `t_account_creditCard` (`accountID`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_account_debt` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `repayType` INTEGER, `periodicAmount` REAL, `loanAmount` REAL, `loanInterestRate` REAL, `dueDate` INTEGER, `loanDate` INTEGER, `duration` INTEGER, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE  INDEX `index_t_account_debt_accountID` ON `t_account_debt` (`accountID`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_account_fixed` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `productID` INTEGER, `name` TEXT, `amount` REAL, `repayType` INTEGER, `rate` REAL, `minRate` REAL, `maxRate` REAL, `duration` INTEGER, `shortDuration` INTEGER, `longDuration` INTEGER, `buyDate` INTEGER, `startInterestDate` INTEGER, `dueDate` INTEGER, `expectedProfit` REAL, `todayProfit` REAL, `memo` TEXT, `createdTime` INTEGER, `modifiedTime` INTEGER, `productType` INTEGER, `holdItemURL` TEXT, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE  INDEX `index_t_account_fixed_accountID` ON `t_account_fixed` (`accountID`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_account_float` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `productID` INTEGER, `name` TEXT, `code` TEXT, `value` REAL, `number` REAL, `duration` INTEGER, `buyDate` INTEGER, `updateTime` INTEGER, `costPrice` REAL, `closePrice` REAL, `todayChange` REAL, `profit` REAL, `profitRatio` REAL, `memo` TEXT, `createdTime` INTEGER, `modifiedTime` INTEGER, `productType` INTEGER, `holdItemURL` TEXT, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE  INDEX `index_t_account_float_accountID` ON `t_account_float` (`accountID`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_account_bind` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `username` TEXT, `password` TEXT, `isLogin` INTEGER NOT NULL, `link` TEXT, `homeURL` TEXT, `loginURL` TEXT, `holdingURL` TEXT, `transRecordURL` TEXT, `profitRecordURL` TEXT, `productListURL` TEXT, `bindMode` TEXT, FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE  INDEX `index_t_account_bind_accountID` ON `t_account_bind` (`accountID`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `t_preference` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT)");
        // Two old top-level subjects, 3 and 4, under their old names, plus 301 placed under
        // subject 3 through its parentID.
        old.execSQL("INSERT INTO t_account_subject (FID, parentID, name, subject) VALUES (3, 0, '投资', '3'), (4, 0, '固定资产', '4'), (30, 3, '股票', '301')");
        // One stock account, used to check that rows survive the migration.
        old.execSQL("INSERT INTO t_account (accountSubject, name, amount) VALUES ('301', '股票账户', 500)");
        // Marks the file as schema version 1, so the app must migrate it when it opens the file.
        old.setVersion(1);
        old.close();

        // a user whose token names the old file
        com.ixterio.sgj.mine.mvp.model.entities.User user = com.ixterio.sgj.mine.app.UserApp.getInstance().getUser(false);
        // With the token set as the user's sid, the database fetched next is the old file, as the
        // following assertions show.
        user.setSid(token);
        List<String> names = new ArrayList<>();
        for (AccountSubject s : BookkeepingApp.getInstance().getDatabase().getAccountSubjectDao().getTopLevelSubjects()) names.add(s.getName());
        // Only the two old top-level subjects come back, now under new names.
        assertEquals("[证券, 不动产]", names.toString());
        // The old account is still found under top-level subject 3.
        assertEquals("股票账户", BookkeepingApp.getInstance().getDatabase().getAccountDao().getAccountsByParentSubject("3").get(0).getName());
        assertTrue(BookkeepingApp.getInstance().getDatabase().getAccountCreateInfoDao() != null);
        // After migration the create-info DAO is available but has no row for account 1.
        assertNull(BookkeepingApp.getInstance().getDatabase().getAccountCreateInfoDao().getByAccountId(1));
    }
}
