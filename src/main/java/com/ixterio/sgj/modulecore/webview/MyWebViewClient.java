package com.ixterio.sgj.modulecore.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.modulecore.webview.base.BridgeWebView;
import com.ixterio.sgj.modulecore.webview.base.BridgeWebViewClient;
import com.ixterio.sgj.modulecore.webview.bridge.IWebViewPage;
import com.ixterio.sgj.modulecore.webview.bridge.JsBridge;

import timber.log.Timber;

public class MyWebViewClient extends BridgeWebViewClient {

    private final String logTag = "WebViewClient";
    private Activity activity;
    private IWebViewPage page;
    private BridgeWebView webView;
    IUserService userService;
    // 是否是请求出错
    private boolean hasError;
    // URL是否已被处理，
    // onLoadResource ，shouldOverrideUrlLoading 中set true，onReceivedError 中 set false
    // 在onReceivedError判断为本地跳转错误时，用到
    private boolean urlHandled;

    public MyWebViewClient(Activity activity, IWebViewPage page, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
        this.webView = webView;
        this.page = page;
        // The user service is looked up by its router path once per client instance.
        userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load before the base client sees it.
        handler.cancel();
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        Timber.tag(logTag).d("======================>>onPageStarted");
        // Both flags are per page, so errors from the previous page cannot leak into this one.
        hasError = false;
        urlHandled = false;
        page.resetTitleBar();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Timber.tag(logTag).d("======================>>onPageFinished");
        if (hasError) {
            page.showErrorView();
        } else {
            page.hideErrorView();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Timber.tag(logTag).d("======================>>onReceivedError1");
        // 忽略 sui-js-call://xx 请求和本地跳转 127.0.0.1 请求
        String url = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? request.getUrl().toString() : request.toString();

        // An error that comes just after a handled URL consumes the urlHandled mark instead of
        // failing the page. Only one error is forgiven per handled URL; the next one sets
        // hasError.
        if (!isLocalUrl(url)) {
            if (urlHandled) {
                urlHandled = false;
            } else {
                hasError = true;
            }
        }
    }


    private boolean isLocalUrl(String url) {
        return url.startsWith("http://127.0.0.1") || url.startsWith("sui-js-call");
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Timber.tag(logTag).d("======================>>onReceivedError2");
        // This has the same error accounting as the request-based overload, but uses failingUrl.
        if (!isLocalUrl(failingUrl)) {
            if (urlHandled) {
                urlHandled = false;
            } else {
                hasError = true;
            }
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Timber.tag(logTag).d("==================onLoadResource====================" + url);
        if (shouldHandleUrl(view, url)) {
            urlHandled = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Timber.tag(logTag).d("==================shouldOverrideUrlLoading1====================" + url);
        boolean b = true;

        // tel: is handled before shouldHandleUrl, on the raw undecoded URL. It stops the current
        // load and returns true without setting urlHandled.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            view.stopLoading();
        } else if (shouldHandleUrl(view, url)) {
            urlHandled = true;
        } else {
            // URLs that shouldHandleUrl declines (http/https or a false JsBridge result) fall
            // through to the bridge base client.
            b = super.shouldOverrideUrlLoading(view, url);
        }
        return b;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean b = true;
        // On Lollipop and later the URL comes from request.getUrl(); otherwise request.toString()
        // is used as the URL text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Timber.tag(logTag).d("==================shouldOverrideUrlLoading2====================" + request.getUrl());
            if (shouldHandleUrl(view, request.getUrl().toString())) {
                urlHandled = true;
                return b;
            }
        } else {
            Timber.tag(logTag).d("==================shouldOverrideUrlLoading====================" + request);
            if (shouldHandleUrl(view, request.toString())) {
                urlHandled = true;
                return b;
            }
        }
        b = super.shouldOverrideUrlLoading(view, request);

        return b;
    }


    // 返回 true 表示 url 已在此处理，不再由 WebView 加载
    private boolean shouldHandleUrl(WebView view, String url) {
        // This is true unless the http/https branch or JsBridge.dispatch returns false, so tel:,
        // PDF and other-scheme URLs always count as handled.
        boolean b = true;
        // 对url进行解码
        url = KdStringUtils.decode(url);
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.substring(url.length() - 4).toLowerCase().equals(".pdf")) {
            Uri uri = Uri.parse(url);
            try {
                Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                localIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                activity.startActivity(localIntent);
            } catch (Exception e) {

            }
        } else if (url.startsWith("sgj://")) {
            b = JsBridge.dispatch(url, view, page);
        } else {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                b = false;
            } else {
                // Other schemes are offered to any browsable activity. A failing startActivity is
                // caught and the URL still counts as handled.
                try {
                    Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                    localIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    activity.startActivity(localIntent);
                } catch (Exception e) {

                }

            }
        }
        return b;
    }

    public void callJs(String jsUrl) {
        // This calls a global JavaScript function with no arguments; for example,
        // callJs("refresh") loads "javascript:refresh()".
        webView.loadUrl("javascript:" + jsUrl + "()");
    }
}
