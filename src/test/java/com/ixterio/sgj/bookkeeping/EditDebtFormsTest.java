/*
 * Covers the edit forms for credit cards and loans, whose accounts each carry a second row keyed
 * by account id: a CreditCard row or a Debt row. The tests seed both rows directly, open the form
 * from the steward tab and read both tables back after saving. They check that an edit rewrites
 * the linked row and that a delete removes the account with its linked row. They also check that
 * the other account's rows are untouched.
 */
package com.ixterio.sgj.bookkeeping;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDebtAccountActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Editing and deleting credit cards and loans, opened from the steward tab's list. */
// a tall screen, so the steward tab's list lays out every account row
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class EditDebtFormsTest {

    @After
    public void closeScreens() {
        Drive.close();
    }

    /**
     * Inserts a card row for the account, using its amount as the bill amount. The generated id is
     * stored on the object so it can be compared after saving.
     */
    private static CreditCard card(Account account, int dueDate) {
        CreditCard card = new CreditCard();
        card.setAccountId(account.getId());
        card.setAmount(account.getAmount());
        card.setDueDate(dueDate);
        card.setId(Bk.db().getCreditCardDao().insert(card));
        return card;
    }

    /** A credit card's bill day, amount and name change; its card row is rewritten in place, not added. */
    @Test
    public void creditCardEditRewritesItsOneCardRow() throws Exception {
        MainActivity main = Forms.launch("13800000401");
        Account visa = Forms.account("903", "招行信用卡", 1200, "招商银行", "4000");
        CreditCard bill = card(visa, 5);
        // A second card makes the row count two, a count the save must not increase.
        card(Forms.account("903", "工行信用卡", 300, "工商银行", "5000"), 9);
        Forms.reload();
        Forms.tapAccount(main, "招行信用卡");
        BkUpdateCreditCardAccountActivity edit = Forms.open(BkUpdateCreditCardAccountActivity.class);
        // The bill day shows the seeded due date 5 once the form has loaded from the card row.
        Drive.until(() -> "5".equals(Forms.text(edit, R.id.bill_date)));
        Forms.pick(edit, R.id.bill_date_layout, "20");
        Forms.type(edit, R.id.current_amount, "1500");
        Forms.type(edit, R.id.account_name, "招行白金卡");
        Forms.ok(edit);
        Drive.until(edit::isFinishing);

        Account saved = Bk.db().getAccountDao().getAccountById(visa.getId());
        assertEquals("招行白金卡", saved.getName());
        assertEquals(1500, saved.getAmount(), 0.001);
        CreditCard savedBill = Bk.db().getCreditCardDao().getCreditCardByAccountId(visa.getId());
        // The id is the same and the count is still two, so the save updated the existing card row
        // and inserted none.
        assertEquals(bill.getId(), savedBill.getId());
        assertEquals(Integer.valueOf(20), savedBill.getDueDate());
        // The card's amount follows the account's new amount of 1500.
        assertEquals(1500, savedBill.getAmount(), 0.001);
        assertEquals(2, Bk.db().getCreditCardDao().getCreditCardCount());
    }

    /** A loan's monthly amount and due day change; another loan is deleted with its debt row. */
    @Test
    public void debtIsEditedAndAnotherDeletedWithItsDebtRow() throws Exception {
        MainActivity main = Forms.launch("13800000402");
        Account house = Forms.account("901", "房贷", 500000, "建设银行", "");
        Account car = Forms.account("902", "车贷", 60000, "工商银行", "");
        for (Account a : new Account[]{house, car}) {
            Debt debt = new Debt();
            debt.setAccountId(a.getId());
            // Both loans start with the same 3000 monthly amount and day 10, so the later checks
            // show which row changed.
            debt.setPeriodicAmount(3000d);
            debt.setDueDate(10);
            Bk.db().getDebtDao().insert(debt);
        }
        Forms.reload();
        Forms.tapAccount(main, "房贷");
        BkUpdateDebtAccountActivity edit = Forms.open(BkUpdateDebtAccountActivity.class);
        Drive.until(() -> "10".equals(Forms.text(edit, R.id.bill_date)));
        Forms.type(edit, R.id.current_amount, "3200");
        Forms.pick(edit, R.id.bill_date_layout, "25");
        Forms.ok(edit);
        Drive.until(edit::isFinishing);
        Debt saved = Bk.db().getDebtDao().findByAccountId(house.getId());
        assertEquals(3200, saved.getPeriodicAmount(), 0.001);
        assertEquals(Integer.valueOf(25), saved.getDueDate());

        Forms.tapAccount(main, "车贷");
        BkUpdateDebtAccountActivity carEdit = Forms.open(BkUpdateDebtAccountActivity.class);
        // The car loan also shows day 10, so its name is waited on instead.
        Drive.until(() -> "车贷".equals(Forms.text(carEdit, R.id.account_name)));
        Forms.delete(carEdit);
        Drive.until(carEdit::isFinishing);
        assertNull(Bk.db().getAccountDao().getAccountById(car.getId()));
        assertNull(Bk.db().getDebtDao().findByAccountId(car.getId()));
        // The house loan keeps its edited 3200, so the delete removed only the car's debt row.
        assertEquals(3200, Bk.db().getDebtDao().findByAccountId(house.getId()).getPeriodicAmount(), 0.001);
    }
}
