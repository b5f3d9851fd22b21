package com.ixterio.sgj.modulecore.webview.bridge;

import android.app.Activity;

public interface IWebViewPage {
    void endFlow();

    void setPageTitle(String pageTitle);

    Activity getActivity2();

    void resetTitleBar();

    void closeFlow();

    boolean isOnFlow();

    int getFlowLevel();

    void showErrorView();

    void hideErrorView();

    /**
     * Marks this page as part of a flow, one flow level deeper than the page that opened it.
     */
    void startFlow();

    /**
     * Saves a screenshot of the web view, then posts MessageEvent 2004 (saved) or 2005 (failed).
     */
    void takeScreenshot();

    void requestUploadPhoto(int maxSizeKb);

}
