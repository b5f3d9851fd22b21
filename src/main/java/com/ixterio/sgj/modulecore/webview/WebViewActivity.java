/*
 * Shows a web page in an ObserveWebView beneath a native title bar and a status-bar view. initData
 * pushes the activity onto a static stack shared by all instances, and initPage loads url after
 * the cached cookies are synced; an empty url closes the page at once. Through its IWebViewPage
 * methods, callers can restyle the title bar from JSON, request photo uploads behind runtime
 * permissions, show or hide the error view, and start or end "flows". A flow is a set of pages
 * with the same flowLevel that close together when a matching FlowEvent is posted. Back navigation
 * either closes a number of stacked pages, taken from the bridge's "app" module, or steps back
 * through web history.
 */
package com.ixterio.sgj.modulecore.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.PhoneSystemManager;
import com.ixterio.sgj.libbese.utils.ViewUtil;
import com.ixterio.sgj.libbese.view.ErrorView;
import com.ixterio.sgj.libbese.view.dialog.TakePicDialog;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.modulecore.R;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.utils.Utils;
import com.ixterio.sgj.modulecore.utils.WebViewUtils;
import com.ixterio.sgj.modulecore.webview.base.DefaultHandler;
import com.ixterio.sgj.modulecore.webview.bridge.IWebViewPage;
import com.ixterio.sgj.modulecore.webview.bridge.JsBridgeConfig;
import com.ixterio.sgj.modulecore.webview.bridge.model.TitleBean;
import com.ixterio.sgj.modulecore.webview.bridge.protocol.AppModule;
import com.ixterio.sgj.modulecore.webview.bridge.protocol.JsModule;
import com.ixterio.sgj.modulecore.webview.event.FlowEvent;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Stack;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Opened through ARouter at this path, with the url, isOnFlow and flowLevel extras read into the
 * annotated fields below.
 */
