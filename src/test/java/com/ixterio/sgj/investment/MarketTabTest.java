/*
 * Exercises the market tab, which is reached by tapping the bottom bar on the main screen, against
 * the test server. Before launch, each test edits the server's shared state in one of three ways.
 * It changes the invest page list to shape the tabs or the title. It refuses the tag list route
 * with no network to get the error view. Or it adds an ad position and a signed-in member to get
 * the ad entry. Setup drops the page list and registers the home endpoints again, and the tests
 * rely on that to have the default pages and routes. Teardown empties the ad positions and signs
 * the user out, so neither carries into later tests.
 */
package com.ixterio.sgj.investment;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.app.HomeApp;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestRecommendFragment;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestmentFragment;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;
import com.ixterio.sgj.mine.Mine;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.AdsDataContainer;
import com.ixterio.sgj.modulecore.modules.adsmanager.pages.ViewPagerAds;
import com.ixterio.sgj.modulecore.webview.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AccountEndpoints;
import server.CoreEndpoints;
import server.FinanceServer;
import server.HomeEndpoints;

import static com.ixterio.sgj.investment.Market.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The market tab: tab 0 of the main screen, its pages from the /home/config service and its ad entry. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {

    private FinanceServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.useServer();
        // Removing the list before register lets each test start from the list register provides,
        // not one an earlier test changed.
        server.state.remove(HomeEndpoints.INVEST_PAGES);
        HomeEndpoints.register(server);
    }

    @After
    public void tearDown() {
        // Ad positions sit in the server's state map, so they are emptied here for the next test.
        adPositions().clear();
        // Undoes the member sign-in made by the ad test.
        UserApp.getInstance().setUser(null);
    }

    @Test
    public void marketTabShowsTheServersPagesAsTabs() throws Exception {
        // A page named 工具 is inserted at index 1, between the defaults, so the test shows it is
        // filtered out wherever it sits.
        Map<String, String> dropped = new LinkedHashMap<>();
        dropped.put("name", "工具");
        dropped.put("url", "sgj://native/market/investment/tools");
        ((List<Map<String, String>>) server.state.get(HomeEndpoints.INVEST_PAGES)).add(1, dropped);
        main = Market.launchToMarketTab();
        View market = Drive.fragment(main.get(), InvestmentFragment.class).getView();
        CommonTabLayout tabs = market.findViewById(R.id.tab_main);
        // Tabs appear only after the pages load, so this waits for all three.
        until(() -> tabs.getChildCount() == 3);
        // a page named "工具" is not a market tab
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("资讯", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("理财工具", ((TextView) tabs.getChildAt(2)).getText().toString());
        // With more than one page the toolbar is hidden and the tab strip is used; the next test
        // checks the opposite case.
        assertEquals(View.GONE, market.findViewById(R.id.common_toolbar).getVisibility());

        ViewPager pager = market.findViewById(R.id.pager_main);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        // The native recommend route becomes InvestRecommendFragment, and a web page becomes a
        // WebViewFragment whose url argument holds the link.
        assertTrue(pages.getItem(0) instanceof InvestRecommendFragment);
        assertTrue(pages.getItem(1) instanceof WebViewFragment);
        assertEquals(server.url() + "static/page.html?title=news", pages.getItem(1).getArguments().getString("url"));

        // Tapping a tab moves the pager to the same index.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void onePageShowsItsNameAsTheTitleInsteadOfTabs() throws Exception {
        // A single page replaces the whole list.
        List<Map<String, String>> pages = new ArrayList<>();
        Map<String, String> page = new LinkedHashMap<>();
        page.put("name", "理财精选");
        page.put("url", "sgj://native/investment/recommend");
        pages.add(page);
        server.state.put(HomeEndpoints.INVEST_PAGES, pages);

        main = Market.launchToMarketTab();
        View market = Drive.fragment(main.get(), InvestmentFragment.class).getView();
        CommonToolbar toolbar = market.findViewById(R.id.common_toolbar);
        // With only one page, its name becomes the toolbar title and the tab strip is hidden.
        until(() -> "理财精选".equals(toolbar.getTitleView().getText().toString()));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, market.findViewById(R.id.tab_main).getVisibility());
    }

    @Test
    public void errorViewRetriesLoadingThePages() throws Exception {
        // offline, and the pages can't be had: nothing cached from an earlier start
        HomeApp.getInstance().setInvestPages(null);
        // The current network info is kept so it can be put back after the simulated outage.
        ConnectivityManager network = (ConnectivityManager) TestApp.app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The tag list route now refuses with code 999500 and a busy message, so the pages can't
        // come from the server either.
        server.route("sgjws/ws/tag/list", r -> {
            throw new FinanceServer.Refusal("999500", "服务繁忙");
        });

        main = Market.launchToMarketTab();
        View market = Drive.fragment(main.get(), InvestmentFragment.class).getView();
        View error = market.findViewById(R.id.error_view);
        until(() -> error.getVisibility() == View.VISIBLE);

        // back online, the user taps retry
        shadowOf(network).setActiveNetworkInfo(connected);
        // Registering again puts back the normal tag list route before the retry.
        HomeEndpoints.register(server);
        error.findViewById(R.id.error_btn).performClick();
        CommonTabLayout tabs = market.findViewById(R.id.tab_main);
        // Three tabs after the retry show the pages loaded; the error view must then be gone.
        until(() -> tabs.getChildCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void adEntryShowsItsRedDotUntilTheAdsAreOpened() throws Exception {
        long now = System.currentTimeMillis();
        // The ad position uses the market activity key with plan 1. Its one ad (id 61) opens a URL
        // and is live from an hour ago to an hour ahead.
        CoreEndpoints.AdPosition position = new CoreEndpoints.AdPosition();
        position.positionKey = AdsManager.MARKET_ACTIVITY_AD;
        position.advertPlan = 1;
        CoreEndpoints.Ad ad = new CoreEndpoints.Ad();
        ad.id = 61;
        ad.advertUrlType = 2;
        ad.url = "https://pages.example/ad61.html";
        ad.startTime = now - 3600000;
        ad.endTime = now + 3600000;
        position.advert.add(ad);
        adPositions().add(position);
        // a member (level A1) is signed in
        AccountEndpoints.User member = AccountEndpoints.addUser(server, "13800000061", "secret1");
        member.degree = "A1";
        Mine.loggedIn(server, member);

        main = Market.launchToMarketTab();
        // Waits until the app has preloaded the ad's image from the test server; the red dot is
        // only checked after that.
        until(() -> AdsDataContainer.getInstance().isUrlPreloaded(server.url() + "static/image.png?ad=61"));
        // the member comes back to the market tab
        main.pause().resume();
        View market = Drive.fragment(main.get(), InvestmentFragment.class).getView();
        View dot = market.findViewById(R.id.red_point);
        until(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, market.findViewById(R.id.enterAd).getVisibility());

        // Opening the ads hides the dot at once and starts ViewPagerAds.
        market.findViewById(R.id.enterAd).performClick();
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(ViewPagerAds.class.getName(), Market.nextScreen().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private List<CoreEndpoints.AdPosition> adPositions() {
        return (List<CoreEndpoints.AdPosition>) server.state.get(CoreEndpoints.AD_POSITIONS);
    }
}
