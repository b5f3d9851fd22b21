/*
 * Handles the page's "app" bridge calls: login, navigation to native screens, refresh and
 * cooperation events posted on the default EventBus, control of the hosting WebView and its flow,
 * and sharing. Most calls act at once and send nothing back, while goLogin answers a callback.
 * When login must happen first, goLogin stashes the callback under KEY_GO_LOGIN and opens a login
 * screen. onLoginReturn then answers it with the current token once a MessageEvent with code 2001
 * arrives, which needs this module registered on the bus, as goLogin does on entry.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.dialog.CommonDialog;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.modulecore.webview.WebViewActivity;
import com.ixterio.sgj.modulecore.webview.bridge.model.JsResponse;
import com.ixterio.sgj.modulecore.webview.bridge.model.LoginInfo;
import com.ixterio.sgj.share.ShareDialog;
import com.ixterio.sgj.share.module.ShareInfo;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class AppModule extends BaseModule implements AppProtocol {

    private static final String KEY_GO_LOGIN = "goLogin";

    @Override
    public String moduleName() {
        return "app";
    }

    @Override
    public void goLogin(int type, String cb) {
        // Registration happens before any branch so a login completion event can reach
        // onLoginReturn; when the user service cannot be found, no branch runs and the callback is
        // never answered.
        EventBus.getDefault().register(this);
        IUserService userService = (IUserService) ARouter.getInstance()
                .build("/mine/user")
                .navigation();
        if (userService != null) {
            // Type 1 answers at once with the current token or the cancel code, type 2 opens login
            // only when no one is logged in, and type 3 treats the current session as failed; any
            // other type sends nothing.
            switch (type) {
                case 1:
                    setResult(cb, getLoginResponse());
                    break;
                case 2:
                    if (!userService.isLoggedIn()) {
                        stashResult(KEY_GO_LOGIN, cb);
                        goToLogin(userService, false);
                    } else {
                        setResult(cb, getLoginResponse());
                    }
                    break;
                case 3://登录失败
                    // With a session present the user is asked first: back or cancel answers the
                    // callback with the cancel code, while submit stashes it and opens a login
                    // screen.
                    if (userService.isLoggedIn()) {
                        CommonDialog dialog = new CommonDialog
                                .Build(getWebViewPage().getActivity2())
                                .setMessage("当前账号登录失败，请重新登录")
                                .setSubmitText("重新登录")
                                .setCancelText("取消")
                                .setOnClickBackPressListener(new CommonDialog.OnClickBackPressListener() {
                                    @Override
                                    public void onBackClick() {
                                        setResult(cb, getLoginCancelResponse());
                                    }
                                })
                                .setOnSubmitListener(new CommonDialog.OnSubmitListener() {
                                    @Override
                                    public void onSubmit(View v) {
                                        stashResult(KEY_GO_LOGIN, cb);
                                        goToLogin(userService, false);
                                    }
                                })
                                .setOnCancelListener(new CommonDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel(View view) {
                                        setResult(cb, getLoginCancelResponse());
                                    }
                                })
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        // Without a session, change=true is passed so goToLogin takes its
                        // event-posting path rather than opening a login route directly.
                        stashResult(KEY_GO_LOGIN, cb);
                        goToLogin(userService, true);
                    }

                    break;
            }
        }
    }


    /**
     * 登录返回
     *
     * @param msgEv
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginReturn(MessageEvent msgEv) {
        switch (msgEv.what) {
            case 2001:
                // The response is built from the token stored at this moment, so an empty token
                // still yields the cancel code even after the event.
                unStashResult(KEY_GO_LOGIN, getLoginResponse());
                EventBus.getDefault().unregister(this);
                break;
        }
    }

    @Override
    public void goLogout() {
        ARouter.getInstance()
                .build("/mine/account/safe")
                .navigation();
    }

    @Override
    public void refreshAssetStatus() {
        // Asset and account refresh post the same RefreshDataEvent, so subscribers cannot tell the
        // two calls apart.
        EventBus.getDefault().post(new RefreshDataEvent());
    }

    @Override
    public void refreshAccountStatus() {
        EventBus.getDefault().post(new RefreshDataEvent());
    }

    @Override
    public void scanQRcode() {
        ARouter.getInstance()
                .build("/mine/qrcode/sacn")
                .withBoolean("fromWebView", true)
                .navigation();
    }

    @Override
    public void cooperationBindSuccess() {
        EventBus.getDefault().post(new CooperationEvent(1));
    }

    @Override
    public void cooperationBinding(int type, String cooperationCode) {
        // Only type 0 is acted on, posting the code in a MessageEvent with code 2002; every other
        // type is ignored.
        switch (type) {
            case 0:
                EventBus.getDefault().post(new MessageEvent(2002, cooperationCode));
                break;
        }
    }

    @Override
    public void webviewNewWindowOpen(String url, String cb) {
        // The new page receives the current page's flow flag and flow level as extras.
        ARouter.getInstance()
                .build("/base/webview")
                .withString("url", url)
                .withBoolean("isOnFlow", getWebViewPage().isOnFlow())
                .withInt("flowLevel", getWebViewPage().getFlowLevel())
                .navigation();
    }


    @Override
    public void webviewClose() {
        getWebViewPage().getActivity2().finish();
    }

    @Override
    public void webviewRefresh() {
        getWebView().reload();
    }

    @Override
    public void webviewAllClose() {
        // Finishes by class through the app manager, rather than through the current activity as
        // webviewClose does.
        LibBaseUtils.getAppComponent(getWebViewPage().getActivity2()).appManager().finishActivity(WebViewActivity.class);
    }

    @Override
    public void webviewGoBack() {
        getWebView().goBack();
    }

    /**
     * 返回键动作
     */
    private int backCloseCount = -1;

    /**
     * Returns -1 until the page has sent a numeric value through webviewGetBackClose.
     */
    public int getGoBackCloseCount() {
        return backCloseCount;
    }

    @Override
    public void webviewGetBackClose(String isOpenBackClose) {
        // Values that Utils.isNumber rejects are ignored and the previous count is kept; for
        // example "2" sets the count to 2.
        if (com.ixterio.sgj.modulecore.utils.Utils.isNumber(isOpenBackClose)) {
            backCloseCount = KdStringUtils.toInt(isOpenBackClose);
        }
    }

    @Override
    public void webviewStartFlow() {
        getWebViewPage().startFlow();
    }

    @Override
    public void webviewEndFlow() {
        getWebViewPage().endFlow();
    }

    @Override
    public void webviewCloseFlow() {
        getWebViewPage().closeFlow();
    }

    @Override
    public void share(String config) {
        try {
            String[] splits = new String[0];
            // Splitting needs at least one '}', so a null, empty or brace-free config returns
            // early without showing anything.
            if (!TextUtils.isEmpty(config) && config.contains("}")) {
                splits = config.split("\\}");
            }
            if (splits.length == 0) {
                return;
            }
            Gson gson = new Gson();
            // Only the text before the first '}' is kept and the brace is added back, so config
            // {"title":"a"}extra parses as {"title":"a"}; a config of } alone splits into no parts
            // and has already returned above.
            ShareInfo shareInfo = gson.fromJson(splits[0] + "}", ShareInfo.class);
            new ShareDialog(getWebViewPage().getActivity2(), shareInfo).show();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty stored token gives a success response carrying it under the key name finToken;
     * an empty one gives the same code 999991 and message as getLoginCancelResponse.
     */
    private JsResponse getLoginResponse() {
        JsResponse jsResponse;
        String token = GlobalToken.getInstance(getWebViewPage().getActivity2()).getToken().getToken();
        if (!TextUtils.isEmpty(token)) {
            jsResponse = JsResponse.Builder.buildSuccess();
            LoginInfo info = new LoginInfo();
            info.setTokenKey("finToken");
            info.setToken(token);
            jsResponse.setData(info);
        } else {
            jsResponse = new JsResponse();
            jsResponse.setCode("999991");
            jsResponse.setMsg("用户取消登录");
        }
        return jsResponse;
    }

    private JsResponse getLoginCancelResponse() {
        JsResponse response = new JsResponse();
        response.setCode("999991");
        response.setMsg("用户取消登录");
        return response;
    }

    /**
     * With change=true it posts a MessageEvent with code 4001 and hands the user service a
     * one-element array naming LoginNewActivity instead of navigating. Otherwise it opens the
     * stored-account login route when a last account exists, and the new-account route when none
     * does.
     */
    private void goToLogin(IUserService userService, boolean change) {
        if (change) {
            EventBus.getDefault().post(new MessageEvent(4001));
            userService.setUserInfo(new String[]{"LoginNewActivity"});
        } else {
            if (!TextUtils.isEmpty(userService.getLastUserAccount())) {
                ARouter.getInstance()
                        .build("/mine/login/old")
                        .withString("account", userService.getLastUserAccount())
                        .navigation(getWebViewPage().getActivity2(), 1);
            } else {
                ARouter.getInstance()
                        .build("/mine/login/new")
                        .navigation(getWebViewPage().getActivity2(), 1);
            }
        }
    }
}
