/*
 * Exercises the edit forms for cash, bank-card and fixed-asset accounts. Each test seeds accounts
 * straight into the database, reloads the steward tab and taps an account's row to open its edit
 * screen. It changes fields through the Forms helpers, then reads the saved rows back through the
 * account DAO. Each form is waited on until it shows the stored values before anything is typed.
 * Each test also checks that the other seeded account was left alone.
 */
package com.ixterio.sgj.bookkeeping;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateAssetsAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCashAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDepositAccountActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Editing and deleting cash, bank-card and fixed-asset accounts, opened from the steward tab's list. */
// a tall screen, so the steward tab's list lays out every account row
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class EditAccountFormsTest {

    @After
    public void closeScreens() {
        // Closes the screens a test left open, so they do not carry over to the next test.
        Drive.close();
    }

    /** A cash account is changed and saved; another is deleted after the confirm dialog. */
    @Test
    public void cashAccountIsEditedAndAnotherDeletedAfterConfirm() throws Exception {
        MainActivity main = Forms.launch("13800000301");
        Account wallet = Bk.account("101", "钱包", 100);
        Account change = Bk.account("101", "零钱", 20);
        // The accounts were written straight to the database, so the tab reloads before their rows
        // can be tapped.
        Forms.reload();
        Forms.tapAccount(main, "钱包");
        BkUpdateCashAccountActivity edit = Forms.open(BkUpdateCashAccountActivity.class);
        // Once the stored name appears, the form has loaded and its fields can be typed over.
        Drive.until(() -> "钱包".equals(Forms.text(edit, R.id.account_name)));
        Forms.type(edit, R.id.account_name, "家用现金");
        Forms.type(edit, R.id.cash_amount, "150");
        Forms.type(edit, R.id.account_memo, "抽屉里");
        Forms.ok(edit);
        Drive.until(edit::isFinishing);
        Account saved = Bk.db().getAccountDao().getAccountById(wallet.getId());
        assertEquals("家用现金", saved.getName());
        // Amounts are doubles, so they are compared with a small tolerance.
        assertEquals(150, saved.getAmount(), 0.001);
        assertEquals("抽屉里", saved.getMemo());
        // the save's event (bit 7) reloads the steward tab
        Forms.untilListed(main, "家用现金", "钱包");

        Forms.tapAccount(main, "零钱");
        BkUpdateCashAccountActivity other = Forms.open(BkUpdateCashAccountActivity.class);
        Drive.until(() -> "零钱".equals(Forms.text(other, R.id.account_name)));
        Forms.delete(other);
        Drive.until(other::isFinishing);
        assertNull(Bk.db().getAccountDao().getAccountById(change.getId()));
        // the delete's event (bit 16) reloads the steward tab
        Forms.untilListed(main, "家用现金", "零钱");
        // Of the two cash accounts under subject 101, only the edited one remains.
        assertEquals(1, Bk.db().getAccountDao().getAccountsBySubject("101").size());
    }

    /** An empty name is refused with a toast: nothing is written and the form stays open. */
    @Test
    public void emptyAccountNameIsRefused() throws Exception {
        MainActivity main = Forms.launch("13800000302");
        Account wallet = Bk.account("101", "钱包", 100);
        Bk.account("101", "零钱", 20);
        Forms.reload();
        Forms.tapAccount(main, "钱包");
        BkUpdateCashAccountActivity edit = Forms.open(BkUpdateCashAccountActivity.class);
        Drive.until(() -> "钱包".equals(Forms.text(edit, R.id.account_name)));
        // A name of only spaces counts as empty and is refused like a blank one.
        Forms.type(edit, R.id.account_name, "  ");
        Forms.type(edit, R.id.cash_amount, "999");
        Forms.ok(edit);
        // Running the main looper lets the refusal's toast appear before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入账户名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Neither the new name nor the typed 999 was written, so the row keeps its seeded 钱包 and
        // 100.
        Account kept = Bk.db().getAccountDao().getAccountById(wallet.getId());
        assertEquals("钱包", kept.getName());
        assertEquals(100, kept.getAmount(), 0.001);
    }

    /** A bank card gets another bank from the organization list and another card number. */
    @Test
    public void depositAccountTakesNewBankAndNumber() throws Exception {
        MainActivity main = Forms.launch("13800000303");
        // Forms.account also stores a bank name and card number, which the deposit form shows and
        // edits.
        Account card = Forms.account("102", "工商银行*1234", 800, "工商银行", "1234");
        Account other = Forms.account("102", "招商银行*5678", 300, "招商银行", "5678");
        Forms.reload();
        Forms.tapAccount(main, "工商银行*1234");
        BkUpdateDepositAccountActivity edit = Forms.open(BkUpdateDepositAccountActivity.class);
        Drive.until(() -> "工商银行".equals(Forms.text(edit, R.id.tv_organization)));
        // The new bank is chosen from the organization list, not typed.
        Forms.organization(edit, "建设银行");
        Forms.type(edit, R.id.agency_account, "4321");
        Forms.type(edit, R.id.account_amount, "850");
        Forms.ok(edit);
        Drive.until(edit::isFinishing);
        Account saved = Bk.db().getAccountDao().getAccountById(card.getId());
        assertEquals("建设银行", saved.getAgencyName());
        assertEquals("4321", saved.getAgencyAccount());
        assertEquals(850, saved.getAmount(), 0.001);
        // The other card keeps its bank, so the save touched only the edited row.
        assertEquals("招商银行", Bk.db().getAccountDao().getAccountById(other.getId()).getAgencyName());
    }

    /** A house's valuation is changed; the car is deleted after the confirm dialog. */
    @Test
    public void fixedAssetIsEditedAndAnotherDeleted() throws Exception {
        MainActivity main = Forms.launch("13800000304");
        Account house = Bk.account("401", "房产", 1000000);
        Account car = Bk.account("402", "车辆", 80000);
        Forms.reload();
        Forms.tapAccount(main, "房产");
        BkUpdateAssetsAccountActivity edit = Forms.open(BkUpdateAssetsAccountActivity.class);
        Drive.until(() -> "房产".equals(Forms.text(edit, R.id.account_name)));
        Forms.type(edit, R.id.account_amount, "1200000");
        Forms.ok(edit);
        Drive.until(edit::isFinishing);
        assertEquals(1200000, Bk.db().getAccountDao().getAccountById(house.getId()).getAmount(), 0.001);

        Forms.tapAccount(main, "车辆");
        BkUpdateAssetsAccountActivity carEdit = Forms.open(BkUpdateAssetsAccountActivity.class);
        Drive.until(() -> "车辆".equals(Forms.text(carEdit, R.id.account_name)));
        Forms.delete(carEdit);
        Drive.until(carEdit::isFinishing);
        assertNull(Bk.db().getAccountDao().getAccountById(car.getId()));
        // The house, the only account under 401, survives the car's delete.
        List<Account> left = Bk.db().getAccountDao().getAccountsBySubject("401");
        assertEquals(1, left.size());
    }
}
