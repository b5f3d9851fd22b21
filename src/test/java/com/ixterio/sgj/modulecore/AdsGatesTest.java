/*
 * Checks the conditions that decide whether the market activity ad entry is shown. entryFor puts
 * exactly one given position on the server, logs in a member of the given degree, runs the delayed
 * init and fetches ads again. It waits for the ad image to be preloaded, or only idles when the
 * image is the missing one. It then calls showAds on a new entry view and returns that view's
 * visibility. Each test changes one input: the degree, the start time, the image or the plan.
 */
package com.ixterio.sgj.modulecore;

import android.app.Activity;
import android.view.View;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.AdsDataContainer;
import com.ixterio.sgj.modulecore.modules.adsmanager.pages.ViewPagerAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ad entry shows only for members (level 1000 up), only for running ads whose images are loaded; plan 2 opens by itself. */
@RunWith(RobolectricTestRunner.class)
public class AdsGatesTest {

    private static final long HOUR = AdsTest.HOUR;

    /** The ads the server holds are fetched as at the start; the entry's visibility is then shown for the member. */
    private static int entryFor(String degree, CoreEndpoints.AdPosition position) throws Exception {
        FinanceServer server = TestApp.useServer();
        // The list is cleared first so that the next fetch finds only the position given to this
        // call.
        AdsTest.positions(server).clear();
        AdsTest.positions(server).add(position);
        AdsTest.member("13800000077", degree);
        TestApp.delayedInit();
        // Clearing the container before fetching means the wait below can only succeed on the
        // position fetched now, never on one left over from an earlier call.
        AdsDataContainer.getInstance().clear();
        AdsManager.fetchAds();
        Drive.until(() -> AdsDataContainer.getInstance().getAdsPosition(AdsManager.MARKET_ACTIVITY_AD) != null);
        final String image = AdsDataContainer.getInstance().getAdsPosition(AdsManager.MARKET_ACTIVITY_AD).getAdvert().get(0).getImgUrl();
        // An image that cannot be loaded never counts as preloaded, so waiting for it would never
        // end; a fixed 1500 ms idle gives the failed load time to happen instead.
        if (!image.endsWith("missing.png")) {
            Drive.until(() -> AdsDataContainer.getInstance().isUrlPreloaded(image));
        } else {
            Drive.idle(1500);
        }
        Activity market = Robolectric.buildActivity(Activity.class).setup().get();
        View entry = new View(market);
        View dot = new View(market);
        AdsManager.showAds(market, AdsManager.MARKET_ACTIVITY_AD, entry, dot);
        // The looper is idled for 300 ms so that any work posted by showAds has run before the
        // visibility is read.
        Drive.idle(300);
        return entry.getVisibility();
    }

    @Test
    public void noEntryBelowMemberLevel() throws Exception {
        long now = System.currentTimeMillis();
        // The ad is running, because it started an hour ago and ends an hour from now, so only
        // degree "999", just below member level 1000, can keep the entry hidden.
        assertEquals(View.GONE, entryFor("999", AdsTest.position(1, 41, now - HOUR, now + HOUR)));
    }

    @Test
    public void noEntryForAnAdThatHasNotStarted() throws Exception {
        long now = System.currentTimeMillis();
        // The degree is the same as in the plan-two test, which shows the entry, but this ad
        // starts an hour from now.
        assertEquals(View.GONE, entryFor("A1", AdsTest.position(1, 42, now + HOUR, now + 2 * HOUR)));
    }

    @Test
    public void noEntryWhileAnImageCannotBeLoaded() throws Exception {
        long now = System.currentTimeMillis();
        CoreEndpoints.AdPosition position = AdsTest.position(1, 43, now - HOUR, now + HOUR);
        // Because the path ends in missing.png, entryFor idles instead of waiting for preloading,
        // so the entry is checked while its image is not loaded.
        position.advert.get(0).imgUrl = "{server}static/missing.png";
        assertEquals(View.GONE, entryFor("A1", position));
    }

    @Test
    public void planTwoOpensTheAdsByItselfOnce() throws Exception {
        long now = System.currentTimeMillis();
        assertEquals(View.VISIBLE, entryFor("A1", AdsTest.position(2, 44, now - HOUR, now + HOUR)));
        // The first showAds inside entryFor already opened ViewPagerAds for plan 2. The second
        // showAds below must start no activity, which shows that the automatic opening happens
        // only once.
        Drive.open(ViewPagerAds.class);
        Drive.idle(300);
        Activity market = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager.showAds(market, AdsManager.MARKET_ACTIVITY_AD, new View(market), new View(market));
        Drive.idle(500);
        assertEquals(null, shadowOf(TestApp.app()).getNextStartedActivity());
    }
}
