/*
 * Puts a splash config in ACache before launch, valid from a day ago to a day ahead and with logo
 * style 1. It then starts the launcher and follows the screens it opens: the main screen first,
 * then the welcome screen on top. It checks which logo image that style picks, and that tapping
 * the splash image opens a web page with the config's link.
 */
package com.ixterio.sgj.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.mvp.model.entities.SplashConfigBean;
import com.ixterio.sgj.home.mvp.ui.LaunchActivity;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.home.mvp.ui.WelcomeActivity;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;
import com.zenlanix.myfinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import server.FinanceServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The splash shows its cached config; a tap on it opens its link once the app is initialised. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Turns epoch milliseconds into the text timestamps SplashConfigBean holds; all three use the
     * same default-zone format, so they stay comparable.
     */
    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }

    @Test
    public void splashShowsTheCachedConfigAndItsTapOpensTheLink() throws Exception {
        FinanceServer server = TestApp.useServer();
        SplashConfigBean cached = new SplashConfigBean();
        // Style 1 is expected to show homemodule_welcome_logo2, as asserted below.
        cached.logoStyle = 1;
        long now = System.currentTimeMillis();
        cached.startTime = date(now - DAY);
        cached.endTime = date(now + DAY);
        cached.currentTime = date(now);
        // The image is served by the test server, so the splash can load it without a real
        // network.
        cached.imgUrl = server.url() + "static/image.png?w=8&h=8";
        cached.linkUrl = "https://pages.example/promo.html";
        ACache.get(TestApp.app()).put("SHARED_PRE_SPLASH_CONFIG", new Gson().toJson(cached));

        // Built directly rather than through Drive.start, so this launcher is not kept for
        // Drive.close.
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Drive.open(MainActivity.class);
        // Drive.open asserts the class of each next started screen, so this order (main, then
        // welcome) is checked too.
        WelcomeActivity welcome = Drive.open(WelcomeActivity.class);
        ImageView logo = welcome.findViewById(R.id.logo_img);
        assertEquals(R.mipmap.homemodule_welcome_logo2, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // The tap goes to the large splash image, not to the logo.
        welcome.findViewById(R.id.welcome_img).performClick();
        WebViewActivity page = Drive.open(WebViewActivity.class);
        assertEquals("https://pages.example/promo.html",
                shadowOf((WebView) page.findViewById(com.ixterio.sgj.modulecore.R.id.m_web_view)).getLastLoadedUrl());
    }
}
