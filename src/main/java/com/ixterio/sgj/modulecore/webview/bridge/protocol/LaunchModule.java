/*
 * Opens native screens that the page names in defaultMethod: the login screen, the main activity
 * switched to a tab, the profile info screen or the about screen. Tab switches are posted as
 * ChangeMainTab events before the app manager returns to MainActivity. Unknown names do nothing.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.event.ChangeMainTab;

import org.simple.eventbus.EventBus;

/**
 * 启动网关
 */
public class LaunchModule extends BaseModule implements LaunchProtocol {

    @Override
    public void defaultMethod(String p) {
        // Switching on a null p throws NullPointerException, but through the proxy p is never
        // null, and unmatched values fall through with no action.
        switch (p) {
            case "LOGIN_PAGE"://登录
                goToLogin();
                break;
            case "INDEX_PAGE"://首页
                // Posting first lets the tab choice go out before MainActivity is brought back.
                EventBus.getDefault().post(new ChangeMainTab(1));
                goToMainActivity();
                break;
            case "PRODUCTLIST_PAGE"://产品列表
                EventBus.getDefault().post(new ChangeMainTab(0));
                goToMainActivity();
                break;
            case "SETTING_PAGE"://设置页
                ARouter.getInstance()
                        .build("/mine/user/info")
                        .navigation();
                break;
            case "ABOUT_PAGE"://关于页
                ARouter.getInstance()
                        .build("/mine/app/about")
                        .navigation();
                break;
        }
    }

    @Override
    public String moduleName() {
        return "launch.ssjlicai.com";
    }

    private void goToLogin() {
        IUserService userService = (IUserService) ARouter.getInstance()
                .build("/mine/user")
                .navigation();
        if (userService != null) {
            // Unlike AppModule.goToLogin, navigation here passes no request code, so the login
            // screen is started without a result request.
            if (!TextUtils.isEmpty(userService.getLastUserAccount())) {
                ARouter.getInstance()
                        .build("/mine/login/old")
                        .withString("account", userService.getLastUserAccount())
                        .navigation(getWebViewPage().getActivity2());
            } else {
                ARouter.getInstance()
                        .build("/mine/login/new")
                        .navigation(getWebViewPage().getActivity2());
            }
        }
    }

    private void goToMainActivity() {
        LibBaseUtils.getAppComponent(getWebViewPage().getActivity2()).appManager().backToActivity("MainActivity");
    }

}
