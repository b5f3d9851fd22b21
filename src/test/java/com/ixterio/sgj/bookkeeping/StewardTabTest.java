/*
 * Checks the all-assets page of the steward tab. Cash 100, bank 300, debt 50 and a financial
 * account of 1000 with a matching product are seeded straight into the database. A
 * BookkeepingEvent makes the page show group totals and the net assets. Group rows stay collapsed
 * until the expand control is tapped. Swiping the pager to its second page shows the investment
 * list with the financial account and the securities entry row.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragmentV1Fragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The steward tab (tab 1 of the main screen) with the all-assets page. */
@RunWith(RobolectricTestRunner.class)
public class StewardTabTest {

    @Test
    public void stewardTabShowsTheUsersAccountsByGroupWithGroupTotals() throws Exception {
        MainActivity main = Bk.launchToStewardTab("13800000001");
        // Bk.launchToStewardTab lands on the steward tab's main fragment, which the later steps
        // look up again.
        assertNotNull(Drive.fragment(main, BkMainFragmentV1Fragment.class));

        // The two accounts under subjects 101 and 102 make the cash-and-bank group total: 100 +
        // 300 = 400.
        Bk.account("101", "钱包", 100);
        Bk.account("102", "工行卡", 300);
        Bk.account("909", "借款", 50);
        Account financial = Bk.account("208", "余额宝", 1000);
        // The product's 1000 matches the account amount, so the financial group total stays
        // 1,000.00.
        Bk.fixedProduct(financial.getId(), "活期", 1000, 0.8);
        EventBus.getDefault().post(new BookkeepingEvent(8, "1"));

        RecyclerView list = Drive.fragment(main, AllAssetFragment.class).getView().findViewById(R.id.recycler);
        // groups with their totals, and the net assets (400 + 1000 - 50) on the net-profit card
        Bk.until(() -> Bk.allRows(list).containsAll(Arrays.asList("现金和银行卡", "400.00", "理财和证券", "1,000.00", "负债", "50.00", "1,350.00")));
        // Collapsed groups show totals only, never account names.
        assertFalse(Bk.allRows(list).contains("钱包"));
        // expanding shows each group's accounts
        list.findViewById(R.id.expand_and_pick_up).performClick();
        Bk.until(() -> Bk.allRows(list).containsAll(Arrays.asList("钱包", "100.00", "工行卡", "300.00", "借款")));

        // the investment page lists the financial account, and the securities entry row while there is no securities account
        BkMainFragmentV1Fragment tab = Drive.fragment(main, BkMainFragmentV1Fragment.class);
        ((ViewPager) tab.getView().findViewById(R.id.pager_main)).setCurrentItem(1);
        // The investment page is created lazily when the pager moves, so the test polls for its
        // view before looking up the list.
        Bk.until(() -> Drive.fragment(main, InvestAssetFragment.class).getView() != null);
        View invest = Drive.fragment(main, InvestAssetFragment.class).getView().findViewById(R.id.recycler);
        Bk.until(() -> Bk.allRows(invest).containsAll(Arrays.asList("余额宝", "证券", "基金、股票")));
    }
}
