/*
 * Covers the yield-rate and idle-money pages opened from the investment page's financial profit.
 * Each test signs in and seeds a financial account of 11,234 before opening the page. The first
 * test also adds a 10,000 product that earned 1.00 today and checks the computed yield, the idle
 * money, its daily loss and the band texts. The second test holds all io-scheduler work until the
 * page is destroyed, then runs it and expects no error to reach RxJava's error handler. The third
 * test destroys the page after saving its state and rebuilds it from the bundle, expecting the
 * same yield text. The @Config shadow lets the steward tab's ruler animation start under
 * Robolectric.
 */
package com.ixterio.sgj.bookkeeping;

import android.os.Bundle;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkYieldIdleActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AssetsYieldFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialIdleMoneyFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** The financial yield rate and idle money tabs, from the financial profit on the investment page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnimationFrameDelay.class)
public class YieldIdleTest {

    @Test
    public void yieldIsTodaysProfitOverThePrincipalAYearAndIdleMoneyLosesItDaily() throws Exception {
        FinanceServer server = TestApp.useServer();
        Steward.signIn(server, "13800000131");
        MainActivity main = Steward.launch();
        // 11,234 in the account, 10,000 of it in a product that earned 1.00 today
        Account account = Bk.account("201", "稳利宝", 11234);
        FixedProduct product = new FixedProduct();
        product.setAccountId(account.getId());
        product.setName("定期一号");
        product.setAmount(10000d);
        product.setRate(3.65d);
        product.setTodayProfit(1d);
        product.setCreatedTime(new Date());
        product.setModifiedTime(new Date());
        Bk.db().getFixedProductDao().insert(product);
        // Posted after the product insert, so the reload it triggers includes the product.
        EventBus.getDefault().post(new BookkeepingEvent(7, "200"));
        InvestAssetFragment invest = Steward.investTab(main);
        Drive.until(() -> Bk.texts(invest.getView()).contains("稳利宝"));

        // tapUntilOpened is used because the investment rows rebind while their data loads, and a
        // tap on a replaced row opens nothing.
        Steward.tapUntilOpened(invest.getView(), R.id.financial_profit_tv);
        BkYieldIdleActivity yield = Drive.open(BkYieldIdleActivity.class);
        // 1.00 / 10,000 x 365 = 3.65% a year, in the config's low band
        Drive.until(() -> Drive.fragment(yield, AssetsYieldFragment.class).getView() != null
                && "您的理财收益率低收益".equals(Steward.text(yield, R.id.tv_yield_txt)));
        // The advice text comes from the same low band as the yield message above.
        assertEquals("低收益的建议", Steward.text(yield, R.id.tv_yield_detail));

        // the 1,234 not in a product loses 3.65% / 365 of itself a day: 0.1234
        Steward.click(yield.findViewById(R.id.tab_main), "理财闲置金");
        // The idle fragment's views appear before their figures, so the poll waits for the loss
        // text to take its final form.
        Drive.until(() -> Drive.fragment(yield, FinancialIdleMoneyFragment.class).getView() != null
                && Drive.fragment(yield, FinancialIdleMoneyFragment.class).getView().findViewById(R.id.tv_idle_money) != null
                && Steward.text(Drive.fragment(yield, FinancialIdleMoneyFragment.class).getView().findViewById(R.id.tv_idle_txt)).startsWith("每天"));
        android.view.View idle = Drive.fragment(yield, FinancialIdleMoneyFragment.class).getView();
        // 11,234 − 10,000 = 1,234 is the money held in the account but not in any product.
        assertEquals("1,234.00", Steward.text(idle.findViewById(R.id.tv_idle_money)));
        // 1,234 × 3.65% / 365 = 0.1234, shown rounded to two decimals as 0.12.
        assertEquals("每天损失收益0.12元", Steward.text(idle.findViewById(R.id.tv_idle_txt)));
        assertEquals("少量闲置的建议", Steward.text(idle.findViewById(R.id.tv_idle_detail)));
    }

