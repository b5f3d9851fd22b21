/*
 * Opens the compound interest calculator from the investment page and checks its results for a
 * typed principal, annual rate and years. It also checks thousands separators and the 100-year
 * cap. Each Steward.type replaces a field's content, and the result labels update from the inputs
 * with no button pressed.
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

/** The compound interest calculator, from the steward tab's investment page. */
@RunWith(RobolectricTestRunner.class)
public class CompoundInterestTest {

    @Test
    public void compoundInterestFromTheInvestTabGivesThePresentersExample() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000101");
        MainActivity main = Steward.launch();
        InvestAssetFragment invest = Steward.investTab(main);
        Steward.tapUntilOpened(invest.getView(), R.id.compound_calc);

        CompoundInterestActivity calc = Drive.open(CompoundInterestActivity.class);
        Steward.type(calc, R.id.principalInput, "1000");
        Steward.type(calc, R.id.rateInput, "5");
        Steward.type(calc, R.id.timesInput, "2");

        // 1000 × 1.05² = 1102.50, so the interest is 102.50 and the total 1,102.50, both shown to
        // two decimals.
        assertEquals("102.50", Steward.text(calc, R.id.tv_interest));
        assertEquals("1,102.50", Steward.text(calc, R.id.tv_total_interest));

        // 25,000 at 4.5% for 3 years
        Steward.type(calc, R.id.principalInput, "25000");
        Steward.type(calc, R.id.rateInput, "4.5");
        Steward.type(calc, R.id.timesInput, "3");
        // The principal board formats its own text with a thousands separator.
        assertEquals("25,000", ((FinanceInputBoard) calc.findViewById(R.id.principalInput)).getEdit().getText().toString());
        // 25000 × 1.045³ = 28529.153…, shown as 28,529.15, which leaves 3,529.15 as interest.
        assertEquals("3,529.15", Steward.text(calc, R.id.tv_interest));
        assertEquals("28,529.15", Steward.text(calc, R.id.tv_total_interest));

        // over 100 years: the last key is refused with the field's tip
        Steward.type(calc, R.id.timesInput, "101");
        assertEquals("投资年限不能超过100年哦~", ShadowToast.getTextOfLatestToast());
        // Keys 1, 0, 1 are typed. The field reaches 10, the third key would make 101, which is
        // over 100, so 10 stays.
        assertEquals("10", ((FinanceInputBoard) calc.findViewById(R.id.timesInput)).getEdit().getText().toString());
    }
}
