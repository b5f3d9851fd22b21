/*
 * Stores a cookie string in ACache and then opens the web page screen through the ARouter path
 * /base/webview. It checks what the screen set up on its WebView and how the WebView's clients
 * react. The chrome client's title callback is fed by hand. The view client's
 * shouldOverrideUrlLoading is called directly with tel:, alipays: and https links to see which
 * leave the app as started intents and which stay in the page.
 */
package com.ixterio.sgj.modulecore;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.modulecore.utils.Utils;
import com.ixterio.sgj.modulecore.webview.TitleView;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen loads with the login cookies and the app's user agent, shows the page title, hands tel: and other apps' links out. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void pageLoadsWithCookiesAndAgentAndHandsOutPhoneAndAppLinks() throws Exception {
        TestApp.delayedInit();
        // The pairs are joined with &, and the asserts below expect each pair to end up as its own
        // cookie on the page URL.
        ACache.get(TestApp.app()).put("COOKIE", "sid=abc&lang=zh");
        String url = "https://pages.example/p.html";
        ARouter.getInstance().build("/base/webview").withString("url", url).navigation();
        WebViewActivity page = Drive.open(WebViewActivity.class);
        WebView web = page.findViewById(R.id.m_web_view);
        ShadowWebView shadow = shadowOf(web);

        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("sid=abc"));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("lang=zh"));
        // Only the suffix is checked: " suiguanjia/" plus the version name is appended to whatever
        // agent the WebView already had.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" suiguanjia/" + Utils.getVersionName(page)));
        assertTrue(web.getSettings().getJavaScriptEnabled());

        shadow.getWebChromeClient().onReceivedTitle(web, "活动详情");
        assertEquals("活动详情", ((TitleView) page.findViewById(R.id.my_titleview)).getTitleText());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:95588"));
        // getNextStartedActivity takes intents off the app's queue of started activities, so each
        // call sees the intent from the link just handled.
        Intent dial = shadowOf(TestApp.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:95588", dial.getDataString());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1"));
        // A link to another app is handed out the same way as tel:, with the full link as the
        // intent's data.
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(TestApp.app()).getNextStartedActivity().getDataString());
        // an ordinary link stays in the page
        assertEquals(false, shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://pages.example/next.html"));
    }
}
