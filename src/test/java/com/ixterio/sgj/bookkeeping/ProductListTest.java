/*
 * Opens the product list of one financial account and deletes a product from it. The account
 * (subject 201, 1500) has two fixed products of 1000 and 500. After a BookkeepingEvent is posted,
 * the test expands the all-assets list and taps the account's row to open the list. Deleting the
 * 500 product must remove its database row and recompute the account to 1000.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The products of one financial account, opened from its row on the steward tab; deleting a product recomputes the account. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Test
    public void deletingAProductRemovesItAndRecomputesTheAccount() throws Exception {
        MainActivity main = Bk.launchToStewardTab("13800000004");
        Account account = Bk.account("201", "银行理财", 1500);
        Bk.fixedProduct(account.getId(), "定期一号", 1000, 1.0);
        FixedProduct second = Bk.fixedProduct(account.getId(), "定期二号", 500, 0.5);
        // Posted after both inserts, so the page that reacts to it sees the account and both
        // products.
        EventBus.getDefault().post(new BookkeepingEvent(8, "2"));
        View assets = Bk.allAssets(main);
        // Before expanding, only the group total, 1,500.00, is shown.
        Bk.until(() -> Bk.allRows(assets).contains("1,500.00"));
        assets.findViewById(R.id.expand_and_pick_up).performClick();
        Bk.until(() -> Bk.allRows(assets).contains("银行理财"));

        Bk.row(assets, "银行理财").performClick();
        AppCompatActivity products = Drive.open(BkFinancialProductListActivity.class);
        View content = products.findViewById(R.id.fragment_container);
        // The screen shows the account's total first and then each product with its amount,
        // formatted with grouping separators.
        Bk.until(() -> Bk.texts(content).containsAll(Arrays.asList("1,500.00", "定期一号", "1,000.00", "定期二号", "500.00")));

        Bk.row(content.findViewById(R.id.recycler_view), "定期二号").findViewById(R.id.action_delete).performClick();
        Bk.until(() -> !Bk.texts(content).contains("定期二号"));
        assertNull(Bk.db().getFixedProductDao().findById(second.getId()));
        // 1500 − 500 = 1000, so the account amount follows its remaining products rather than
        // keeping its seeded value.
        assertEquals(1000d, Bk.db().getAccountDao().getAccountById(account.getId()).getAmount(), 0.001);
    }
}
