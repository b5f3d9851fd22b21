/*
 * Registers a single market page with HomeApp, then builds the /base/fragment/webview fragment for
 * that page's URL through ARouter. The fragment is hosted in a bare FragmentActivity. The test
 * checks the loaded URL and the LOAD_CACHE_ELSE_NETWORK cache mode. It then sends a getClientInfo
 * bridge link and waits for a success reply to the named callback.
 */
package com.ixterio.sgj.modulecore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.home.app.HomeApp;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The embedded web tab loads its page (from the cache first when it is one of the market pages) and answers the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {

    @Test
    public void marketPageTabLoadsCacheFirstAndAnswersTheBridge() throws Exception {
        TestApp.delayedInit();
        String url = "https://pages.example/market.html";
        // The URL matches the one registered page, which is the case where the tab is expected to
        // load cache first; the name is only display data.
        List<InvestPage> pages = new Gson().fromJson("[{\"name\":\"资讯\",\"url\":\"" + url + "\"}]", new TypeToken<List<InvestPage>>() {}.getType());
        HomeApp.getInstance().setInvestPages(pages);

        Fragment tab = (Fragment) ARouter.getInstance().build("/base/fragment/webview").withString("url", url).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists for the lookup on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView web = tab.getView().findViewById(R.id.m_web_view);

        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.getSettings().getCacheMode());

        // The boolean result is not checked; the reply is observed through the evaluated
        // JavaScript instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://api/getClientInfo?cb=tabInfo");
        // The wait ends once tabInfo has been called with a JSON object whose code is 000000.
        Drive.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:tabInfo({\"code\":\"000000\""));
    }
}
