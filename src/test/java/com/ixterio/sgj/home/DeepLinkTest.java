package com.ixterio.sgj.home;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.mvp.ui.LaunchActivity;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.modulecore.R;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** How a link handed to the launcher while the main screen is open is parsed and opened. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static void mainScreenIsOpen() {
        TestApp.delayedInit();
        Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(TestApp.app()).clearNextStartedActivities();
    }

    private static void follow(String link) {
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    private static String pageUrl() throws Exception {
        WebViewActivity page = Drive.open(WebViewActivity.class);
        return shadowOf((WebView) page.findViewById(R.id.m_web_view)).getLastLoadedUrl();
    }

    @Test
    public void linksHandedToTheLauncherWhileTheMainScreenIsOpen() throws Exception {
        mainScreenIsOpen();
        // type 1: the native route after "sgj://native"
        follow("https://launch.app.example/open?type=1&url=sgj://native/app/main");
        Drive.open(MainActivity.class);
        shadowOf(TestApp.app()).clearNextStartedActivities();

        // url first: the last 24 characters are dropped and the type is the last one
        follow("https://launch.app.example/open?url=https://pages.example/b.html&ts=1700000000000&type=2");
        assertEquals("https://pages.example/b.html", pageUrl());

        // a shared text is cut to its link
        follow("看看 https://launch.app.example/open?type=2&url=https://pages.example/c.html 来自随管家");
        assertEquals("https://pages.example/c.html", pageUrl());

        // a link on another host opens nothing
        follow("https://other.example/open?type=2&url=https://pages.example/d.html");
        Drive.until(() -> true);
        Application app = TestApp.app();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
