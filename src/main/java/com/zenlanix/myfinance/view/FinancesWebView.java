/*
 * WebView with JavaScript and DOM storage turned on, whose client tracks the outcome of each page
 * load. A start clears both flags, an error marks the load failed and posts WEB_PAGE_ERROR through
 * MessageCenter, and the finish sets loadSuccess only if no error came in between. The finish also
 * ends the pull-to-refresh of the frame given through setPtrClassicFrameLayout.
 */
package com.zenlanix.myfinance.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.MessageCenter;

/**
 * The app's web pages: JavaScript on, remembers whether the last page loaded without error, ends
 * the pull-to-refresh of its frame when a page has loaded and reports a failed page to the
 * screens.
 */
public class FinancesWebView extends WebView {

    private static final String WEB_PAGE_ERROR = "com.zenlanix.myfinance.webpage.error";

    /**
     * True only after a finish with no error since the last start; false while a page is loading.
     */
    private boolean loadSuccess;
    private boolean loadFailed;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

    public FinancesWebView(Context context) {
        this(context, null);
    }

    public FinancesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadSuccess = false;
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every reported error posts the message, so one page with several errors posts it
                // several times.
                loadFailed = true;
                MessageCenter.getInstance().post(WEB_PAGE_ERROR);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Errors come before the finish, so the finish reads loadFailed rather than
                // assuming success, e.g. start, error, finish leaves loadSuccess false.
                loadSuccess = !loadFailed;
                // Without a frame there is no refresh to end.
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }
        });
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setPtrClassicFrameLayout(PtrClassicFrameLayout ptrClassicFrameLayout) {
        this.ptrClassicFrameLayout = ptrClassicFrameLayout;
    }
}
