/*
 * Hosts a WebView page in a lazily loaded fragment with pull-to-refresh, a progress bar and an
 * error view. initData reads the page URL and resolves the home config service. It then calls
 * initListeners, which configures the WebView through setupWebView, and finally copies cached
 * cookies into the cookie store and loads the page. Refresh and retry both force no-cache reloads,
 * and the chrome client ends the refresh and hides the progress bar once loading completes.
 * Touch-downs are checked against an optional page region, shifted by the tracked scroll position,
 * and the result is broadcast on the event bus.
 */
package com.ixterio.sgj.modulecore.webview;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.view.ErrorView;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.modulecore.R;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.utils.Utils;
import com.ixterio.sgj.modulecore.webview.base.DefaultHandler;
import com.ixterio.sgj.modulecore.webview.bridge.IWebViewPage;
import com.ixterio.sgj.modulecore.webview.bridge.model.PagerDesc;

import org.simple.eventbus.EventBus;

@Route(path = "/base/fragment/webview")
public class WebViewFragment extends BaseLazyFragment implements View.OnTouchListener, IWebViewPage {

    /**
     * Filled by the generated view binding and nulled on unbind, which is why the chrome client
     * and the error view methods check these fields for null before use.
     */
    @BindView(R.id.m_web_view)
    ObserveWebView mWebView;

    @BindView(R.id.view_stub)
    ViewStub viewStub;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * 未网络主动或者非网络请求错误页面
     */
    @BindView(R.id.error_view)
    ErrorView errorView;

    private MyWebViewClient webViewClient;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Taken from the WebView in setupWebView and null until then, so the refresh and retry
     * listeners guard it.
     */
    private WebSettings webSettings;

    /**
     * Exposes the host activity through IWebViewPage; the result is null while the fragment is not
     * attached.
     */
    @Nullable
    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    private IHomeService homeService;

