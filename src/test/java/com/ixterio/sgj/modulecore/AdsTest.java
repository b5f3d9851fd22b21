/*
 * Builds the ad positions and members that both ad tests use, and walks one member through the
 * market activity entry. After launch the ad image is preloaded, and showAds makes the entry and
 * its red dot visible. openAds hides the dot and opens ViewPagerAds, which stores the ad as read
 * under a key made of sid and ad id. A second showAds then leaves the dot hidden, and tapping a
 * banner item loads the ad's url in WebViewActivity.
 */
package com.ixterio.sgj.modulecore;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.AdsDataBaseHelper;
import com.ixterio.sgj.modulecore.modules.adsmanager.data.AdsDataContainer;
import com.ixterio.sgj.modulecore.modules.adsmanager.pages.ViewPagerAds;
import com.ixterio.sgj.modulecore.modules.adsmanager.view.AdsIndicatorBanner;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CoreEndpoints;
import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** After the start a member sees the activity entry with a red dot; opening it shows the ads, remembers them as read, and a tapped banner opens its page. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000; the L suffix keeps the product a long.
     */
    static final long HOUR = 60L * 60 * 1000;

    static CoreEndpoints.AdPosition position(int plan, long id, long start, long end) {
        CoreEndpoints.AdPosition position = new CoreEndpoints.AdPosition();
        position.positionKey = AdsManager.MARKET_ACTIVITY_AD;
        position.advertPlan = plan;
        CoreEndpoints.Ad ad = new CoreEndpoints.Ad();
        ad.id = id;
        ad.advertUrlType = 2;
        ad.url = "https://pages.example/ad" + id + ".html";
        ad.startTime = start;
        ad.endTime = end;
        position.advert.add(ad);
        return position;
    }

    @SuppressWarnings("unchecked")
    static java.util.List<CoreEndpoints.AdPosition> positions(FinanceServer server) {
        // The unchecked cast is needed because server state holds untyped values; callers add and
        // clear positions through the list returned here.
        return (java.util.List<CoreEndpoints.AdPosition>) server.state.get(CoreEndpoints.AD_POSITIONS);
    }

    /**
     * Logs a user in by setting it directly in UserApp, without the server. The sid is the phone
     * number, which later forms read keys such as "13800000031_31".
     */
    static void member(String phone, String degree) {
        User user = new User();
        user.setAccessToken("token-" + phone);
        user.setSid(phone);
        user.setDegree(degree);
        UserApp.getInstance().setUser(user);
    }

    @Test
    public void redDotUntilTheAdsAreOpenedAndABannerTapOpensItsPage() throws Exception {
        FinanceServer server = TestApp.useServer();
        long now = System.currentTimeMillis();
        positions(server).add(position(1, 31, now - HOUR, now + HOUR));
        member("13800000031", "A1");

        MainActivity main = Drive.launch(new Intent(Intent.ACTION_MAIN)).get();
        String image = server.url() + "static/image.png?ad=31";
        // The image url is built from the server url and ad id 31. AdsGatesTest shows that the
        // entry stays hidden until the image is loaded, so this wait must come first.
        Drive.until(() -> AdsDataContainer.getInstance().isUrlPreloaded(image));

        View entry = new View(main);
        View dot = new View(main);
        AdsManager.showAds(main, AdsManager.MARKET_ACTIVITY_AD, entry, dot);
        Drive.until(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());

        AdsManager.openAds(main, AdsManager.MARKET_ACTIVITY_AD, dot);
        assertEquals(View.GONE, dot.getVisibility());
        ViewPagerAds ads = Drive.open(ViewPagerAds.class);
        // The read record is written asynchronously under sid "13800000031" joined to ad id 31
        // with an underscore, so the test waits for it before the next showAds.
        Drive.until(() -> AdsDataBaseHelper.getAdsDatabase(TestApp.app()).adsDao().getAdsByKey("13800000031_31") != null);

        AdsManager.showAds(main, AdsManager.MARKET_ACTIVITY_AD, entry, dot);
        Drive.idle(300);
        // With the read record stored, showAds must keep the dot hidden even though the ad is
        // still running.
        assertEquals(View.GONE, dot.getVisibility());

        AdsIndicatorBanner banner = ads.findViewById(R.id.banner);
        // The banner's item view is created directly and its pager child is clicked, which must
        // open the ad's page.
        banner.onCreateItemView(0).findViewById(R.id.pager).performClick();
        WebViewActivity page = Drive.open(WebViewActivity.class);
        assertEquals("https://pages.example/ad31.html", shadowOf((WebView) page.findViewById(R.id.m_web_view)).getLastLoadedUrl());
    }
}
