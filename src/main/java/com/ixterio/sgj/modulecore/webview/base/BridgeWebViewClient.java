/*
 * Base WebViewClient for BridgeWebView that keeps a reference to its view for subclasses.
 */
package com.ixterio.sgj.modulecore.webview.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * BridgeWebView 的基础 WebViewClient：页面内的跳转留在本 WebView 中加载
 */
public class BridgeWebViewClient extends WebViewClient {

    protected BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets this WebView load the URL itself instead of handing it to another
        // app.
        return false;
    }
}