    /**
     * Page address from the "url" argument, or the built-in default when that is empty;
     * setupWebView and syncCookies both read it.
     */
    private String url;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coremodule_fragment_webview, container, false);
    }

    /**
     * Must run after url and homeService are set, because setupWebView, called from here, reads
     * both to pick the cache mode.
     */
    public void initListeners() {
        refreshLayout.setRefreshHeader(new MoneyRefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Switching to LOAD_NO_CACHE makes a pull-to-refresh fetch from the network, and
                // the mode stays in effect for later loads too.
                if (webSettings != null) {
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                // Any load still in flight is cancelled first, so the reload starts from a clean
                // state.
                mWebView.stopLoading();
                mWebView.reload();
            }
        });
        setupWebView();

        errorView.setOnClickListener(new ErrorView.OnClickListener() {

            @Override
            public void onRetry(String pageUrl) {
                if (webSettings != null) {
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                errorView.setVisibility(View.GONE);
                mWebView.reload();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 获取首页配置管理服务
        homeService = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        // Requires fragment arguments to be set; an empty or missing "url" falls back to the
        // default page.
        url = getArguments().getString("url");
        if (TextUtils.isEmpty(url)) {
            url = "https://res.example/public-test/h5-test-entry.html";
        }

        // Only this page gets a PagerDesc; for every other URL pagerDesc stays null and onTouch
        // posts no events.
        if (url.contains("/public-vue/sgj/index.html?sub_client=sgj#/market")) {
            pagerDesc = new PagerDesc(20, 0, 0, 120);
        }

        displayMetrics = getResources().getDisplayMetrics();
        // Status bar height plus 44 times the screen density; e.g. a 48px status bar at density 2
        // gives 48 + 88 = 136.
        topOffset = (int) (DeviceUtils.getStatusBarHeight(getContext()) + DeviceUtils.getDensity(getContext()) * 44.0F);

        initListeners();
        // Cookies are copied into the store before loadUrl so the first request already carries
        // them.
        syncCookies(url);
        mWebView.loadUrl(url);
    }

    private void setupWebView() {
        webViewClient = new MyWebViewClient(getActivity(), this, mWebView);

        mWebView.setOnTouchListener(this);

        mWebView.setOnScrollListener(new ObserveWebView.ScrollListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Keeps the latest vertical scroll offset for the region check in onTouch.
                scrollY = t;
            }
        });

        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(webViewClient);

        webSettings = mWebView.getSettings();

        String userAgent = webSettings.getUserAgentString();
        // Appends a space, a fixed token and the app version name to the existing user agent.
        webSettings.setUserAgentString(userAgent + " suiguanjia/" + Utils.getVersionName(getContext()));

        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(false);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置网页布局类型：
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        //开启应用程序缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setTextZoom(100);
        //5.0以上混合页面只允许加载图片等被动内容(5.0以下默认允许，5.0+默认禁止)
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Defaults to no caching; the loop below switches to cache-first when url contains an
        // invest page URL that itself contains "http", and the first match ends the search.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        if (homeService != null && homeService.getInvestPages() != null) {
            for (InvestPage investPage : homeService.getInvestPages()) {
                if (investPage.getUrl().contains("http") && url.contains(investPage.getUrl())) {
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    break;
                }
            }
        }
    }

    /**
     * Splits the cached "COOKIE" string on "&" and sets each piece as a cookie for url, e.g.
     * "a=1&b=2" gives two setCookie calls. Returns whether the store now holds any cookie for url.
     */
    private boolean syncCookies(String url) {
        // Before API 21, CookieSyncManager must be created before CookieManager is used.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        String cookie = ACache.get(getContext()).getString("COOKIE", "");
        String[] cookies = cookie.split("&");
        int length = cookies.length;
        for (int i = 0; i < length; i++) {
            cookieManager.setCookie(url, cookies[i]);
        }

        return !TextUtils.isEmpty(cookieManager.getCookie(url));

    }

    /**
     * The IWebViewPage page and flow callbacks below do nothing in this fragment; isOnFlow always
     * reports false and getFlowLevel always reports 0.
     */
    @Override
    public void requestUploadPhoto(int maxSizeKb) {

    }

    @Override
    public void resetTitleBar() {

    }

    @Override
    public void startFlow() {

    }

    @Override
    public void closeFlow() {

    }

    @Override
    public boolean isOnFlow() {
        return false;
    }

    @Override
    public int getFlowLevel() {
        return 0;
    }

    @Override
    public void endFlow() {

    }

    @Override
    public void setPageTitle(String pageTitle) {

    }

    @Override
    public void showErrorView() {
        if (errorView != null) {
            // A network type of 0 shows the network error; any other value shows the not-found
            // error.
            if (DeviceUtils.getNetworkType(getContext()) == 0) {
                errorView.showNetworkError();
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.showNotFoundError();
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

    }

    @Override
    public void takeScreenshot() {

    }

    /**
     * Detaches both clients and turns off JavaScript before destroying the WebView, so no callback
     * reaches this fragment after its views are unbound; destroy comes last because the WebView
     * must not be used after it.
     */
    @Override
    protected void onFragmentDestroyView() {
        super.onFragmentDestroyView();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);

        mWebView.clearCache(true);
        mWebView.removeAllViews();
        mWebView.destroy();

    }

    /**
     * Page region whose bounds onTouch shifts by scrollY and scales by density; null unless
     * initData matched the market URL.
     */
    PagerDesc pagerDesc;

    private int scrollY;

    /**
     * Pixels added to both region bounds in onTouch, computed once in initData.
     */
    int topOffset;

    DisplayMetrics displayMetrics;

    /**
     * On ACTION_DOWN, shifts the region by scrollY, scales it by density, adds topOffset and
     * compares the result with the raw screen Y. It posts event 2006 with true inside the region
     * and false outside. Example: top 20, bottom 120, scrollY 30, density 2 and topOffset 136 give
     * top 50 and bottom 150, so minY is 236 and maxY is 436, and a touch at 300 posts true.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        float motionY = motionEvent.getRawY();
        int motionAction = motionEvent.getAction();
        switch (motionAction) {
            case MotionEvent.ACTION_DOWN:
                if (pagerDesc != null) {
                    int top = pagerDesc.top + scrollY;
                    int bottom = pagerDesc.bottom - pagerDesc.top + top;

                    int minY = (int) (top * displayMetrics.density) + topOffset;
                    int maxY = (int) (bottom * displayMetrics.density) + topOffset;

                    if (motionY > minY && motionY < maxY) {
                        EventBus.getDefault().post(new MessageEvent(2006, true));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(2006, false));
                    }
                }
                break;

            default:
                break;
        }

        // Returning false leaves the touch unconsumed, so the WebView still scrolls and handles
        // clicks normally.
        return false;
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Returns early once the views have been unbound, since progress callbacks can still
            // arrive after that.
            if (refreshLayout == null || progressBar == null) {
                return;
            }

            // Completion ends any pending pull-to-refresh and hides the bar.
            if (newProgress == 100) {
                refreshLayout.finishRefresh();
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                // Progress below 10 is shown as 10 so a visible sliver appears at once; super also
                // receives this clamped value.
                if (newProgress < 10) {
                    newProgress = 10;
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
