package com.ixterio.sgj.modulecore;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.modulecore.event.ChangeMainTab;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page's sgj:// calls reach the app, api, barStyle and launch modules and are answered through the page's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /** What the app posts while the page talks to it. */
    public static class Posted {
        /**
         * Events in the order they arrive, each reduced to a short string so that one list can be
         * compared.
         */
        final List<Object> events = new ArrayList<>();

        @Subscriber
        public void on(ChangeMainTab e) {
            events.add("tab " + e.getTabIndex());
        }

        @Subscriber
        public void on(RefreshDataEvent e) {
            events.add("refresh");
        }

        @Subscriber
        public void on(MessageEvent e) {
            // Only events with what 2002 are recorded; their obj is expected to be the
            // cooperationCode from the binding URL.
            if (e.what == 2002) events.add("partner " + e.obj);
        }
    }

    /**
     * Set once the page is open; call() needs it.
     */
    private WebView web;

    /** The page calls the bridge and the app answers with javascript:cb(json); returns that json. */
    private JsonObject call(String bridgeUrl, String cb) throws Exception {
        // A true result means the bridge took the URL instead of letting the page load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bridgeUrl));
        // String.valueOf turns a missing script into "null", so the wait keeps polling instead of
        // throwing, and the prefix check skips answers meant for other callbacks.
        Drive.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:" + cb + "("));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // Strips the prefix and the closing parenthesis. For "javascript:onClient({...})" the
        // prefix is 11 + 9 = 20 characters, and the JSON ends one character before the end.
        return new JsonParser().parse(js.substring(("javascript:" + cb + "(").length(), js.length() - 1)).getAsJsonObject();
    }

    @Test
    public void pageCallsReachEachModuleAndGetTheirAnswers() throws Exception {
        TestApp.delayedInit();
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        ARouter.getInstance().build("/base/webview").withString("url", "https://pages.example/bridge.html").navigation();
        WebViewActivity page = Drive.open(WebViewActivity.class);
        web = page.findViewById(R.id.m_web_view);

        JsonObject client = call("sgj://api/getClientInfo?cb=onClient", "onClient");
        assertEquals("000000", client.get("code").getAsString());
        assertEquals("android", client.getAsJsonObject("data").get("os").getAsString());
        assertEquals("official", client.getAsJsonObject("data").get("channel").getAsString());

        // nobody is logged in: the login answer is the "cancelled" code
        JsonObject login = call("sgj://app/goLogin?type=1&cb=onLogin", "onLogin");
        // The code must be the cancelled one and not "000000", the success code returned by
        // getClientInfo above.
        assertEquals("999991", login.get("code").getAsString());

        // barStyle 1: the page draws its own title bar, so the web view moves up under the status bar
        String bar = "{\"clientTop\":true,\"starting_color\":\"ffffff\",\"end_color\":\"000000\",\"r_item1\":{\"text\":\"分享\"}}";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://barStyle?opt=1&config=" + URLEncoder.encode(bar, "UTF-8")));
        // opt 1 with clientTop true sets the top margin to 0, and opt 0 below restores a positive
        // margin.
        assertEquals(0, ((LinearLayout.LayoutParams) web.getLayoutParams()).topMargin);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://barStyle?opt=0"));
        assertTrue(((LinearLayout.LayoutParams) web.getLayoutParams()).topMargin > 0);

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://app/refreshAssetStatus");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://app/cooperationBinding?type=0&cooperationCode=ICBC");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://launch.ssjlicai.com?p=INDEX_PAGE");
        // The three calls post their events asynchronously. Once all three have arrived, their
        // order must match the calls: refresh, the partner code, then tab 1 for INDEX_PAGE.
        Drive.until(() -> posted.events.size() >= 3);
        assertEquals("refresh", posted.events.get(0));
        assertEquals("partner ICBC", posted.events.get(1));
        assertEquals("tab 1", posted.events.get(2));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "sgj://app/share?config=" + URLEncoder.encode("{\"title\":\"好文\",\"url\":\"https://pages.example/a\"}", "UTF-8"));
        // share reads its title and url from the encoded config and must show a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a module the app does not have leaves the link to the page
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sgj://nothing/here"));
    }
}
