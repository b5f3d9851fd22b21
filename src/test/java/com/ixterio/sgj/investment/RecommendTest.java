/*
 * Drives the market tab's recommend page against the test server, from the loaded list through a
 * server-side change to the detail screen. The test waits for the fragment's view and checks the
 * rows built from the server's products. It then marks product P1002 as sold out on the server,
 * refreshes the list in code, and taps that product's row to check the intent that opens the
 * detail screen. The two helpers find rows by the product name each shows, so the checks do not
 * depend on row order.
 */
package com.ixterio.sgj.investment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.investment.mvp.ui.activity.InvestmentProductDetailActivityActivity;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestRecommendFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.FinanceServer;
import server.InvestmentEndpoints;
import server.InvestmentEndpoints.Product;

import static com.ixterio.sgj.investment.Market.until;
import static org.junit.Assert.assertEquals;

/** Recommended products: the market tab's "推荐" page, reached through the page the server names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RecommendTest {

    @Test
    public void recommendPageListsTheServersProductsRefreshesOnPullAndOpensTheDetail() throws Exception {
        // The server handle is kept because the test later edits its product data directly.
        FinanceServer server = TestApp.useServer();
        ActivityController<MainActivity> main = Market.launchToMarketTab();
        // Both conditions are needed: the fragment exists before its view is created, and
        // getView() on the next line would be null until then.
        until(() -> Drive.fragment(main.get(), InvestRecommendFragment.class) != null
                && Drive.fragment(main.get(), InvestRecommendFragment.class).getView() != null);
        View page = Drive.fragment(main.get(), InvestRecommendFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.m_recycler_view);
        // Rows appear only after the list request returns, so both named rows are awaited before
        // any text is read.
        until(() -> row(list, "稳盈90天") != null && row(list, "月月盈30天") != null);
        // The rate and the remaining-amount texts are checked as formatted strings, units
        // included.
        assertEquals("6.50%", text(row(list, "稳盈90天"), R.id.absolutely_tv));
        assertEquals("剩余65万", text(row(list, "稳盈90天"), R.id.remain_amount_tv));
        // A row whose product is past its sale shows a status text in the remaining-amount slot
        // instead of an amount.
        assertEquals("已还款", text(row(list, "月月盈30天"), R.id.remain_amount_tv));

        // the second product sells out; pulling the list down shows it
        Product second = InvestmentEndpoints.products(server).get("P1002");
        // Sold equal to total leaves nothing remaining; the refresh below is expected to pick this
        // change up and show the sold-out text.
        second.soldAmount = second.totalAmount;
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        until(() -> "已售罄".equals(text(row(list, "季季盈180天"), R.id.remain_amount_tv)));

        // Tapping the row starts the detail screen; Market.nextScreen returns the intent of that
        // start.
        row(list, "季季盈180天").performClick();
        Intent detail = Market.nextScreen();
        assertEquals(InvestmentProductDetailActivityActivity.class.getName(), detail.getComponent().getClassName());
        // All three extras travel as strings, so they are compared as "2", "P1002" and "1" rather
        // than as numbers.
        assertEquals("2", detail.getStringExtra("type"));
        assertEquals("P1002", detail.getStringExtra("productNo"));
        assertEquals("1", detail.getStringExtra("saleStatus"));
    }

    /** The row of the list that shows the named product, or null. */
    private static View row(RecyclerView list, String name) {
        // Only laid-out children are scanned, so a row off screen is not found; the tall h1000dp
        // screen from the class config keeps the rows in view.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a name view are skipped by the null check instead of failing.
            TextView nameView = list.getChildAt(i).findViewById(R.id.name_tv);
            if (nameView != null && name.equals(nameView.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Callers pass only rows already found by row(); a null row or a missing id would throw here.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
