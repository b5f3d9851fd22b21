/*
 * Follows linking a financial platform from the invest tab. A fake server holds an unlinked
 * holding for the user; the tab's financial entry opens the platform chooser, and choosing a
 * platform opens its bind page in a web view. The test then marks the holding bound on the server
 * and posts the bridge event. When the chooser resumes, it goes on to the financial account list
 * and finishes, and the steward's database gains an account built from the holding.
 */
package com.ixterio.sgj.bookkeeping;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.util.List;

import server.AccountEndpoints;
import server.BookkeepingEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a financial platform to link, from the investment page's financial entry. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePlatformTest {

    @Test
    public void chosenPlatformsBindPageLinksItAndTheStewardGetsItsAccount() throws Exception {
        FinanceServer server = TestApp.useServer();
        AccountEndpoints.User user = Steward.signIn(server, "13800000191");
        List<BookkeepingEndpoints.Holding> holdings = BookkeepingEndpoints.holdings(server, user);
        // A holding on platform lc_bank under subject 201, whose product's 8000 becomes the
        // account amount checked at the end.
        BookkeepingEndpoints.Holding held = LinkedPlatformsTest.holding("lc_bank", "201",
                LinkedPlatformsTest.product("稳盈90天", 8000, 100, 2));
        // The holding is not authorised yet, so the steward only gets its account after the bind
        // step below.
        held.authorised = false;
        holdings.add(held);
        MainActivity main = Steward.launch();
        InvestAssetFragment invest = Steward.investTab(main);
        RecyclerView list = invest.getView().findViewById(R.id.recycler);
        Drive.until(() -> Steward.rows(list).contains("互金、银行"));
        Steward.row(list, "互金、银行").performClick();

        // the financial platforms, each with the page where the user links it
        ActivityController<ChooseBkTypeActivity> choose = Drive.show(ChooseBkTypeActivity.class);
        RecyclerView platforms = choose.get().findViewById(R.id.list);
        // The wait is needed because the chooser's rows load after the activity is shown.
        Drive.until(() -> Steward.rows(platforms).contains("稳盈理财"));
        assertTrue(Steward.rows(platforms).contains("随心宝"));
        assertFalse(Steward.rows(platforms).contains("好基金"));
        Steward.row(platforms, "稳盈理财").performClick();
        Drive.until(() -> shadowOf(TestApp.app()).peekNextStartedActivity() != null);
        Intent page = shadowOf(TestApp.app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The bind page URL is the server's base URL plus a static page whose title names the
        // platform code.
        assertEquals(server.url() + "static/page.html?title=bind-lc_bank", page.getStringExtra("url"));

        // the user signs in on the platform's page, which tells the app through its bridge
        BookkeepingEndpoints.bind(held);
        EventBus.getDefault().post(new CooperationEvent(1));
        // The chooser is resumed after the event, as when the user comes back from the web page,
        // and this leads on to the financial list.
        choose.pause().resume();
        BkFinancialListActivity financial = Drive.open(BkFinancialListActivity.class);
        assertTrue(choose.get().isFinishing());
        Drive.until(() -> !Bk.db().getAccountDao().getAccountsBySubject("201").isEmpty());
        // The account takes the platform name plus 账户, and the holding's 8000 becomes its amount.
        assertEquals("稳盈理财账户", Bk.db().getAccountDao().getAccountsBySubject("201").get(0).getName());
        assertEquals(8000d, Bk.db().getAccountDao().getAccountsBySubject("201").get(0).getAmount(), 0.001);
    }
}
