/*
 * Each test signs in with its own phone number through Forms.launch and opens an account kind from
 * the steward tab's "+". It fills the add form with the Forms helpers and presses ok. It then
 * reads the rows the form wrote through Bk's DAOs, by subject code. closeScreens runs after every
 * test, so screens a test leaves open do not carry into the next one.
 */
package com.ixterio.sgj.bookkeeping;

import android.widget.NumberPicker;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddAssetsAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddCashAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDebtAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding cash, bank-card, credit-card, loan and fixed-asset accounts from the steward tab's "+". */
@RunWith(RobolectricTestRunner.class)
public class AddAccountFormsTest {

    @After
    public void closeScreens() {
        Drive.close();
    }

    /** A cash account; a second one with the same default name gets the next free name. */
    @Test
    public void cashAccountsAddedTwiceGetUniqueNames() throws Exception {
        MainActivity main = Forms.launch("13800000101");
        // Two runs of the same kind. The first amount, 120.5, is saved as 现金; the second, 30,
        // becomes 现金2 because the default name is already taken.
        for (String amount : new String[]{"120.5", "30"}) {
            BkSecondLevelSubjectListActivity kinds = Forms.addKind(main, "现金");
            BkAddCashAccountActivity add = Forms.open(BkAddCashAccountActivity.class);
            Forms.keyIn(add, R.id.cash_amount, amount);
            Forms.ok(add);
            Drive.until(add::isFinishing);
            // the added-account event (bit 8) closes the kinds list too
            assertTrue(kinds.isFinishing());
        }
        // Subject 101 is where the cash form writes. The index checks expect the row added first
        // to come back first.
        List<Account> rows = Bk.db().getAccountDao().getAccountsBySubject("101");
        assertEquals(2, rows.size());
        assertEquals("现金", rows.get(0).getName());
        assertEquals(120.5, rows.get(0).getAmount(), 0.001);
        assertEquals("现金2", rows.get(1).getName());
        assertEquals(30, rows.get(1).getAmount(), 0.001);
    }

