/*
 * Makes the tag list route refuse requests during start, and checks that the invest pages are
 * still null afterwards. It then registers the home routes again and sends a connectivity
 * broadcast, after which the main screen must fetch the three pages.
 */
package com.ixterio.sgj.modulecore;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.app.HomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FinanceServer;
import server.HomeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** When the market pages could not be fetched at start, a connectivity change makes the main screen fetch them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void connectivityChangeRefetchesWhatTheStartMissed() throws Exception {
        FinanceServer server = TestApp.useServer();
        server.route("sgjws/ws/tag/list", r -> {
            throw new FinanceServer.Refusal("999500", "维护中");
        });
        // Cleared first so that a value left from an earlier run cannot hide the failed fetch.
        HomeApp.getInstance().setInvestPages(null);
        Drive.launch(new Intent(Intent.ACTION_MAIN));
        Drive.idle(1000);
        assertNull(HomeApp.getInstance().getInvestPages());

        // Registering the home endpoints again lets the next fetch of the tag list succeed.
        HomeEndpoints.register(server);
        // Only this broadcast can start the fetch again, because the screen has already started.
        TestApp.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Drive.until(() -> HomeApp.getInstance().getInvestPages() != null);
        assertEquals(3, HomeApp.getInstance().getInvestPages().size());
    }
}