    @Test
    public void closingTheYieldPageBeforeItsFiguresArriveLeavesTheAppRunning() throws Exception {
        // The helper seeds only the account, no product, so this test's figures differ from the
        // first test's.
        InvestAssetFragment invest = investTabWithAccount("13800000132");

        // background work waits until the page is closed; what reaches the closed page is an error
        TestScheduler io = new TestScheduler();
        // Every request for the io scheduler gets the TestScheduler, so io work stays queued until
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> errors = new ArrayList<>();
        // RxJava passes errors it cannot deliver to this handler; collecting them here makes them
        // visible to the assertion instead of being thrown.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Steward.tapUntilOpened(invest.getView(), R.id.financial_profit_tv);
            ActivityController<BkYieldIdleActivity> yield = Drive.show(BkYieldIdleActivity.class);
            Drive.until(() -> Drive.fragment(yield.get(), AssetsYieldFragment.class).getView() != null);
            // an account changes while the page is open, so the page reloads its figures
            EventBus.getDefault().post(new BookkeepingEvent(1, "200"));
            // The back press is followed by the controller's pause, stop and destroy, in that
            // lifecycle order, so the page is fully gone before any queued work runs.
            yield.get().onBackPressed();
            yield.pause().stop().destroy();
            // Runs all the io work queued while the page was open, including the reload the event
            // caused, now that the page is destroyed.
            io.triggerActions();
            // Gives the main thread time to handle whatever the io work posted back.
            Drive.idle(100);
            // Compared as a string, so a failure prints every collected error.
            assertEquals("[]", errors.toString());
        } finally {
            // Reset in finally so that later tests get the real schedulers and RxJava's default
            // error handling even if an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void theYieldPageComesBackWithItsFiguresAfterTheSystemEndedTheApp() throws Exception {
        // No product is seeded here; the test only needs the yield message to start with its fixed
        // prefix, whatever the band.
        InvestAssetFragment invest = investTabWithAccount("13800000133");
        Steward.tapUntilOpened(invest.getView(), R.id.financial_profit_tv);
        ActivityController<BkYieldIdleActivity> yield = Drive.show(BkYieldIdleActivity.class);
        Drive.until(() -> Drive.fragment(yield.get(), AssetsYieldFragment.class).getView() != null
                && Steward.text(yield.get(), R.id.tv_yield_txt).startsWith("您的理财收益率"));
        String shown = Steward.text(yield.get(), R.id.tv_yield_txt);

        // the user leaves the page, the system ends the app, and the user comes back: the page is built from its saved state
        Bundle saved = new Bundle();
        // The state is saved between pause and stop, into saved, before the activity is destroyed.
        yield.pause().saveInstanceState(saved).stop().destroy();
        // A new activity is built from the old intent and the saved bundle, as it would be after
        // the system ended the app.
        BkYieldIdleActivity again = Robolectric.buildActivity(BkYieldIdleActivity.class, yield.get().getIntent()).setup(saved).get();
        // The rebuilt page must reach the same yield text it showed before it was destroyed.
        Drive.until(() -> Drive.fragment(again, AssetsYieldFragment.class).getView() != null
                && shown.equals(Steward.text(again, R.id.tv_yield_txt)));
    }

    /** The investment page of a user just signed in, once it lists a financial account of 11,234. */
    private static InvestAssetFragment investTabWithAccount(String phone) throws Exception {
        // Each test passes its own phone number, so the helper signs in a separate user each time.
        MainActivity main = Bk.launchToStewardTab(phone);
        Bk.account("201", "稳利宝", 11234);
        EventBus.getDefault().post(new BookkeepingEvent(7, "200"));
        InvestAssetFragment invest = Steward.investTab(main);
        Drive.until(() -> Bk.texts(invest.getView()).contains("稳利宝"));
        return invest;
    }
}
