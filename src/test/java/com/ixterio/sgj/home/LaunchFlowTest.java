package com.ixterio.sgj.home;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.mvp.ui.LaunchActivity;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.view.viewpager.NoScrollableViewPager;
import com.ixterio.sgj.modulecore.event.ChangeMainTab;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;
import com.zenlanix.myfinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the splash and the main screen with its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Test
    public void launcherShowsMainScreenWithThreeTabsAfterSplash() throws Exception {
        TestApp.useServer();
        MainActivity main = Drive.launch(new Intent(Intent.ACTION_MAIN)).get();
        NoScrollableViewPager pager = main.findViewById(R.id.viewpager_main);
        assertEquals(3, pager.getAdapter().getCount());
        // a user who is not logged in starts on the steward tab
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_bar_steward).isSelected());

        main.findViewById(R.id.ll_bar_me).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((TextView) main.findViewById(R.id.tv_bar_me)).isSelected());
        assertFalse(main.findViewById(R.id.tv_bar_steward).isSelected());

        EventBus.getDefault().post(new ChangeMainTab(0, true));
        assertEquals(0, pager.getCurrentItem());

        // a whole Back press (down and up) moves the task back and keeps the main screen
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());

        // a link opened while the main screen is up goes straight to its page
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://launch.app.example/open?type=2&url=https://pages.example/a.html"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        assertTrue(launch.isFinishing());
        WebViewActivity page = Drive.open(WebViewActivity.class);
        assertEquals("https://pages.example/a.html", shadowOf((android.webkit.WebView) page.findViewById(com.ixterio.sgj.modulecore.R.id.m_web_view)).getLastLoadedUrl());
    }
}
