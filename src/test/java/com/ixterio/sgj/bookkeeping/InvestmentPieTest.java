/*
 * Writes three securities accounts of 600, 300 and 100 and opens the breakdown from the investment
 * page's profit figure. Checks that its rows list the accounts largest first with the fourth row
 * hidden. Then checks that tapping a row names its account and its share.
 */
package com.ixterio.sgj.bookkeeping;

import android.view.View;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentDetailActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.Arrays;

import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The securities breakdown pie, from the investment profit on the steward tab's investment page. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentPieTest {

    @Test
    public void pieSplitsTheSecuritiesByAccountLargestFirst() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000121");
        MainActivity main = Steward.launch();
        Bk.account("302", "基金账户", 300);
        Bk.account("301", "股票账户", 600);
        Bk.account("309", "其他账户", 100);
        EventBus.getDefault().post(new BookkeepingEvent(7, "300"));
        InvestAssetFragment invest = Steward.investTab(main);
        // Waits for the accounts to reach the page before tapping through to the breakdown.
        Drive.until(() -> Bk.texts(invest.getView()).contains("股票账户"));

        Steward.tapUntilOpened(invest.getView(), R.id.investment_profit_tv);
        BkInvestmentDetailActivity pie = Drive.open(BkInvestmentDetailActivity.class);
        Drive.until(() -> "股票账户".equals(row(pie, R.id.item_invest1, R.id.tv_middle)));
        // Rows are ordered by amount, not by insertion: 股票账户 was written second but leads with
        // 600.
        assertEquals(Arrays.asList("股票账户", "600", "基金账户", "300", "其他账户", "100"), Arrays.asList(
                row(pie, R.id.item_invest1, R.id.tv_middle), row(pie, R.id.item_invest1, R.id.tv_right),
                row(pie, R.id.item_invest2, R.id.tv_middle), row(pie, R.id.item_invest2, R.id.tv_right),
                row(pie, R.id.item_invest3, R.id.tv_middle), row(pie, R.id.item_invest3, R.id.tv_right)));
        // Only three accounts exist, so the fourth row is removed from the layout.
        assertEquals(View.GONE, pie.findViewById(R.id.item_invest4).getVisibility());

        // tapping a row names its slice with its share of the pie
        pie.findViewById(R.id.item_invest2).performClick();
        assertEquals("基金账户", Steward.text(pie, R.id.tv_product_name));
        // 300 of the 1,000 total is 30.00%; the check looks for that figure inside the text and
        // prints the text if it fails.
        assertTrue(Steward.text(pie, R.id.tv_percent), Steward.text(pie, R.id.tv_percent).contains("30.00"));
    }

    /**
     * Reads a text view inside one of the pie's fixed rows, finding the row by its id first and
     * then the field within it.
     */
    private static String row(BkInvestmentDetailActivity pie, int row, int id) {
        return Steward.text(pie.findViewById(row).findViewById(id));
    }
}
