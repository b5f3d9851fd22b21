/*
 * Seeds today's income and expense and reads them on the financial tools page of the home tab's
 * market fragment. A fixed product of 10,000 with an expected profit of 50, due today, makes one
 * income of 10,050. A credit card of 3,000 due on today's day of the month makes one expense of
 * 3,000. Tapping the expense side opens the plan screen on its second page.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.IncomeAndExpenseFragmentActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialToolsFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestmentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** The financial tools page, a page of the market tab, with today's income and expense. */
@RunWith(RobolectricTestRunner.class)
public class ToolsPageTest {

    @Test
    public void toolsPageCountsTodaysIncomeAndExpenseAndOpensThePlanOnTheTappedSide() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000151");
        MainActivity main = Steward.launch();
        Account financial = Bk.account("201", "稳利宝", 10000);
        FixedProduct product = new FixedProduct();
        product.setAccountId(financial.getId());
        product.setName("定期一号");
        product.setAmount(10000d);
        product.setExpectedProfit(50d);
        product.setRate(4d);
        // The due date is now, so amount plus expected profit, 10,000 + 50 = 10,050, counts as
        // today's income.
        product.setDueDate(new Date());
        product.setCreatedTime(new Date());
        product.setModifiedTime(new Date());
        Bk.db().getFixedProductDao().insert(product);
        Account cardAccount = Bk.account("903", "招行信用卡", 3000);
        CreditCard card = new CreditCard();
        card.setAccountId(cardAccount.getId());
        card.setAmount(3000d);
        // The card's due day is today's day of the month, which puts its 3,000 into today's
        // expense.
        card.setDueDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Bk.db().getCreditCardDao().insert(card);

        // The tools page sits under the home bar's market fragment, not under the steward tab.
        main.findViewById(R.id.ll_bar_home).performClick();
        View market = Drive.fragment(main, InvestmentFragment.class).getView();
        // Steward.click throws when no visible view shows the text, so the test first waits for
        // the tab strip to render its titles.
        Drive.until(() -> Steward.withText(market.findViewById(R.id.tab_main), "理财工具") != null);
        Steward.click(market.findViewById(R.id.tab_main), "理财工具");
        Drive.until(() -> Drive.fragment(main, FinancialToolsFragment.class) != null
                && Drive.fragment(main, FinancialToolsFragment.class).getView() != null);
        View tools = Drive.fragment(main, FinancialToolsFragment.class).getView();
        // textIn returns null while a view is missing, which lets the poll run before the tools
        // page has inflated its rows.
        Drive.until(() -> "今日支出 1 笔".equals(textIn(tools, R.id.tv_expense_count))
                && "今日收入 1 笔".equals(textIn(tools, R.id.tv_income_count)));
        assertEquals("今日金额 3,000.00", textIn(tools, R.id.tv_expense_money));
        assertEquals("今日金额 10,050.00", textIn(tools, R.id.tv_income_money));

        tools.findViewById(R.id.shadow_expense).performClick();
        IncomeAndExpenseFragmentActivity plan = Drive.open(IncomeAndExpenseFragmentActivity.class);
        // The expense side opens the plan screen's pager at index 1; the income side would use
        // another page.
        assertEquals(1, ((ViewPager) plan.findViewById(R.id.pager_main)).getCurrentItem());
    }

    /**
     * Null when root has no view with this id; otherwise the text of that view, read as a
     * TextView.
     */
    private static String textIn(View root, int id) {
        View view = root.findViewById(id);
        return view == null ? null : Steward.text(view);
    }
}
