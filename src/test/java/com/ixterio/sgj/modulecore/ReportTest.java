/*
 * Taps the market activity entry through openAds and checks both the toast and the analytics
 * report. The server keeps each report it receives as a JSON object in its state. The test reads
 * the first event of the first report and that report's commons block.
 */
package com.ixterio.sgj.modulecore;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;

/** A tap on the market's activity entry is reported to the analytics host, with the page, title and event type. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void entryTapIsReported() throws Exception {
        FinanceServer server = TestApp.useServer();
        TestApp.delayedInit();
        Activity market = Robolectric.buildActivity(Activity.class).setup().get();

        // The toast shows that openAds had no ad to open, yet the tap must still be reported.
        AdsManager.openAds(market, AdsManager.MARKET_ACTIVITY_AD, new View(market));
        assertEquals("暂无更多活动~", ShadowToast.getTextOfLatestToast());

        @SuppressWarnings("unchecked")
        List<JsonObject> reports = (List<JsonObject>) server.state.get(CoreEndpoints.REPORTS);
        // Reports are sent asynchronously, so the test waits until the server holds at least one.
        Drive.until(() -> !reports.isEmpty());
        JsonObject event = reports.get(0).getAsJsonArray("events").get(0).getAsJsonObject();
        assertEquals("市场页", event.get("page_name").getAsString());
        assertEquals("市场页_入口", event.get("title").getAsString());
        assertEquals("click", event.get("etype").getAsString());
        // departmentID travels in the shared commons block, not in the event itself.
        assertEquals("financing", reports.get(0).getAsJsonObject("commons").get("departmentID").getAsString());
    }
}