@Route(path = "/base/webview")
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements IWebViewPage {
    /**
     * These view fields are assigned from the layout by WebViewActivity_ViewBinding.
     */
    @BindView(R.id.m_web_view)
    ObserveWebView mWebView;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.my_titleview)
    TitleView myTitleview;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * Required: initPage closes the page when this is null or empty.
     */
    @Autowired(name = "url")
    String url;
    /**
     * True when the page belongs to a flow, either because it was passed in or because startFlow
     * was called; only such pages react to a FlowEvent.
     */
    @Autowired(name = "isOnFlow")
    boolean isOnFlow = false;
    /**
     * Flow depth, 0 when the extra is absent; startFlow raises it by one, and a FlowEvent affects
     * only pages whose level equals the event's level.
     */
    @Autowired(name = "flowLevel")
    int flowLevel;
    RxPermissions rxPermissions;
    private MyWebViewClient webViewClient;
    private TakePicDialog takePicDialog;
    private TipsDialog tipsDialog;
    /**
     * Shared by all instances: each page pushes itself in initData and removes itself in
     * onDestroy, so goBackOrClose can finish several stacked pages at once.
     */
    public static Stack<WebViewActivity> activityStack = new Stack<WebViewActivity>();
    private boolean flowStarted = false;
    /**
     * Set by endFlow so the page that ends a flow is not closed by its own type "1" event.
     */
    private boolean flowEnded = false;
    /**
     * Last accepted document title, which resetTitleBar restores.
     */
    private String pageTitle = "";
    /**
     * Page-supplied style from setPageTitle; null means the default bar, with no scroll fading and
     * with the right button reloading.
     */
    private TitleBean titleBean;
    /**
     * 0 until initPage measures it, which has to happen before setWebViewTopMargin adds it to the
     * margin.
     */
    private int statusBarHeight;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills url, isOnFlow and flowLevel from the intent extras; initPage depends on url being
        // set here.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void processImmersionBar() {
        // The content is drawn under the status bar; initPage sizes statusBarView to cover that
        // area.
        mImmersionBar.fitsSystemWindows(false).init();
    }

    /**
     * Paints the title bar and the status-bar view together. A nonzero color2 gives a
     * left-to-right gradient from color1 to color2; a color2 of 0 gives solid color1.
     */
    public void setBarColors(int color1, int color2) {
        if (color2 != 0) {
            int[] colors = {color1, color2};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            myTitleview.setBackgroundDrawableValue(gradientDrawable);
            statusBarView.setBackground(gradientDrawable);
        } else {
            myTitleview.setBackgroundColorValue(color1);
            statusBarView.setBackgroundColor(color1);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onMessageEvent(FlowEvent event) {
        // Only pages at the event's level react. Type "1", posted by endFlow, closes flow pages
        // that have not ended the flow themselves. Type "2", posted by closeFlow, closes every
        // flow page at that level, including one that called endFlow.
        if (flowLevel == event.getLevel()) {
            if (event.getType().equals("1")) {
                if (isOnFlow && !flowEnded) {
                    finish();
                }
            } else if (event.getType().equals("2")) {
                if (isOnFlow) {
                    finish();
                }
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void killMyself(MessageEvent messageEvent) {
        // MessageEvent 2003 closes this page.
        if (2003 == messageEvent.what) {
            finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.coremodule_activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The page is pushed before initPage, so a page that closes because url is missing stays
        // on the stack until onDestroy removes it.
        activityStack.push(this);
        initPage();
    }

    private void initPage() {
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            // The title stays blank until onReceivedTitle supplies one.
            myTitleview.setTitleText("");
            rxPermissions = new RxPermissions(this);
            mPresenter = new WebViewPresenter(this);
            statusBarHeight = DeviceUtils.getStatusBarHeight(this);
            //给statusBarView设置状态栏高度
            statusBarView.getLayoutParams().height =statusBarHeight;
            // Reserves room for the status bar and the 44dp native bar; setPageTitle may later
            // remove this margin.
            setWebViewTopMargin(true);
            // Clients, settings and cookies are all in place before loadUrl, so the first request
            // carries the cached cookies and is handled by these clients.
            setupWebView();
            adjustForStatusBar();
            syncCookies(url);
            mWebView.loadUrl(url);
            myTitleview.setLeftBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBackOrClose();
                }
            });
            myTitleview.setRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right button reloads when there is no page style, when there is no first
                    // item, or when that item's action is "refresh". In every other case it calls
                    // the page's r_item1_cb.
                    if (titleBean == null || titleBean.getR_item1() == null || TextUtils.equals(titleBean.getR_item1().getAction(), "refresh")) {
                        mWebView.reload();
                    } else if (titleBean.getR_item1() != null) {
                        webViewClient.callJs("r_item1_cb");
                    }
                }
            });
            myTitleview.setRight2BtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The second right button does nothing unless the page styled it.
                    if (titleBean != null && titleBean.getR_item2() != null) {
                        webViewClient.callJs("r_item2_cb");
                    }
                }
            });
            mWebView.setOnScrollListener(new ObserveWebView.ScrollListener() {
                @Override
                public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (titleBean != null) {
                        // The fade fraction grows linearly with scrolling and caps at 1 after
                        // 98dp. For example, at 3x density 98dp is 294px, so scrollY 147 gives 0.5
                        // and anything beyond 294 gives 1.
                        float fullAlphaTopDistance = DeviceUtils.dp2px(WebViewActivity.this, 98);
                        float alphaTopDistance = scrollY > fullAlphaTopDistance ? fullAlphaTopDistance : scrollY;
                        float fraction = alphaTopDistance / fullAlphaTopDistance;
                        updateTitleColors(fraction);
                    }
                }
            });
            errorView.setOnClickListener(new ErrorView.OnClickListener() {
                @Override
                public void onRetry(String retryTag) {
                    // Retry hides the error view and reloads the current page.
                    errorView.setVisibility(View.GONE);
                    mWebView.reload();
                }
            });
        }
    }

    private void goBackOrClose() {
        // closeCount comes from the bridge's "app" module. When it is positive, that many pages
        // are popped from the shared stack and finished, most recently pushed first, stopping
        // early if the stack empties; web history is ignored in this case. For example, a count of
        // 2 with three pages stacked closes the top two. Otherwise the WebView goes back one
        // entry, or the page closes if there is no history.
        int closeCount = 0;
        JsModule appModule = JsBridgeConfig.getInstance().getModules().get("app");
        if (appModule != null) {
            closeCount = ((AppModule) appModule).getGoBackCloseCount();
        }

        if (closeCount > 0) {
            for (int i = 0; i < closeCount; i++) {
                if (!activityStack.empty()) {
                    activityStack.pop().finish();
                } else {
                    break;
                }
            }
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    private void adjustForStatusBar() {
        PhoneSystemManager.AndroidWorkaround.assist(findViewById(android.R.id.content));
    }

    private boolean syncCookies(String url) {
        // Below API 21, CookieSyncManager has to be created before CookieManager is used.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cached cookies are stored as one string under "COOKIE", with pieces separated by
        // "&", and each piece is set for this url.
        String[] split = ACache.get(this).getString("COOKIE", "").split("&");
        for (int i = 0; i < split.length; i++) {
            cookieManager.setCookie(url, split[i]);
        }
        // Reports whether any cookie is now stored for the url; initPage ignores the result.
        return !TextUtils.isEmpty(cookieManager.getCookie(url));
    }

    private void setupWebView() {
        // Kept in a field so the title-bar buttons can call page callbacks through callJs.
        webViewClient = new MyWebViewClient(this, this, mWebView);
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(webViewClient);
        WebSettings webSettings = mWebView.getSettings();
        // 设置User-Agent
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " suiguanjia/" + Utils.getVersionName(this));
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);  //设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Both the app cache and the HTTP cache are off, so every load goes to the network.
        webSettings.setAppCacheEnabled(false);
        // Text zoom is fixed at 100%, so the system font size does not scale the page.
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0以上http、https混合处理方案
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public void requestUploadPhoto(int maxSizeKb) {
        // Stores the size limit on the presenter, then lets the user choose between camera and
        // gallery.
        mPresenter.setMaxPhotoSizeKb(maxSizeKb);
        showTakePicDialog();
    }

    public void showTakePicDialog() {
        // The dialog and its listeners are built once and reused for later requests.
        if (takePicDialog == null) {
            takePicDialog = new TakePicDialog(this);
            takePicDialog.initView();
            takePicDialog.setClickListener(new TakePicDialog.ClickListener() {
                @Override
                public void onTakePhoto() {
                    // Camera permission is asked first, and storage-write permission only after
                    // camera is granted; the camera opens only when both are granted. A refusal
                    // marked never-ask-again shows the settings tip, while a plain refusal does
                    // nothing. The dialog is dismissed in each outcome.
                    rxPermissions.requestEach("android.permission.CAMERA").subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // 用户已经同意该权限
                                            mPresenter.openCamera();
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                        } else {
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            showPermissionTips();
                                        }
                                        takePicDialog.dismiss();
                                    }
                                });
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                showPermissionTips();
                            }
                            takePicDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onChoosePhoto() {
                    // Same sequence as onTakePhoto, with storage-read permission first and the
                    // gallery opened once both permissions are granted.
                    rxPermissions.requestEach("android.permission.READ_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // 用户已经同意该权限
                                            mPresenter.openGallery();
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                        } else {
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            showPermissionTips();
                                        }
                                        takePicDialog.dismiss();
                                    }
                                });
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                showPermissionTips();
                            }
                            takePicDialog.dismiss();
                        }
                    });
                }
            });
        }

        takePicDialog.setDismissOnTouchOutside(true);
        takePicDialog.show();
    }

    /**
     * Built once; its confirm button opens this app's system details settings in a new task, where
     * the permissions can be granted.
     */
    private void showPermissionTips() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(this);
            tipsDialog.setContent(getString(R.string.no_camera_permission));
            tipsDialog.setConfirmText(getString(R.string.go_settings));
            tipsDialog.setCancelText(getString(R.string.cancel));
            tipsDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent();
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    i.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(i);
                    tipsDialog.dismiss();
                }
            });
        }
        tipsDialog.show();
    }

    private void updateTitleColors(float fraction) {
        //标题栏和右侧按钮是个渐变，起始设置为#后调整
        int titleColorValue;
        // starting_color and end_color are hex strings without "#", combined with the scroll
        // fraction by Utils.evaluateColor. A missing or malformed end_color makes Color.parseColor
        // throw. Without starting_color, the bar uses color C7.
        if (!TextUtils.isEmpty(titleBean.getStarting_color())) {
            titleColorValue = Utils.evaluateColor(Color.parseColor("#" + titleBean.getStarting_color()), Color.parseColor("#" + titleBean.getEnd_color()), fraction, true);
        } else {
            titleColorValue = ContextCompat.getColor(this, R.color.C7);
        }
        myTitleview.setTitleColor(titleColorValue);
        myTitleview.setLeftBtnColor(titleColorValue);
        myTitleview.setRightBtnColor(titleColorValue);
        TitleBean.BackgroundBean backgroundBean = titleBean.getBackground();
        // With a background, the left and right colors are combined separately and painted as a
        // gradient; if the right result is 0, setBarColors paints solid left instead. Without a
        // background the bar is solid C30.
        if (backgroundBean != null) {
            setBarColors(Utils.evaluateColor(Color.parseColor("#" + backgroundBean.getStarting_left_color()), Color.parseColor("#" + backgroundBean.getEnd_left_color()), fraction, true), Utils.evaluateColor(Color.parseColor("#" + backgroundBean.getStarting_right_color()), Color.parseColor("#" + backgroundBean.getEnd_right_color()), fraction, true));
        } else {
            setBarColors(ContextCompat.getColor(this, R.color.C30), 0);
        }
        // Text wins over an icon: text clears the icon and takes the title color, and an action
        // alone shows its navigation icon. With neither, or with no item at all, only the text is
        // cleared.
        TitleBean.RItem1Bean r_item1 = titleBean.getR_item1();
        if (r_item1 != null) {
            if (!TextUtils.isEmpty(r_item1.getText())) {
                myTitleview.setRightBtnBg(0);
                myTitleview.setRightText(r_item1.getText());
                myTitleview.setRightTextColor(titleColorValue);
            } else {
                if (!TextUtils.isEmpty(r_item1.getAction())) {
                    myTitleview.setRightBtnBg(WebViewUtils.getNavIconRes(r_item1.getAction()));
                    myTitleview.setRightText("");
                } else {
                    myTitleview.setRightText("");
                }
            }
        } else {
            myTitleview.setRightText("");
        }
        // The second right button follows the same rules as the first.
        TitleBean.RItem2Bean r_item2 = titleBean.getR_item2();
        if (r_item2 != null) {
            if (!TextUtils.isEmpty(r_item2.getText())) {
                myTitleview.setRight2BtnBg(0);
                myTitleview.setRight2Text(r_item2.getText());
                myTitleview.setRight2TextColor(titleColorValue);
            } else {
                if (!TextUtils.isEmpty(r_item2.getAction())) {
                    myTitleview.setRight2BtnBg(WebViewUtils.getNavIconRes(r_item2.getAction()));
                    myTitleview.setRight2Text("");
                } else {
                    myTitleview.setRight2Text("");
                }
            }
        } else {
            myTitleview.setRight2Text("");
        }
    }

    @Override
    public void resetTitleBar() {
        // Restores the default look: the margin for the native bar, no page style, the last
        // received title and a solid C30 status bar.
        setWebViewTopMargin(true);
        titleBean = null;
        myTitleview.resetWithTitle(pageTitle);
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.C30));
    }

    @Override
    public void setPageTitle(String title) {
        System.out.println("json===================>>" + title);
        // The page's style replaces any earlier one. When isClientTop is true, the top margin is
        // removed so the content runs under the bar, and the bar is then drawn at fraction 0, the
        // unscrolled state.
        titleBean = new Gson().fromJson(title, TitleBean.class);
        setWebViewTopMargin(!titleBean.isClientTop());
        updateTitleColors(0);
    }

    /**
     * 设置webview的margintop,当有客户端的titlebar使用时，需要进行处理
     * @param isTop
     */
    private void setWebViewTopMargin(boolean isTop) {
        // The cast requires the WebView's parent to be a LinearLayout. With isTop, the content
        // starts below the status bar plus 44dp; for example, a 72px status bar at 3x density
        // gives 72 + 132 = 204px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        if (isTop) {
            layoutParams.setMargins(0, (int) (statusBarHeight + DeviceUtils.dp2px(WebViewActivity.this, 44)), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        mWebView.setLayoutParams(layoutParams);
    }

    @Override
    public void startFlow() {
        flowStarted = true;
        isOnFlow = true;
        // Events posted later by this page carry the new level, so pages still at the old level
        // are not affected by them.
        flowLevel++;
    }

    @Override
    public void endFlow() {
        flowEnded = true;
        // flowEnded is set before posting, so this page survives its own event while other
        // unfinished flow pages at this level close.
        EventBus.getDefault().post(new FlowEvent("1", flowLevel));
    }

    @Override
    public void closeFlow() {
        // Type "2" ignores flowEnded and closes every flow page at this level.
        EventBus.getDefault().post(new FlowEvent("2", flowLevel));
    }

    @Override
    public boolean isOnFlow() {
        return isOnFlow;
    }

    @Override
    public int getFlowLevel() {
        return flowLevel;
    }

    @Override
    public void showErrorView() {
        // Network type 0 shows the network error; any other value shows the not-found error.
        if (DeviceUtils.getNetworkType(this) == 0) {
            errorView.showNetworkError();
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.showNotFoundError();
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so the default back handling never closes the page; back presses reach
     * goBackOrClose through onKeyDown instead.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is only announced as MessageEvent 2001; every other result is passed to
        // the presenter.
        if (requestCode == 1) {
            EventBus.getDefault().post(new MessageEvent(2001));
        } else {
            mPresenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void takeScreenshot() {
        // Saves an image of the WebView and reports the result as MessageEvent 2004 on success or
        // 2005 on failure.
        ViewUtil.saveScreenshot(mWebView, WebViewActivity.this, new ViewUtil.OnScreenshotListener() {
            @Override
            public void onScreenshotSaved() {
                EventBus.getDefault().post(new MessageEvent(2004));
            }

            @Override
            public void onScreenshotFailed() {
                EventBus.getDefault().post(new MessageEvent(2005));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes this instance wherever it sits in the stack, which matters when pages close out
        // of order.
        if (!activityStack.empty()) {
            activityStack.remove(this);
        }
        if (mWebView != null) {
            // The WebView is detached and its clients cleared before destroy(), so no further
            // callbacks reach this activity; mWebView is then null.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Titles containing "http", and the literal "返回", are ignored, which keeps the
            // previous title.
            if (!title.contains("http") && !title.equals("返回")) {
                pageTitle = title;
                myTitleview.setTitleText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // At 100 the bar hides. Below that it is shown and set to at least 10, so a load that
            // has just started is visible; for example, 3 shows as 10 and 45 as 45.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (newProgress < 10) {
                    newProgress = 10;
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key is handled; repeats are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBackOrClose();
        }
        return super.onKeyDown(keyCode, event);
    }
}
