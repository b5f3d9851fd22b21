package com.ixterio.sgj.modulecore;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.Drive;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Back goes back in the page's history, ending a flow closes its earlier pages, and a page can ask back to close several pages. */
@RunWith(RobolectricTestRunner.class)
public class WebBackTest {

    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    private static WebView web(WebViewActivity page) {
        return page.findViewById(R.id.m_web_view);
    }

    private static void call(WebViewActivity page, String bridgeUrl) {
        assertTrue(shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), bridgeUrl));
    }

    @Test
    public void backFollowsHistoryThenTheCloseCountAndFlowsClose() throws Exception {
        TestApp.delayedInit();
        ARouter.getInstance().build("/base/webview").withString("url", "https://pages.example/a.html").navigation();
        WebViewActivity first = Drive.open(WebViewActivity.class);

        shadowOf(web(first)).setCanGoBack(true);
        first.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertFalse(first.isFinishing());

        // the page starts a flow and opens its next step in a new window
        call(first, "sgj://app/webviewStartFlow");
        call(first, "sgj://app/webviewNewWindowOpen?url=https%3A%2F%2Fpages.example%2Fb.html&cb=opened");
        WebViewActivity second = Drive.open(WebViewActivity.class);
        assertEquals("https://pages.example/b.html", shadowOf(web(second)).getLastLoadedUrl());
        call(second, "sgj://app/webviewNewWindowOpen?url=https%3A%2F%2Fpages.example%2Fc.html&cb=opened");
        WebViewActivity third = Drive.open(WebViewActivity.class);

        // ending the flow on its last page closes the pages of the flow before it
        call(third, "sgj://app/webviewEndFlow");
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(third.isFinishing());

        // the third page asks back to close two pages
        call(third, "sgj://app/webviewGetBackClose?isOpenBackClose=2");
        third.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(third.isFinishing());
    }
}
