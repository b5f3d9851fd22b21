package com.ixterio.sgj.bookkeeping;

import android.view.View;
import android.view.ViewGroup;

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

/** The internet-finance yield calculator with its rate coupon and voucher panels, from the steward tab's investment page. */
@RunWith(RobolectricTestRunner.class)
public class InternetFinanceTest {

    @Test
    public void internetFinanceYieldCountsTheRateCouponAndTheVoucher() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000102");
        MainActivity main = Steward.launch();
        InvestAssetFragment invest = Steward.investTab(main);
        Steward.tapUntilOpened(invest.getView(), R.id.house_loan_calc);

        InternetFinanceCalActivity calc = Drive.open(InternetFinanceCalActivity.class);
        Steward.type(calc, R.id.principalInput, "10000");
        Steward.type(calc, R.id.rateInput, "5");
        Steward.type(calc, R.id.durationInput, "30");
        // 10000 at 5% for 30 days: 41.10 interest, 5% a year
        assertEquals("5%", Steward.text(calc, R.id.tv_main_money));
        assertEquals("41.10", Steward.text(calc, R.id.tv_assistant_money_left));

        // a 2% rate coupon over the whole term, and a 100 voucher taken off the amount invested
        calc.findViewById(R.id.ll_rate_coupon).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        // the panel opens at the end of the form
        ViewGroup form = calc.findViewById(R.id.ll_container);
        View coupon = form.getChildAt(form.getChildCount() - 1);
        Steward.type(calc, coupon, R.id.rateInput, "2");
        coupon.findViewById(R.id.checkboxAllDuration).performClick();
        calc.findViewById(R.id.ll_voucher).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Steward.type(calc, R.id.rewardInput, "100");
        calc.findViewById(R.id.reward1).performClick();

        // (41.10 + 16.44 + 100) / 9900 * 365 / 30
        assertEquals("19.3603%", Steward.text(calc, R.id.tv_main_money));
        assertEquals("157.53", Steward.text(calc, R.id.tv_assistant_money_left));

        // a voucher must stay below the principal: keyed up to 10,000 its last key is refused
        Steward.type(calc, R.id.rewardInput, "10000");
        assertEquals("奖励金额必须小于投资本金", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1,000", ((com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard) calc.findViewById(R.id.rewardInput)).getEdit().getText().toString());
    }
}
