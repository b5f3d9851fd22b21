package com.ixterio.sgj.bookkeeping;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.CompoundInterestActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.HouseLoanRateActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.InternetFinanceCalActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** Job: the compound interest calculator, from the steward tab's investment page. */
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

        assertEquals("102.50", Steward.text(calc, R.id.tv_interest));
        assertEquals("1,102.50", Steward.text(calc, R.id.tv_total_interest));
    }
}
