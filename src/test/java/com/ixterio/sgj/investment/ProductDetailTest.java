/*
 * Tests the investment product detail screen against products seeded into the test server. The
 * screen is opened with the same router path and extras that a tap in the recommended list uses.
 * Tests change the shared Product objects (sold amount, status, raise start) in place, and the
 * screen shows the change on its next load. Setup reseeds the products, restarts the router so
 * delayed init binds it to this test's application, and clears the login token. Tests that buy
 * call signIn themselves.
 */
package com.ixterio.sgj.investment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.investment.mvp.ui.activity.InvestmentProductDetailActivityActivity;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.FinanceServer;
import server.InvestmentEndpoints;
import server.InvestmentEndpoints.Product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixterio.sgj.investment.Market.click;
import static com.ixterio.sgj.investment.Market.nextScreen;
import static com.ixterio.sgj.investment.Market.signIn;
import static com.ixterio.sgj.investment.Market.text;
import static com.ixterio.sgj.investment.Market.until;
import static org.robolectric.Shadows.shadowOf;

/** Product detail and buying, opened the way a tap in the recommended list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    private FinanceServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.useServer();
        // Products are seeded from the current time, so raise windows are relative to now.
        server.state.put(InvestmentEndpoints.PRODUCTS, InvestmentEndpoints.defaultProducts(System.currentTimeMillis()));
        // Must come before delayedInit: the router is dropped first, then started again on this
        // test's application.
        Market.restartRouter();
        TestApp.delayedInit();
        // Every test starts signed out.
        GlobalToken.getInstance(TestApp.app()).clearToken();
    }

    @Test
    public void detailShowsTheProductAndBuyingOpensTheBuyPageForTheTypedAmount() throws Exception {
        Product p = products().get("P1001");
        Activity detail = open("P1001", "2");
        assertEquals("6.5", text(detail, R.id.percentile_tv));
        // Amount and unit are separate views and are joined here: 5万 is 50000.
        assertEquals("5万", text(detail, R.id.purchase_tv) + text(detail, R.id.purchase_unit_tv));
        assertEquals("90", text(detail, R.id.day_tv));
        assertEquals("65万", text(detail, R.id.surplus_tv) + text(detail, R.id.surplus_unit_tv));
        // The period shows the full start date but only month and day for the end.
        assertEquals(KdDateUtils.formatTimestamp(p.raiseStartTime, "yyyy.MM.dd") + " 至 "
                + KdDateUtils.formatTimestamp(p.raiseEndTime, "MM.dd"), text(detail, R.id.period_date_tv1));
        assertEquals("《风险揭示书》", text(detail, R.id.protocol_tv2));
        // the default amount is 10000: 10000 × 6.5 / 100 / 365 × 90
        assertEquals("160.27", text(detail, R.id.earnings_tv));

        // The FAQ page is per product: its title carries the product number.
        click(detail, R.id.FAQ_tv);
        Intent faq = nextScreen();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(server.url() + "static/page.html?title=faq-P1001", faq.getStringExtra("url"));

        // Signing in after the detail has loaded means the buy tap below opens the buy page rather
        // than the login.
        signIn(server);
        ((TextView) detail.findViewById(R.id.buy_money_edit)).setText("20000");
        // Earnings follow the typed amount at once: 20000 × 6.5 / 100 / 365 × 90 = 320.547…, shown
        // as 320.55.
        assertEquals("320.55", text(detail, R.id.earnings_tv));
        click(detail, R.id.submit_ll);
        Intent buy = nextScreen();
        assertEquals(WebViewActivity.class.getName(), buy.getComponent().getClassName());
        // The typed amount is added to the buy page URL as amount=20000.
        assertEquals(server.url() + "static/page.html?title=buy-P1001&amount=20000", buy.getStringExtra("url"));
        // Fetches the buy page itself; its heading repeats the title from the URL.
        assertTrue(TestApp.page(buy.getStringExtra("url")).contains("<h1>buy-P1001</h1>"));
    }

    @Test
    public void buyingWhileSignedOutOpensTheLoginInsteadOfAsking() {
        Activity detail = open("P1001", "2");
        click(detail, R.id.submit_ll);
        Intent login = nextScreen();
        // The login screen is recognised only by its package containing .mine.; the class name is
        // also the assertion message.
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains(".mine."));
    }

    @Test
    public void defaultAmountIsCappedByTheRemainingAmountAndEarningsFollowTheTypedAmount() {
        Product p = products().get("P1002");
        // Leaves 3000 to sell, below the default amount of 10000, so the default is capped at
        // 3000.
        p.soldAmount = p.totalAmount - 3000;
        Activity detail = open("P1002", "2");
        assertEquals("3000", text(detail, R.id.buy_money_edit));
        // 3000 × 7.2 / 100 / 365 × 180
        assertEquals("106.52", text(detail, R.id.earnings_tv));
        ((TextView) detail.findViewById(R.id.buy_money_edit)).setText("");
        // An empty amount gives zero earnings, not an error.
        assertEquals("0.00", text(detail, R.id.earnings_tv));
    }

    @Test
    public void amountsOutsideTheMinimumLimitOrRemainingAreRefusedWithoutAsking() {
        signIn(server);
        Activity detail = open("P1001", "2");
        TextView amount = detail.findViewById(R.id.buy_money_edit);
        // 999 is one below the minimum purchase of 1000.
        amount.setText("999");
        click(detail, R.id.submit_ll);
        assertEquals("不能少于起购金额1000", ShadowToast.getTextOfLatestToast());
        // 50001 is one above the purchase limit of 50000.
        amount.setText("50001");
        click(detail, R.id.submit_ll);
        assertEquals("不能大于限购金额50000", ShadowToast.getTextOfLatestToast());

        Product p = products().get("P1001");
        // The remaining amount changes only on the server; a pull-to-refresh reloads it, and the
        // wait ends when the surplus shows 3000.
        p.soldAmount = p.totalAmount - 3000;
        ((SmartRefreshLayout) detail.findViewById(R.id.refresh_layout)).autoRefresh();
        until(() -> "3000".equals(text(detail, R.id.surplus_tv)));
        amount.setText("4000");
        click(detail, R.id.submit_ll);
        // 4000 is within the limit but above the new remaining amount of 3000.
        assertEquals("不能大于剩余金额3000", ShadowToast.getTextOfLatestToast());
        until(() -> true);
        // After pending work runs, no screen has started, so each refusal was decided on the
        // screen itself.
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
    }

    @Test
    public void applyRefusedByTheServerShowsItsMessage() {
        signIn(server);
        Activity detail = open("P1001", "2");
        Product p = products().get("P1001");
        // The product sells out only after the detail has loaded, so the tap reaches the server
        // and its refusal text shows in a MessageDialog.
        p.soldAmount = p.totalAmount;
        click(detail, R.id.submit_ll);
        until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该产品已售罄", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
    }

    @Test
    public void buyButtonFollowsTheSaleStatus() {
        long now = System.currentTimeMillis();
        Product p = products().get("P1001");
        // The product as seeded, with list status 2, is buyable.
        assertButton(open("P1001", "2"), "投一笔", true);

        // repaid: the list's status "3" hides the amount editor as well
        p.status = 9;
        Activity repaid = open("P1001", "3");
        assertButton(repaid, "已还款", false);
        assertEquals(View.GONE, repaid.findViewById(R.id.buy_product_view).getVisibility());

        // sold out: the list's status "1" hides the amount editor and shows the sold-out mark
        p.status = 5;
        // Sold out in both the status and the amounts.
        p.soldAmount = p.totalAmount;
        Activity soldOut = open("P1001", "1");
        assertButton(soldOut, "已售罄", false);
        assertEquals(View.GONE, soldOut.findViewById(R.id.buy_product_view).getVisibility());
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.order_status_img).getVisibility());

        p.soldAmount = 0;
        p.status = 3;
        // A raise start three days ahead means the product is not on sale yet.
        p.raiseStartTime = now + 3 * 24 * 3600 * 1000L;
        Activity waiting = open("P1001", "2");
        assertButton(waiting, "敬请期待", false);
        // Slightly under three days remain when the countdown renders, so it reads 2天23时.
        assertTrue(text(waiting, R.id.countdown_tv).startsWith("2天23时"));
    }

    @Test
    public void countdownReachingTheRaiseStartMakesTheProductBuyable() {
        Product p = products().get("P1001");
        // The raise start is 2.5 s ahead, well inside the 30 s limit of the wait below.
        p.raiseStartTime = System.currentTimeMillis() + 2500;
        Activity detail = open("P1001", "2");
        assertButton(detail, "敬请期待", false);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.countdown_tv).getVisibility());
        // Once the countdown reaches the start, the button turns to 投一笔 and is enabled without
        // reopening the screen.
        until(() -> "投一笔".equals(text(detail, R.id.submit_name_tv)));
        assertTrue(detail.findViewById(R.id.submit_ll).isEnabled());
    }

    /**
     * The product map from the server; tests change these objects in place, and the next load
     * shows the change. The checked exception is rethrown unchecked so helpers can call this
     * without declaring it.
     */
    private static Map<String, Product> products() {
        try {
            return InvestmentEndpoints.products(TestApp.useServer());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the detail the way the recommended list's row tap does, and waits for the load. */
    private static Activity open(String productNo, String saleStatus) {
        Product p = products().get(productNo);
        // The product's business type travels in the type extra, alongside the number and the
        // list's sale status.
        ARouter.getInstance().build("/investment/product/detail")
                .withString("type", String.valueOf(p.businessType))
                .withString("productNo", productNo)
                .withString("saleStatus", saleStatus)
                .navigation();
        // Under Robolectric the navigation only records the started intent; the test takes that
        // intent and builds the activity itself.
        Intent intent = nextScreen();
        Activity detail = Robolectric.buildActivity(InvestmentProductDetailActivityActivity.class, intent).setup().get();
        // The detail counts as loaded once the rate view has text.
        until(() -> text(detail, R.id.percentile_tv).length() > 0);
        return detail;
    }

    private static void assertButton(Activity detail, String text, boolean enabled) {
        assertEquals(text, text(detail, R.id.submit_name_tv));
        // The expected text doubles as the message for the enabled check.
        assertEquals(text, enabled, detail.findViewById(R.id.submit_ll).isEnabled());
    }
}
