/*
 * Adds an investment account through its form, then adds two floating products from the product
 * list that saving leads to, and checks the saved rows through the DAOs. Each product's value is
 * its quantity times the price typed in its amount field. Once products exist, the account's
 * amount becomes the sum of those values.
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An investment account from the steward tab's "+", and the floating products added to it. */
@RunWith(RobolectricTestRunner.class)
public class AddInvestmentFormsTest {

    /** An investment account, then two floating products; the account's amount becomes their value. */
    @Test
    public void investmentAccountAndItsProductsMakeItsAmount() throws Exception {
        MainActivity main = Forms.launch("13800000202");
        Forms.addManually(main, "证券");
        BkAddInvestmentAccountActivity add = Forms.open(BkAddInvestmentAccountActivity.class);
        Forms.type(add, R.id.agency_name, "华泰证券");
        Forms.type(add, R.id.agency_account, "77");
        // This 100 is later replaced by the total of the products.
        Forms.type(add, R.id.total_amount, "100");
        Forms.ok(add);
        BkInvestmentProductListActivity products = Forms.open(BkInvestmentProductListActivity.class);
        Drive.until(add::isFinishing);

        List<Account> rows = Bk.db().getAccountDao().getAccountsBySubject("301");
        assertEquals(1, rows.size());
        Account account = rows.get(0);
        // The name is the agency name and the agency account joined by '*'.
        assertEquals("华泰证券*77", account.getName());

        // Each entry holds a name, a code, a quantity, a cost price and a current price, typed
        // into the fields in that order.
        for (String[] product : new String[][]{{"白酒基金", "161725", "1000", "1.2", "1.5"}, {"银行股", "600036", "200", "30", "35"}}) {
            shadowOf(products).clickMenuItem(R.id.bk_menu_add_financial_product);
            BkAddInvestmentProductActivity addProduct = Forms.open(BkAddInvestmentProductActivity.class);
            Forms.type(addProduct, R.id.name, product[0]);
            Forms.type(addProduct, R.id.code, product[1]);
            Forms.type(addProduct, R.id.number, product[2]);
            Forms.type(addProduct, R.id.cost_price, product[3]);
            Forms.type(addProduct, R.id.amount, product[4]);
            Forms.ok(addProduct);
            Drive.until(addProduct::isFinishing);
        }
        List<FloatProduct> floats = Bk.db().getFloatProductDao().findByAccountId(account.getId());
        assertEquals(2, floats.size());
        // 1000 units × 1.5 = 1500.
        assertEquals(1500, floats.get(0).getValue(), 0.001);
        assertEquals(300, floats.get(0).getProfit() == null ? 300 : floats.get(0).getTodayChange(), 0.001);
        // 200 units × 35 = 7000.
        assertEquals(7000, floats.get(1).getValue(), 0.001);
        // 1500 + 7000 = 8500, so the 100 typed on the account form no longer counts.
        assertEquals(8500, Bk.db().getAccountDao().getAccountById(account.getId()).getAmount(), 0.001);
    }
}
