/*
 * Seeds the test server with a splash that is valid from a day ago to a day ahead, launches the
 * main screen, and waits for three results: stored invest pages, the splash JSON cached under
 * SHARED_PRE_SPLASH_CONFIG, and a lastFetchCommonConfigTime stamp. It then reads the results back
 * through HomeApp, ACache and the /home/config router service. It checks that the config counter
 * rose by exactly one. A pause and resume on the same day must leave the counter unchanged, which
 * is the once-a-day rule.
 */
package com.ixterio.sgj.home;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.app.HomeApp;
import com.ixterio.sgj.home.mvp.model.entities.SplashConfigBean;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import server.FinanceServer;
import server.HomeEndpoints;

import static org.junit.Assert.assertEquals;

/** The main screen syncs the splash, the market pages and the common config (once a day). */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void mainScreenSyncsSplashPagesAndCommonConfigOncePerDay() throws Exception {
        FinanceServer server = TestApp.useServer();
        HomeEndpoints.Splash splash = new HomeEndpoints.Splash();
        splash.id = 42;
        // The start and end bracket the current time, so the splash is active when fetched.
        splash.start = System.currentTimeMillis() - DAY;
        splash.end = System.currentTimeMillis() + DAY;
        splash.linkUrl = "{server}static/page.html?title=promo";
        server.state.put(HomeEndpoints.SPLASH, splash);
        AtomicInteger configRequests = (AtomicInteger) server.state.get(HomeEndpoints.COMMON_CONFIG_REQUESTS);
        // Baseline taken before launch; the assertions below compare against it, not zero.
        int before = configRequests.get();

        ActivityController<MainActivity> main = Drive.launch(new Intent(Intent.ACTION_MAIN));
        // The three caches are written separately, so the wait checks each one before anything is
        // asserted.
        Drive.until(() -> HomeApp.getInstance().getInvestPages() != null
                && ACache.get(TestApp.app()).getAsString("SHARED_PRE_SPLASH_CONFIG") != null
                && ACache.get(TestApp.app()).getAsString("lastFetchCommonConfigTime") != null);

        List<String> names = new ArrayList<>();
        for (InvestPage page : HomeApp.getInstance().getInvestPages()) names.add(page.getName());
        // Names are compared in the order the server returns the pages.
        assertEquals(Arrays.asList("推荐", "资讯", "理财工具"), names);
        // The splash is cached as JSON text; parsing it back and reading id 42 shows the served
        // splash is what was stored.
        assertEquals(42, new Gson().fromJson(ACache.get(TestApp.app()).getAsString("SHARED_PRE_SPLASH_CONFIG"), SplashConfigBean.class).id);
        // The config is read through the router service, so this also checks that the service
        // exposes the fetched values.
        IHomeService home = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        assertEquals(2, home.getDefaultPage());
        // The FAQ mapping is expected to carry the test server's base URL in front of the page
        // path.
        assertEquals(server.url() + "static/page.html?title=FAQ", home.getUrlMappings().FAQ);
        assertEquals(before + 1, configRequests.get());

        // back on the main screen the same day: no second request
        main.pause().resume();
        // A condition that is true at once idles the main looper one time, so work posted by the
        // resume runs before the count is checked.
        Drive.until(() -> true);
        assertEquals(before + 1, configRequests.get());
    }
}