    /** At 999 account rows the form refuses another account with a toast and writes nothing. */
    @Test
    public void cashAccountIsRefusedAtTheRowCap() throws Exception {
        MainActivity main = Forms.launch("13800000106");
        // One transaction writes the 999 rows under subject 409, not the cash subject, so the cap
        // counts all accounts. After the refusal the DAO total is still 999 and subject 101 is
        // still empty.
        Bk.db().runInTransaction(() -> {
            for (int i = 0; i < 999; i++) Bk.account("409", "资产" + i, 1);
        });
        Forms.addKind(main, "现金");
        BkAddCashAccountActivity add = Forms.open(BkAddCashAccountActivity.class);
        Forms.type(add, R.id.cash_amount, "10");
        Forms.ok(add);
        // Waits for the refusal toast text rather than for the form to close, because a refused
        // form stays open.
        Drive.until(() -> "添加账户已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(999, Bk.db().getAccountDao().count());
        assertEquals(0, Bk.db().getAccountDao().getAccountsBySubject("101").size());
    }

    /** A bank card whose bank comes from the organization list; the same bank and number again is refused. */
    @Test
    public void depositAccountTakesBankFromOrganizationListAndRefusesTheSameCardTwice() throws Exception {
        MainActivity main = Forms.launch("13800000102");
        Forms.addKind(main, "银行卡");
        BkAddDepositAccountActivity add = Forms.open(BkAddDepositAccountActivity.class);
        Forms.type(add, R.id.deposit_balance, "2000");
        Forms.type(add, R.id.agency_account, "6222001234");
        // The bank chosen from the organization list is saved as the account's agency name.
        Forms.organization(add, "工商银行");
        Forms.ok(add);
        Drive.until(add::isFinishing);

        Forms.addKind(main, "银行卡");
        BkAddDepositAccountActivity again = Forms.open(BkAddDepositAccountActivity.class);
        Forms.type(again, R.id.deposit_balance, "50");
        Forms.type(again, R.id.agency_account, "6222001234");
        Forms.organization(again, "工商银行");
        Drive.until(() -> true);
        // Same bank 工商银行 and same number 6222001234 as the saved card, so the form shows 账户已存在 and
        // stays open. On that same form the number 6222005678 is then accepted.
        Forms.ok(again);
        assertEquals("账户已存在", ShadowToast.getTextOfLatestToast());
        Forms.type(again, R.id.agency_account, "6222005678");
        Forms.ok(again);
        Drive.until(again::isFinishing);

        List<Account> rows = Bk.db().getAccountDao().getAccountsBySubject("102");
        assertEquals(2, rows.size());
        assertEquals("工商银行", rows.get(0).getAgencyName());
        assertEquals("6222001234", rows.get(0).getAgencyAccount());
        assertEquals(2000, rows.get(0).getAmount(), 0.001);
        assertEquals("6222005678", rows.get(1).getAgencyAccount());
        // The first card's name starts with its bank. The second card, from the same bank, must
        // still get a different name.
        assertTrue(rows.get(0).getName(), rows.get(0).getName().startsWith("工商银行"));
        assertTrue(!rows.get(0).getName().equals(rows.get(1).getName()));
    }

    /** A credit card with issuer, number, amount and a bill day from the 1–31 picker. */
    @Test
    public void creditCardKeepsAccountAndCardRowWithBillDay() throws Exception {
        MainActivity main = Forms.launch("13800000103");
        // This existing 903 account, amount 10, comes first, so the card the form adds is read as
        // rows.get(1).
        Bk.account("903", "信用卡", 10);
        Forms.addKind(main, "信用卡");
        BkAddCreditCardAccountActivity add = Forms.open(BkAddCreditCardAccountActivity.class);
        Forms.type(add, R.id.credit_card_amount, "880");
        Forms.type(add, R.id.credit_card_number, "4392");
        Forms.organization(add, "光大银行");
        NumberPicker days = Forms.pick(add, R.id.credit_card_bill_date, "31");
        // the bill day is chosen from 1 to 31 only
        assertEquals("1", days.getDisplayedValues()[0]);
        assertEquals(31, days.getDisplayedValues().length);
        assertEquals("31", Forms.text(add, R.id.credit_card_bill_date));
        Forms.ok(add);
        Drive.until(add::isFinishing);

        List<Account> rows = Bk.db().getAccountDao().getAccountsBySubject("903");
        assertEquals(2, rows.size());
        Account card = rows.get(1);
        assertEquals("光大银行", card.getAgencyName());
        assertEquals("4392", card.getAgencyAccount());
        assertEquals(880, card.getAmount(), 0.001);
        // The name joins issuer and number with an asterisk: 光大银行 and 4392 give 光大银行*4392. The
        // credit card row, found by the account id, keeps the bill day 31 as its due date and the
        // same amount, 880.
        assertEquals("光大银行*4392", card.getName());
        CreditCard bill = Bk.db().getCreditCardDao().getCreditCardByAccountId(card.getId());
        assertEquals(Integer.valueOf(31), bill.getDueDate());
        assertEquals(880, bill.getAmount(), 0.001);
    }

    /** A loan with its type from the picker, balance, monthly amount, due day and lender. */
    @Test
    public void debtKeepsAccountAndDebtRow() throws Exception {
        MainActivity main = Forms.launch("13800000104");
        // 房贷 is seeded under 901. Picking 车贷 in the form puts the new loan under 902, and 901
        // keeps only its one row.
        Bk.account("901", "房贷", 100000);
        Forms.addKind(main, "贷款");
        BkAddDebtAccountActivity add = Forms.open(BkAddDebtAccountActivity.class);
        Forms.pick(add, R.id.deposit_subject_layout, "车贷");
        // Waits until the picked type is shown before the other fields are typed.
        Drive.until(() -> "车贷".equals(Forms.text(add, R.id.deposit_subject)));
        Forms.type(add, R.id.deposit_balance, "60000");
        Forms.type(add, R.id.current_amount, "2500");
        Forms.pick(add, R.id.bill_date_layout, "15");
        Forms.organization(add, "建设银行");
        Forms.ok(add);
        Drive.until(add::isFinishing);

        List<Account> rows = Bk.db().getAccountDao().getAccountsBySubject("902");
        assertEquals(1, rows.size());
        assertEquals(1, Bk.db().getAccountDao().getAccountsBySubject("901").size());
        Account loan = rows.get(0);
        // the name is built from the lender and the card number
        assertEquals("建设银行", loan.getName());
        assertEquals(60000, loan.getAmount(), 0.001);
        assertEquals("建设银行", loan.getAgencyName());
        // The debt row is found by the loan's account id and holds the monthly 2500 and the due
        // day 15.
        Debt debt = Bk.db().getDebtDao().findByAccountId(loan.getId());
        assertEquals(2500, debt.getPeriodicAmount(), 0.001);
        assertEquals(Integer.valueOf(15), debt.getDueDate());
    }

    /** A house and a car, the type from the picker. */
    @Test
    public void fixedAssetsKeepValuationAndType() throws Exception {
        MainActivity main = Forms.launch("13800000105");
        // The first asset keeps the form's default type and is saved under 401. The second picks
        // 车辆, is saved under 402, and takes the type as its name.
        Forms.addKind(main, "不动产");
        BkAddAssetsAccountActivity house = Forms.open(BkAddAssetsAccountActivity.class);
        Forms.type(house, R.id.assets_valuation, "1500000");
        Forms.ok(house);
        Drive.until(house::isFinishing);

        Forms.addKind(main, "不动产");
        BkAddAssetsAccountActivity car = Forms.open(BkAddAssetsAccountActivity.class);
        Forms.pick(car, R.id.assets_type_layout, "车辆");
        Forms.type(car, R.id.assets_valuation, "90000");
        Forms.ok(car);
        Drive.until(car::isFinishing);

        List<Account> houses = Bk.db().getAccountDao().getAccountsBySubject("401");
        List<Account> cars = Bk.db().getAccountDao().getAccountsBySubject("402");
        assertEquals(1, houses.size());
        assertEquals(1500000, houses.get(0).getAmount(), 0.001);
        assertEquals(1, cars.size());
        assertEquals(90000, cars.get(0).getAmount(), 0.001);
        assertEquals("车辆", cars.get(0).getName());
    }
}
