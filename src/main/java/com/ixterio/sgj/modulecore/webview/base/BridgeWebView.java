/*
 * Sets up every instance the same way through init, whichever constructor is used: scroll bars
 * hidden, JavaScript on and a BridgeWebViewClient bound to this view.
 */
package com.ixterio.sgj.modulecore.webview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 承载 js 交互的 WebView：创建时即开启 JavaScript，js 调用的默认处理者由 setDefaultHandler 指定
 */
public class BridgeWebView extends WebView {

    /**
     * Starts as a DefaultHandler, so a handler is present before setDefaultHandler is called.
     */
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // The client receives this view, so its subclasses can reach the bridge view's members.
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }
}
