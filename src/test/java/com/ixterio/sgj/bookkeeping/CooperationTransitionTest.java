/*
 * Follows a tap on a linked platform's account row in the investment list to the pages it starts.
 * A holding seeded on the FinanceServer appears as a row after the asset page refreshes. Each tap
 * starts two activities, a WebViewActivity and the transition screen, in an order the test does
 * not rely on. Robolectric only records started intents, so the test builds the transition screen
 * from its intent and waits for it to finish. Clearing the holding's bound flag then changes where
 * the transition leads.
 */
package com.ixterio.sgj.bookkeeping;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCooperationTransitionActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.AccountEndpoints;
import server.BookkeepingEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a linked platform's account from its row, through the transition screen. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTransitionTest {

    @Test
    public void linkedRowOpensItsHoldingsPageAndTheTransitionSendsALoggedOutUserToSignIn() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User user = Steward.signIn(server, "13800000201");
        List<BookkeepingEndpoints.Holding> holdings = BookkeepingEndpoints.holdings(server, user);
        BookkeepingEndpoints.Holding held = LinkedPlatformsTest.holding("lc_bank", "201",
                LinkedPlatformsTest.product("稳盈90天", 8000, 100, 2));
        BookkeepingEndpoints.bind(held);
        holdings.add(held);
        MainActivity main = Steward.launch();
        ((SmartRefreshLayout) Drive.fragment(main, AllAssetFragment.class).getView()
                .findViewById(R.id.refresh_layout)).autoRefresh();
        InvestAssetFragment invest = Steward.investTab(main);
        RecyclerView list = invest.getView().findViewById(R.id.recycler);
        Drive.until(() -> Steward.rows(list).contains("稳盈理财账户"));

        // still signed in at the platform: its holdings page, and the transition closes by itself
        Steward.row(list, "稳盈理财账户").performClick();
        Intent first = next();
        Intent second = next();
        // The two intents may be started in either order, so they are told apart by target class.
        Intent holdingPage = WebViewActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        Intent toTransition = holdingPage == first ? second : first;
        assertEquals(WebViewActivity.class.getName(), holdingPage.getComponent().getClassName());
        assertEquals(server.url() + "static/page.html?title=holding-lc_bank", holdingPage.getStringExtra("url"));
        // The recorded intent is not launched on its own. Building the activity from it runs its
        // lifecycle, so its label and self-closing can be checked.
        BkCooperationTransitionActivity transition = Robolectric.buildActivity(BkCooperationTransitionActivity.class, toTransition).setup().get();
        assertEquals("正在前往稳盈理财", Steward.text(transition, R.id.tv_label));
        Drive.until(transition::isFinishing);

        // the platform ended the link: the transition sends the user to its sign-in page
        held.bound = false;
        Steward.row(list, "稳盈理财账户").performClick();
        first = next();
        second = next();
        toTransition = WebViewActivity.class.getName().equals(first.getComponent().getClassName()) ? second : first;
        BkCooperationTransitionActivity again = Robolectric.buildActivity(BkCooperationTransitionActivity.class, toTransition).setup().get();
        Drive.until(again::isFinishing);
        // A third intent, started by the transition, points at the platform's bind page now that
        // bound is false.
        Intent signIn = next();
        assertEquals(WebViewActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(server.url() + "static/page.html?title=bind-lc_bank", signIn.getStringExtra("url"));
    }

    /**
     * Polls until an unread started intent exists, then consumes it. Successive calls return
     * intents in start order, and none is read twice.
     */
    private static Intent next() throws Exception {
        Drive.until(() -> shadowOf(TestApp.app()).peekNextStartedActivity() != null);
        return shadowOf(TestApp.app()).getNextStartedActivity();
    }
}
