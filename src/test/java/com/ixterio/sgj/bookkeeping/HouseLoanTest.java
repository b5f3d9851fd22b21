/*
 * Signs in against the test finance server and opens the house-loan calculator by its route.
 * Checks the repayment figures as the amount, the rate discount, a hand-keyed rate and the term
 * change. Then checks that a term over the 30-year limit is cut back, with a toast.
 */
package com.ixterio.sgj.bookkeeping;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.CompoundInterestActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.HouseLoanRateActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.InternetFinanceCalActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** The house-loan calculator, opened by its route as the me tab's tool list does. */
@RunWith(RobolectricTestRunner.class)
public class HouseLoanTest {

    @Test
    public void houseLoanGivesTheMonthlyRepaymentForTheChosenRateAndTerm() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000103");
        MainActivity main = Steward.launch();
        // the me tab's tool list opens it by its route
        ARouter.getInstance().build("/bookkeeping/tools/houseLoanRate").navigation(main);
        HouseLoanRateActivity calc = Drive.open(HouseLoanRateActivity.class);

        // The amount is keyed in units of ten thousand, so the 50 typed here is the 500,000 used
        // in the figures below.
        Steward.type(calc, R.id.loanInput, "50");
        // 500,000 over 30 years at the 4.9% base rate
        assertEquals("2,653.63", Steward.text(calc, R.id.tv_month_repayment));
        assertEquals("955,308.10", Steward.text(calc, R.id.tv_total_repayment));
        // Total interest is the total repayment less the principal: 955,308.10 − 500,000 =
        // 455,308.10.
        assertEquals("455,308.10", Steward.text(calc, R.id.tv_total_interest));

        Steward.clickRow(calc.findViewById(R.id.recycler_view), "85折");
        Steward.type(calc, R.id.yearsInput, "20");
        // The 85% discount applies to the 4.9% base rate: 4.9 × 0.85 = 4.165.
        assertEquals("85折 (4.165%)", Steward.text(calc, R.id.tv_rate));
        assertEquals("3,073.55", Steward.text(calc, R.id.tv_month_repayment));
        // Over 20 years, about 3,073.55 × 240 months, roughly 737,652, is repaid; less the 500,000
        // principal this gives the interest shown.
        assertEquals("237,651.94", Steward.text(calc, R.id.tv_total_interest));

        Steward.type(calc, R.id.rateInput, "5");
        // A rate keyed by hand replaces the discount label with the bare rate.
        assertEquals("5.0 %", Steward.text(calc, R.id.tv_rate));

        // a term over 30 years: the last key is refused with the field's tip
        Steward.type(calc, R.id.yearsInput, "35");
        assertEquals("贷款年限不能超过30年哦~", ShadowToast.getTextOfLatestToast());
        // Only the first key stays, so the field keeps "3" because 35 would pass 30.
        assertEquals("3", ((FinanceInputBoard) calc.findViewById(R.id.yearsInput)).getEdit().getText().toString());
    }
}
