/*
 * Drives the add-financial-account form as a user would, from the steward tab's manual add,
 * through the bank-card picker dialog, to the product list, and then fills the add-product form
 * twice from that list's menu. Between screens it reads the saved rows back through the
 * bookkeeping DAOs, so each assertion checks what the forms stored and not what they show. The
 * last check returns to the main screen's list. Each step waits with Drive.until for the screen or
 * row it depends on, because saves and list loads finish on later looper turns.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddFinancialAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddFinancialProductActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddInvestmentAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddInvestmentProductActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A financial account from the steward tab's "+", and the fixed-income products added to it. */
// a tall screen, so the steward tab's list lays out every account row
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class AddFinancialFormsTest {

    /**
     * A financial account linked to one of the user's bank cards, then two fixed-income products
     * on it (without a rate); the account's amount becomes the products' sum.
     */
    @Test
    public void financialAccountLinksBankCardAndItsProductsMakeItsAmount() throws Exception {
        MainActivity main = Forms.launch("13800000201");
        // Two bank-card accounts under subject 102 exist before the form opens, so the picker
        // should list exactly two rows. Only the second is kept, so its id can be compared with
        // the saved link.
        Bk.account("102", "招商银行*1111", 500);
        Account card = Bk.account("102", "工商银行*2222", 800);
        Forms.addManually(main, "理财");
        BkAddFinancialAccountActivity add = Forms.open(BkAddFinancialAccountActivity.class);
        Forms.type(add, R.id.agency_name, "某某银行");
        Forms.type(add, R.id.agency_account, "A88");
        Forms.type(add, R.id.total_amount, "1000");
        add.findViewById(R.id.lly_bank).performClick();
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        Drive.until(() -> banks.getAdapter().getCount() == 2);
        // Position 1 is the second card, 工商银行*2222, which the next wait expects to see in the
        // form's bank field.
        banks.performItemClick(null, 1, 1);
        Drive.until(() -> "工商银行*2222".equals(Forms.text(add, R.id.tv_bank_name)));
        Forms.ok(add);
        BkFinancialProductListActivity products = Forms.open(BkFinancialProductListActivity.class);
        // Saving the account leads on to its product list and closes the add form, so the test
        // waits for that form to finish.
        Drive.until(add::isFinishing);

        List<Account> rows = Bk.db().getAccountDao().getAccountsBySubject("201");
        assertEquals(1, rows.size());
        Account account = rows.get(0);
        // The saved name joins the agency name and the agency account with '*'. The typed total of
        // 1000 stays until products are added.
        assertEquals("某某银行*A88", account.getName());
        assertEquals(1000, account.getAmount(), 0.001);
        AccountCreateInfo link = Bk.db().getAccountCreateInfoDao().getByAccountId(account.getId());
        // The link row ties the new account to the picked card's id, not to the first card's id.
        assertEquals(card.getId(), link.getBankAccountID());

        // Each entry is a name, an amount and a rate. The empty rate leaves the product's rate
        // null, and both entries use the same name to show how a duplicate is stored.
        for (String[] product : new String[][]{{"稳盈", "3000", ""}, {"稳盈", "2000", ""}}) {
            shadowOf(products).clickMenuItem(R.id.bk_menu_add_financial_product);
            BkAddFinancialProductActivity addProduct = Forms.open(BkAddFinancialProductActivity.class);
            Forms.type(addProduct, R.id.name, product[0]);
            Forms.type(addProduct, R.id.amount, product[1]);
            Forms.type(addProduct, R.id.profit, product[2]);
            Forms.type(addProduct, R.id.duration, "90");
            Forms.ok(addProduct);
            Drive.until(addProduct::isFinishing);
        }
        List<FixedProduct> fixed = Bk.db().getFixedProductDao().findByAccountId(account.getId());
        assertEquals(2, fixed.size());
        assertEquals("稳盈", fixed.get(0).getName());
        // The second product with the same name is saved with a 2 appended, as 稳盈2.
        assertEquals("稳盈2", fixed.get(1).getName());
        assertNull(fixed.get(0).getRate());
        assertEquals(Integer.valueOf(90), fixed.get(0).getDuration());
        // The account amount is now 3000 + 2000 = 5000, which replaces the 1000 typed on the
        // account form.
        assertEquals(5000, Bk.db().getAccountDao().getAccountById(account.getId()).getAmount(), 0.001);
        // the product saves' events reload the steward tab, which lists the account (its products have no rate)
        Drive.until(() -> Bk.texts(Forms.row(Forms.untilListed(main, "某某银行*A88", null), "某某银行*A88")).contains("5,000.00"));
    }
}
