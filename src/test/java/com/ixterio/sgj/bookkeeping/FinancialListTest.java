/*
 * Writes three accounts, two of them with a fixed product, opens the financial list by its route
 * and waits until it shows each financial account's balance and profit for today along with their
 * sums. The third account must not appear on the list.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialListActivity;
import com.ixterio.sgj.home.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The financial account list (/bookkeeping/financial/list) with its total and today's profit. */
@RunWith(RobolectricTestRunner.class)
public class FinancialListTest {

    @Test
    public void financialListShowsAccountsWithTotalAndTodaysProfit() throws Exception {
        Bk.launchToStewardTab("13800000003");
        Account bank = Bk.account("201", "银行理财", 2000);
        Bk.fixedProduct(bank.getId(), "定期一号", 2000, 1.25);
        Account net = Bk.account("208", "余额宝", 500);
        Bk.fixedProduct(net.getId(), "活期", 500, 0.5);
        // The account under subject "101" has no product, and the final assertion expects it to
        // stay off the list.
        Bk.account("101", "钱包", 100);

        ARouter.getInstance().build("/bookkeeping/financial/list").navigation();
        AppCompatActivity list = Drive.open(BkFinancialListActivity.class);
        View content = list.findViewById(R.id.fragment_container);
        // The totals are sums over the two listed accounts: 2,000 + 500 gives 2,500.00, and 1.25 +
        // 0.50 gives 1.75 for today.
        Bk.until(() -> Bk.texts(content).containsAll(Arrays.asList("银行理财", "2,000.00", "+1.25", "余额宝", "500.00", "+0.50", "2,500.00", "1.75")));
        org.junit.Assert.assertFalse(Bk.texts(content).contains("钱包"));
    }
}
