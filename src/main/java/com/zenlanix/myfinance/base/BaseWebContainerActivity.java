/*
 * Activity that hosts a FinancesWebView inside a pull-to-refresh frame and reacts to three message
 * names from MessageCenter. onCreate sets base_webview_main; through BaseActivity.setContentView
 * this runs findViews, which binds both views and connects them through WebRefreshHandler. A
 * network-close message shows a loading overlay when the page has not loaded successfully, and a
 * refresh message reloads the page only when the current url is a fixed page. The back key steps
 * back through web history before falling back to default handling, and the overlay is built only
 * when first shown.
 */
package com.zenlanix.myfinance.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlanix.myfinance.R;
import com.zenlanix.myfinance.view.FinancesWebView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.LoadingOverlay;
import unnamed.LoadingOverlayCallback;
import unnamed.RetryClickListener;
import unnamed.WebRefreshHandler;

public class BaseWebContainerActivity extends BaseObserverActivity {

    private static final String H5Close_WEB_PAGE_ERROR =
            "com.zenlanix.myfinance.webpage.error";
    private static final String NETWORK_CLOSE = "com.zenlanix.myfinance.network.close";
    private static final String REFRESH_MY_MODULE =
            "com.zenlanix.myfinance.refresh.my";
    private PtrClassicFrameLayout refreshLayout;
    public FinancesWebView webView;
    private LoadingOverlay loadingOverlay;

    public String currentUrl;

    //H5刷新
    public static PtrClassicFrameLayout getRefreshLayout(
            BaseWebContainerActivity activity) {
        // Exposes the private refresh frame of the given activity.
        return activity.refreshLayout;
    }

    /**
     * Inflates bg_loading_layout at full size, wires its retry button to RetryClickListener, and
     * hands it to LoadingOverlay with the window's decor view as the parent.
     */
    private void createLoadingOverlay() {
        View view = LayoutInflater.from(this).inflate(R.layout.bg_loading_layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setEnabled(false);
        TextView refreshButton = (TextView) view.findViewById(R.id.custom_toolbar_retry);

        refreshButton.setOnClickListener(new RetryClickListener(this));

        loadingOverlay = new LoadingOverlay((ViewGroup) getWindow().getDecorView(), view);

        loadingOverlay.setCallback(new LoadingOverlayCallback(this));
    }

    @Override
    public void onMessageReceived(String message) {
        if (message.equals(NETWORK_CLOSE)) {
            // The overlay is shown only while a web view exists and its last load did not succeed.
            if (webView != null && !webView.isLoadSuccess()) {
                showLoadingOverlay();
            }
        } else if (message.equals(H5Close_WEB_PAGE_ERROR)) {
            if (webView != null && !webView.isLoadSuccess()) {
            }
        } else if (message.equals(REFRESH_MY_MODULE)) {
            if (webView != null) {
                // currentUrl is set only by loadUrl, and the reload happens only when it equals
                // that fixed page address.
                if (currentUrl.equals("https://app.example/more.html")) {
                    loadUrl(currentUrl);
                }
            }
        }
    }

    /**
     * Records the url before loading so that the refresh message can compare it and load it again.
     */
    public void loadUrl(String url) {
        currentUrl = url;
        webView.loadUrl(url);
    }

    @Override
    public boolean isToolbarEnabled() {
        // Always true, so setContentView always looks up the toolbar here.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.base_webview_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the back key is consumed, and only while the web view has history; every other key,
        // and back with no history left, goes to the default handler.
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void findViews() {
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.store_house_ptr_frame);
        webView = (FinancesWebView) findViewById(R.id.base_webview);
        // Called inside findViews because the refresh handler needs both views already bound.
        setupRefreshLayout();
    }

    @Override
    public void initData() {

    }

    @Override
    public String[] getObservedMessages() {
        return new String[]{NETWORK_CLOSE, H5Close_WEB_PAGE_ERROR, REFRESH_MY_MODULE};
    }

    protected void setupRefreshLayout() {
        refreshLayout.disableWhenHorizontalMove(true);
        webView.setPtrClassicFrameLayout(refreshLayout);
        refreshLayout.setPtrHandler(new WebRefreshHandler(this));
    }

    public void showLoadingOverlay() {
        // The overlay is built on first use and reused by later calls.
        if (loadingOverlay == null) {
            createLoadingOverlay();
        }
        loadingOverlay.show();
    }

    public void hideLoadingOverlay() {

        // Does nothing if the overlay was never created.
        if (loadingOverlay != null) {
            loadingOverlay.hide();
        }
    }
}
