/*
 * Runs the whole linked-platform flow against the FinanceServer. A signed-in user has two
 * authorised holdings registered on the server. Pulling to refresh on the all-assets page raises a
 * Tips1Dialog naming both platforms, and confirming it binds them. The sync then writes their
 * accounts and products into Bk.db(). Deleting the financial platform's row on the investment page
 * unbinds only that platform. The test fills the holdings list and later reads its bound flags, so
 * it relies on that list being the server's own state.
 */
package com.ixterio.sgj.bookkeeping;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.view.dialog.Tips1Dialog;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AccountEndpoints;
import server.BookkeepingEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home screen's auto-bind prompt for the platforms the user authorised, the sync that writes
 * their holdings into the steward's database, and unbinding a linked account.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedPlatformsTest {

    @Test
    public void autoBindPromptBindsAuthorisedPlatformsTheSyncWritesTheirHoldingsAndUnbindLogsOut() throws Exception {
        // The server has to be in use before signIn, because signIn registers the user and issues
        // the token on it.
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User user = Steward.signIn(server, "13800000181");
        List<BookkeepingEndpoints.Holding> holdings = BookkeepingEndpoints.holdings(server, user);
        // One product under subject 201: amount 5000, total profit 120, day income 1.37. The
        // checks below expect the amount on both the account and its FixedProduct, and the 1.37 as
        // today's profit.
        holdings.add(holding("lc_bank", "201", product("稳盈90天", 5000, 120, 1.37)));
        // Two fund products under subject 302. The checks below expect position amount 3000 to
        // land as the close price and total profit 200 as the profit, giving "成长混合 3000.0 200.0".
        holdings.add(holding("tz_fund", "302", product("成长混合", 3000, 200, 5), product("稳健债券", 2000, 50, 1)));
        MainActivity main = Steward.launch();

        // pulling the steward tab asks which authorised platforms are not bound yet
        AllAssetFragment all = Drive.fragment(main, AllAssetFragment.class);
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        // The refresh is asynchronous, so the test polls until the newest dialog is a showing
        // Tips1Dialog rather than some earlier dialog.
        Drive.until(() -> ShadowDialog.getLatestDialog() instanceof Tips1Dialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Both platform names appear in one line, joined by "/" in the order the holdings were
        // added.
        assertTrue(((TextView) prompt.findViewById(R.id.tv_content)).getText().toString().contains("稳盈理财/好基金"));
        prompt.findViewById(R.id.tv_confirm).performClick();
        // The toast marks the end of the bind round trip; the server-side bound flags are only
        // checked after it.
        Drive.until(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(holdings.get(0).bound && holdings.get(1).bound);

        // the sync writes each platform's account, with the financial product and the fund holdings
        Drive.until(() -> accountNamed("201", "稳盈理财账户") != null && accountNamed("302", "好基金账户") != null
                && Bk.db().getFloatProductDao().findByAccountId(accountNamed("302", "好基金账户").getId()).size() == 2);
        // Accounts are matched by subject and name together: 201 with the financial account name,
        // 302 with the fund account name.
        Account financial = accountNamed("201", "稳盈理财账户");
        // The account amount is the sum of its products' amounts, here the single 5000.
        assertEquals(5000d, financial.getAmount(), 0.001);
        FixedProduct fixed = Bk.db().getFixedProductDao().findByAccountId(financial.getId()).get(0);
        assertEquals(5000d, fixed.getAmount(), 0.001);
        assertEquals(1.37d, fixed.getTodayProfit(), 0.001);
        List<String> funds = new ArrayList<>();
        // Fund products are stored as FloatProducts. The list comparison below is ordered, so it
        // expects the DAO to return them in the order the holding listed them.
        for (FloatProduct p : Bk.db().getFloatProductDao().findByAccountId(accountNamed("302", "好基金账户").getId())) {
            funds.add(p.getName() + " " + p.getClosePrice() + " " + p.getProfit());
        }
        assertEquals(Arrays.asList("成长混合 3000.0 200.0", "稳健债券 2000.0 50.0"), funds);
        // The bind also records a local login for the platform code under the user's lid.
        assertTrue(Bk.db().getAccountBindDao().isLoggedIn("lc_bank", user.lid));

        // unbinding the financial platform from its row on the investment page
        InvestAssetFragment invest = Steward.investTab(main);
        RecyclerView list = invest.getView().findViewById(R.id.recycler);
        Drive.until(() -> Steward.rows(list).contains("稳盈理财账户"));
        // Steward.inRow scrolls the list until a row shows the account name, then takes that row's
        // delete action.
        Steward.inRow(list, "稳盈理财账户", R.id.action_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting a row asks through a TipsDialog, a different dialog class from the bind prompt.
        assertTrue(confirm instanceof TipsDialog);
        confirm.findViewById(R.id.confirm).performClick();
        // Unbinding has to clear both the server's bound flag and the local login before the poll
        // ends.
        Drive.until(() -> !holdings.get(0).bound && !Bk.db().getAccountBindDao().isLoggedIn("lc_bank", user.lid));
        // Only the deleted platform is logged out; the fund platform stays bound.
        assertTrue(Bk.db().getAccountBindDao().isLoggedIn("tz_fund", user.lid));
    }

    /**
     * Linear search through the accounts of one subject. It returns null when none matches, so
     * polls can call it before the sync has written anything.
     */
    private static Account accountNamed(String subject, String name) {
        for (Account account : Bk.db().getAccountDao().getAccountsBySubject(subject)) {
            if (name.equals(account.getName())) return account;
        }
        return null;
    }

    /**
     * Every holding built here is authorised, with its products in the order given.
     */
    static BookkeepingEndpoints.Holding holding(String code, String subject, BookkeepingEndpoints.Product... products) {
        BookkeepingEndpoints.Holding holding = new BookkeepingEndpoints.Holding();
        holding.code = code;
        holding.subject = subject;
        holding.authorised = true;
        holding.products.addAll(Arrays.asList(products));
        return holding;
    }

    /**
     * The product code reuses the name, so two products are told apart by code only while their
     * names differ.
     */
    static BookkeepingEndpoints.Product product(String name, double amount, double profit, double dayIncome) {
        BookkeepingEndpoints.Product product = new BookkeepingEndpoints.Product();
        product.productName = name;
        product.productCode = name;
        product.positionAmount = amount;
        product.totalProfit = profit;
        product.dayIncome = dayIncome;
        return product;
    }
}
