/*
 * Gives each bridge module weak references to its WebView and page, and sends results back by
 * evaluating a call to a named JavaScript function. stashResult and unStashResult keep a callback
 * name under a key until a later event supplies the value.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.ixterio.sgj.modulecore.webview.bridge.IWebViewPage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class BaseModule implements JsModule {

    protected Map<String, String> actionResult = new HashMap<>();

    public void setResult(String cb, Object t) {
        if (mWebView == null || mWebView.get() == null) return;
        // For cb "onDone" and the String "ok", Gson yields javascript:onDone("ok"), and the value
        // callback ignores what the script returns.
        String result = "javascript:" + cb + "(" + new Gson().toJson(t) + ")";
        mWebView.get().evaluateJavascript(result,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
    }

    public void stashResult(String key, String cb) {
        actionResult.put(key, cb);
    }

    public void unStashResult(String key, Object t) {
        // The entry stays in the map, so a later unStashResult with the same key answers the same
        // callback again.
        if (actionResult.containsKey(key)) {
            setResult(actionResult.get(key), t);
        }
    }

    @Override
    public void setWebView(WebView webView, IWebViewPage webViewPage) {
        mWebViewPage = new WeakReference<>(webViewPage);
        mWebView = new WeakReference<>(webView);
    }

    /**
     * Created only in setWebView, so getWebView and getWebViewPage must not be called before it.
     */
    private WeakReference<WebView> mWebView;

    private WeakReference<IWebViewPage> mWebViewPage;

    public WebView getWebView() {
        return mWebView.get();
    }

    public IWebViewPage getWebViewPage() {
        return mWebViewPage.get();
    }
}
