package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import android.webkit.WebView;

import com.ixterio.sgj.modulecore.webview.bridge.IWebViewPage;

/**
 * JS module to an api
 */
public interface JsModule {
    /**
     * Binds the module to its WebView and page
     */
    void setWebView(WebView webView, IWebViewPage page);

    /**
     * @return module name
     */
    String moduleName();

}
