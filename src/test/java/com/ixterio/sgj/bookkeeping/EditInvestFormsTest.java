/*
 * Tests the forms for financial and investment accounts, whose rows open a product list rather
 * than an edit form. Each test seeds an account with two products whose values sum to the account
 * amount, then edits one product. It checks that the account's amount is recomputed from all its
 * products. It then opens the account's own form from the list's menu and checks that a rename
 * keeps that total. The financial test also links the account to a bank card, stored in a separate
 * create-info row.
 */
package com.ixterio.sgj.bookkeeping;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateFinancialAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateFinancialProductActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateInvestmentAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateInvestmentProductActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Editing financial and investment accounts and their products, opened from the steward tab's list. */
// a tall screen, so the steward tab's list lays out every account row
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class EditInvestFormsTest {

    @After
    public void closeScreens() {
        Drive.close();
    }

    /** Taps the product with this name on a product list. */
    private static void tapProduct(Activity list, String name) throws Exception {
        // Waits until the named row is bound, then clicks its content container, which opens that
        // product's form.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Drive.until(() -> Forms.row(rows, name) != null);
        Forms.row(rows, name).findViewById(R.id.content_container).performClick();
    }

    /**
     * Inserts a 90-day fixed product at rate 0.04, with its profit computed from those values
     * before the insert, and keeps the generated id.
     */
    private static FixedProduct fixed(Account account, String name, double amount) {
        FixedProduct p = new FixedProduct();
        p.setAccountId(account.getId());
        p.setName(name);
        p.setAmount(amount);
        p.setRate(0.04);
        p.setDuration(90);
        p.updateProfit();
        p.setCreatedTime(new Date());
        p.setId(Bk.db().getFixedProductDao().insert(p));
        return p;
    }

    /**
     * Inserts a floating product and keeps its id. Its value is shares times close price, shown by
     * 2000 shares at 1.5 being saved as 3000.
     */
    private static FloatProduct floating(Account account, String name, double number, double cost, double price) {
        FloatProduct p = new FloatProduct();
        p.setAccountId(account.getId());
        p.setName(name);
        p.setNumber(number);
        p.setCostPrice(cost);
        p.setClosePrice(price);
        p.updateProfit();
        p.setCreatedTime(new Date());
        p.setId(Bk.db().getFloatProductDao().insert(p));
        return p;
    }

    /**
     * A fixed-income product's amount changes and its account's amount is recomputed; then the
     * account is renamed and linked to a bank card.
     */
    @Test
    public void financialProductEditRecomputesAccountAndAccountEditLinksCard() throws Exception {
        MainActivity main = Forms.launch("13800000501");
        Account card = Forms.account("102", "工商银行*2222", 800, "工商银行", "2222");
        // The account amount 5000 equals the two products seeded below, 3000 + 2000.
        Account account = Bk.account("201", "某银行*A1", 5000);
        FixedProduct first = fixed(account, "稳盈", 3000);
        FixedProduct second = fixed(account, "季季盈", 2000);
        Forms.reload();
        Forms.tapAccount(main, "某银行*A1");
        BkFinancialProductListActivity products = Forms.open(BkFinancialProductListActivity.class);
        tapProduct(products, "稳盈");
        BkUpdateFinancialProductActivity edit = Forms.open(BkUpdateFinancialProductActivity.class);
        Drive.until(() -> "稳盈".equals(Forms.text(edit, R.id.name)));
        Forms.type(edit, R.id.amount, "4000");
        // The rate is typed as a percent, so 5 is stored as 0.05.
        Forms.type(edit, R.id.profit, "5");
        Forms.ok(edit);
        Drive.until(edit::isFinishing);
        FixedProduct saved = Bk.db().getFixedProductDao().findById(first.getId());
        assertEquals(4000, saved.getAmount(), 0.001);
        assertEquals(0.05, saved.getRate(), 1e-9);
        assertEquals(2000, Bk.db().getFixedProductDao().findById(second.getId()).getAmount(), 0.001);
        // The account is recomputed from its products: 4000 + 2000 = 6000.
        assertEquals(6000, Bk.db().getAccountDao().getAccountById(account.getId()).getAmount(), 0.001);

        // The account form is opened from the product list's menu.
        shadowOf(products).clickMenuItem(R.id.bk_menu_edit_financial_account);
        BkUpdateFinancialAccountActivity accountEdit = Forms.open(BkUpdateFinancialAccountActivity.class);
        Drive.until(() -> "某银行*A1".equals(Forms.text(accountEdit, R.id.account_name)));
        Forms.type(accountEdit, R.id.account_name, "我的理财");
        accountEdit.findViewById(R.id.lly_bank).performClick();
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // The bank picker lists one entry, the single bank-card account seeded above, and that
        // entry is chosen.
        Drive.until(() -> banks.getAdapter().getCount() == 1);
        banks.performItemClick(null, 0, 0);
        Forms.ok(accountEdit);
        Drive.until(accountEdit::isFinishing);
        // The create-info row can appear after the form finishes, so it is polled before being
        // read.
        Drive.until(() -> Bk.db().getAccountCreateInfoDao().getByAccountId(account.getId()) != null);
        Account renamed = Bk.db().getAccountDao().getAccountById(account.getId());
        assertEquals("我的理财", renamed.getName());
        // The rename leaves the recomputed 6000 in place.
        assertEquals(6000, renamed.getAmount(), 0.001);
        assertEquals(card.getId(), Bk.db().getAccountCreateInfoDao().getByAccountId(account.getId()).getBankAccountID());
    }

    /**
     * A floating product's share count changes and its account's value is recomputed; then the
     * account is renamed.
     */
    @Test
    public void investmentProductEditRecomputesAccountAndAccountIsRenamed() throws Exception {
        MainActivity main = Forms.launch("13800000502");
        // 8500 is the value of the products seeded below: 1000 × 1.5 + 200 × 35 = 1500 + 7000.
        Account account = Bk.account("301", "华泰证券*77", 8500);
        FloatProduct fund = floating(account, "白酒基金", 1000, 1.2, 1.5);
        floating(account, "银行股", 200, 30, 35);
        Forms.reload();
        Forms.tapAccount(main, "华泰证券*77");
        BkInvestmentProductListActivity products = Forms.open(BkInvestmentProductListActivity.class);
        tapProduct(products, "白酒基金");
        BkUpdateInvestmentProductActivity edit = Forms.open(BkUpdateInvestmentProductActivity.class);
        Drive.until(() -> "白酒基金".equals(Forms.text(edit, R.id.name)));
        Forms.type(edit, R.id.number, "2000");
        Forms.ok(edit);
        Drive.until(edit::isFinishing);
        FloatProduct saved = Bk.db().getFloatProductDao().findById(fund.getId());
        assertEquals(2000, saved.getNumber(), 0.001);
        // 2000 shares at close price 1.5 give 3000, so the account becomes 3000 + 7000 = 10000.
        assertEquals(3000, saved.getValue(), 0.001);
        assertEquals(10000, Bk.db().getAccountDao().getAccountById(account.getId()).getAmount(), 0.001);

        shadowOf(products).clickMenuItem(R.id.bk_menu_edit_financial_account);
        BkUpdateInvestmentAccountActivity accountEdit = Forms.open(BkUpdateInvestmentAccountActivity.class);
        Drive.until(() -> "华泰证券*77".equals(Forms.text(accountEdit, R.id.account_name)));
        Forms.type(accountEdit, R.id.account_name, "股票账户");
        Forms.ok(accountEdit);
        Drive.until(accountEdit::isFinishing);
        Account renamed = Bk.db().getAccountDao().getAccountById(account.getId());
        assertEquals("股票账户", renamed.getName());
        assertEquals(10000, renamed.getAmount(), 0.001);
    }
}
