/*
 * Checks that an empty JSON object served as the common config leaves the app with the config
 * bundled in its assets, and that the app keeps asking for the config afterwards. Requests are
 * counted with the server's shared counter. A baseline is read first, so each wait compares
 * against that baseline rather than zero. The main screen is launched and then paused and resumed,
 * so each resume is a chance to fetch. Backdating the cached fetch stamp by more than a day shows
 * that an old stamp also makes a fetch due.
 */
package com.ixterio.sgj.home;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.app.HomeApp;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import server.FinanceServer;
import server.HomeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An unusable server config keeps the bundled assets/config.json and is asked for again; a day-old fetch is due. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFallbackTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void anUnusableServerConfigKeepsTheBundledOneAndIsAskedAgainLater() throws Exception {
        FinanceServer server = TestApp.useServer();
        // An empty JsonObject is the unusable config that the app must not adopt.
        server.state.put(HomeEndpoints.COMMON_CONFIG, new JsonObject());
        AtomicInteger configRequests = (AtomicInteger) server.state.get(HomeEndpoints.COMMON_CONFIG_REQUESTS);
        int before = configRequests.get();

        ActivityController<MainActivity> main = Drive.launch(new Intent(Intent.ACTION_MAIN));
        // Waits for exactly one new request and a stored config; Drive.until fails the test if
        // both don't hold within 30 seconds.
        Drive.until(() -> configRequests.get() == before + 1 && HomeApp.getInstance().getCommonConfig() != null);
        // the bundled assets/config.json is what the app holds
        assertEquals(3, HomeApp.getInstance().getCommonConfig().getDefaultPage());
        assertTrue(HomeApp.getInstance().getCommonConfig().isConfigAvailable());

        main.pause().resume();
        // A resume on the same day asks again, because the bundled fallback did not count as a
        // fetched config.
        Drive.until(() -> configRequests.get() == before + 2);

        // a fetch stamped yesterday is due again
        ACache.get(TestApp.app()).put("lastFetchCommonConfigTime", String.valueOf(System.currentTimeMillis() - DAY - 1000));
        // The stamp is one day and one second before now, so the time since the last fetch is just
        // over DAY.
        main.pause().resume();
        Drive.until(() -> configRequests.get() == before + 3);
        assertNotNull(HomeApp.getInstance().getCommonConfig());
    }
}
