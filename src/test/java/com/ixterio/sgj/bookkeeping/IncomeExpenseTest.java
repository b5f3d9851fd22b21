/*
 * Seeds a bank account, a financial account with a fixed product due yesterday, and a credit card
 * and a loan both due today, then drives the plan opened from the steward tab's calendar. On the
 * income tab the product is received into the first bank offered. On the expense tab the card bill
 * is paid in full and the loan instalment in part, and each step is checked against its toast and
 * the rows the DAOs return. The private helpers find a tab's list by the "type" argument its
 * fragment carries.
 */
package com.ixterio.sgj.bookkeeping;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.IncomeAndExpenseFragmentActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragmentV1Fragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.IncomeAndExpenseFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.view.dialog.CommonDialog;
import com.ixterio.sgj.ui.dialog.ListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The income and expense plan, from the steward tab's calendar. */
@RunWith(RobolectricTestRunner.class)
public class IncomeExpenseTest {

    @Test
    public void dueProductIsReceivedIntoTheChosenCardAndBillsArePaidInFullOrInPart() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000141");
        MainActivity main = Steward.launch();
        Account bank = Bk.account("102", "工资卡", 1000);
        Account financial = Bk.account("201", "稳利宝", 10000);
        FixedProduct product = new FixedProduct();
        product.setAccountId(financial.getId());
        product.setName("定期一号");
        product.setAmount(10000d);
        product.setExpectedProfit(50d);
        product.setRate(4d);
        // Dated 24 hours back, so the product is already due when the plan loads.
        product.setDueDate(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        product.setCreatedTime(new Date());
        product.setModifiedTime(new Date());
        long productId = Bk.db().getFixedProductDao().insert(product);
        // Today's day of the month, used as the card's bill and due day and as the loan's due day,
        // so both show as expenses due now.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Account cardAccount = Bk.account("903", "招行信用卡", 3000);
        CreditCard card = new CreditCard();
        card.setAccountId(cardAccount.getId());
        card.setAmount(3000d);
        card.setDueDate(today);
        card.setBillDate(today);
        Bk.db().getCreditCardDao().insert(card);
        Account loan = Bk.account("901", "房贷", 200000);
        Debt debt = new Debt();
        debt.setAccountId(loan.getId());
        debt.setPeriodicAmount(5000d);
        debt.setDueDate(today);
        Bk.db().getDebtDao().insert(debt);

        Drive.fragment(main, BkMainFragmentV1Fragment.class).getView().findViewById(R.id.iv_calendar).performClick();
        IncomeAndExpenseFragmentActivity plan = Drive.open(IncomeAndExpenseFragmentActivity.class);

        // income: the product due yesterday is received into the card picked on the bank list
        RecyclerView incomes = list(plan, 1);
        Drive.until(() -> Steward.rows(incomes).contains("定期一号"));
        Steward.inRow(incomes, "定期一号", R.id.rly_item).performClick();
        Drive.until(() -> ShadowDialog.getLatestDialog() instanceof ListDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog banks = ShadowDialog.getLatestDialog();
        ListView bankList = banks.findViewById(R.id.list_view);
        // The assertions below expect the first entry to be 工资卡.
        shadowOf(bankList).performItemClick(0);
        Drive.until(() -> "收款成功".equals(ShadowToast.getTextOfLatestToast()));
        // Receiving credits principal plus expected profit, 1,000 + 10,000 + 50 = 11,050, and
        // empties both the product and its 10,000 account.
        assertEquals(11050d, Bk.db().getAccountDao().getAccountById(bank.getId()).getAmount(), 0.001);
        assertEquals(0d, Bk.db().getFixedProductDao().findById(productId).getAmount(), 0.001);
        assertEquals(0d, Bk.db().getAccountDao().getAccountById(financial.getId()).getAmount(), 0.001);

        // expense: the card is paid in full, the loan's instalment in part
        Steward.click(plan.findViewById(R.id.tab_main), plan.getString(R.string.bookkeeping_expense_plan));
        RecyclerView expenses = list(plan, 2);
        Drive.until(() -> Steward.rows(expenses).contains("招行信用卡") && Steward.rows(expenses).contains("房贷"));
        // The row's state control is tapped before its full-payment control, the same order the
        // loan row later uses with its part-payment control.
        Steward.inRow(expenses, "招行信用卡", R.id.tv_state).performClick();
        Steward.inRow(expenses, "招行信用卡", R.id.tv_expense).performClick();
        Drive.until(() -> "还款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0d, Bk.db().getCreditCardDao().getCreditCardByAccountId(cardAccount.getId()).getAmount(), 0.001);
        // Paying the 3,000 bill in full clears both the card record and its account's balance.
        assertEquals(0d, Bk.db().getAccountDao().getAccountById(cardAccount.getId()).getAmount(), 0.001);

        // Waits for the paid card to leave the list, so the loan row is looked up only after the
        // list has reloaded.
        Drive.until(() -> !Steward.rows(expenses).contains("招行信用卡"));
        Steward.inRow(expenses, "房贷", R.id.tv_state).performClick();
        Steward.inRow(expenses, "房贷", R.id.tv_part_expense).performClick();
        Drive.until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog part = ShadowDialog.getLatestDialog();
        ((TextView) part.findViewById(R.id.et_input)).setText("2000");
        part.findViewById(R.id.tv_submit).performClick();
        Drive.until(() -> "部分还款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3000d, Bk.db().getDebtDao().findByAccountId(loan.getId()).getPeriodicAmount(), 0.001);
        // A part payment of 2,000 lowers the 5,000 instalment to 3,000 and the 200,000 loan
        // balance to 198,000; the row then shows the remaining 3,000.00.
        assertEquals(198000d, Bk.db().getAccountDao().getAccountById(loan.getId()).getAmount(), 0.001);
        View row = Steward.inRow(expenses, "房贷", R.id.tv_amount);
        assertEquals("3,000.00", ((TextView) row).getText().toString());
    }

    /** The list of the plan's income (1) or expense (2) tab. */
    private static RecyclerView list(IncomeAndExpenseFragmentActivity plan, int type) throws Exception {
        // Both the fragment and its view are awaited, because the tab's list can only be found
        // once the view exists.
        Drive.until(() -> tab(plan, type) != null && tab(plan, type).getView() != null);
        return tab(plan, type).getView().findViewById(R.id.recycler_view);
    }

    private static Fragment tab(IncomeAndExpenseFragmentActivity plan, int type) {
        for (Fragment f : plan.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their "type" argument, 1 for income and 2 for expense; other
            // fragments are skipped.
            if (f instanceof IncomeAndExpenseFragment && f.getArguments().getInt("type") == type) return f;
        }
        // Returns null until the fragment manager holds that tab; the wait in list keeps polling
        // for it.
        return null;
    }
}
