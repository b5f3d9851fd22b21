/*
 * Opens the income and expense plan straight onto its expense page, taps the add-credit-card entry
 * there, fills the credit card form, and checks both where the app goes next and what it stored.
 * After saving, the debt list opens. Once the looper has run past the delay, the add form and the
 * plan are finishing while the main screen stays open.
 */
package com.ixterio.sgj.bookkeeping;

import android.support.v4.view.ViewPager;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkDebtListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.IncomeAndExpenseFragmentActivity;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A credit card added from the income and expense plan's empty expense page. */
@RunWith(RobolectricTestRunner.class)
public class AddFromPlanFormsTest {

    @Test
    public void creditCardFromPlanIsSavedAndLeadsToTheDebtList() throws Exception {
        MainActivity main = Forms.launch("13800000601");
        // This debt account exists beforehand so that the end of the test can check that adding a
        // card leaves it alone.
        Bk.account("909", "借款", 50);
        IncomeAndExpenseFragmentActivity.launch(main, 2);
        IncomeAndExpenseFragmentActivity plan = Forms.open(IncomeAndExpenseFragmentActivity.class);
        ViewPager pages = plan.findViewById(R.id.pager_main);
        // Waits until the pager has settled on page 1 and the entry's text view can be found. The
        // tap on the next line looks the same view up again.
        Drive.until(() -> pages.getCurrentItem() == 1 && Forms.find(plan.getWindow().getDecorView(),
                android.widget.TextView.class, "添加信用卡") != null);
        Forms.tap(Forms.find(plan.getWindow().getDecorView(), android.widget.TextView.class, "添加信用卡"));
        BkAddCreditCardAccountActivity add = Forms.open(BkAddCreditCardAccountActivity.class);
        Forms.type(add, R.id.credit_card_amount, "660");
        Forms.type(add, R.id.credit_card_number, "1001");
        // The day picked here is stored as the card's due date, 8.
        Forms.pick(add, R.id.credit_card_bill_date, "8");
        Forms.ok(add);
        Forms.open(BkDebtListActivity.class);
        // 300 ms later every screen but the main one and the debt list is closed
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(add.isFinishing());
        assertTrue(plan.isFinishing());
        assertFalse(main.isFinishing());

        // The credit card is saved under subject 903, with the typed 660 as its account amount.
        List<Account> cards = Bk.db().getAccountDao().getAccountsBySubject("903");
        assertEquals(1, cards.size());
        assertEquals(660, cards.get(0).getAmount(), 0.001);
        assertEquals(Integer.valueOf(8), Bk.db().getCreditCardDao().getCreditCardByAccountId(cards.get(0).getId()).getDueDate());
        assertEquals(1, Bk.db().getAccountDao().getAccountsBySubject("909").size());
    }
}
