package com.ixterio.sgj.modulecore.webview.bridge;

import android.app.Activity;

public interface IWebViewPage {
    void finishPage();

    void setPageTitle(String pageTitle);

    Activity getActivity2();

    void refreshPage();

    void showLoading();

    boolean isLoading();

    int getPageIndex();

    void hideLoading();

    void onBackPressed2();

    /**
     * 页面发送切换
     */
    void onPageShow();

    /**
     * 界面进入后台
     */
    void onPageHide();

    void setStatusBarColor(int colorID);

}
