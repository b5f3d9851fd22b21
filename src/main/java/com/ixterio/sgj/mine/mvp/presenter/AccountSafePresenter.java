/*
 * Backs the account-security screen. On the view's ON_CREATE lifecycle event it fetches URL
 * mappings from the home config service and pushes the current gesture-password state to the view.
 * Later user actions either move to other screens through ARouter or, for logout, clear WebView
 * cookies and then hand off to UserUtils. The cached urlMapping is state shared between methods:
 * openRiskEvaluation reads it, so that method relies on onCreate having run first.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.entities.UrlMappingBean;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.app.UserUtils;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.mine.mvp.contract.AccountSafeContract;

import javax.inject.Inject;

@ActivityScope
public class AccountSafePresenter extends BasePresenter<AccountSafeContract.Model, AccountSafeContract.View> {
    private Application application;
    private AppManager appManager;

    /**
     * Filled in onCreate and null until then.
     */
    private UrlMappingBean urlMapping;

    @Inject
    public AccountSafePresenter(AccountSafeContract.Model model, AccountSafeContract.View rootView,
                                Application application, AppManager appManager,
                                Dialog dialog) {
        super(model, rootView);
        this.application = application;
        this.appManager = appManager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The object behind the /home/config route supplies the mappings, and the cast requires
        // that route to resolve to an IHomeService.
        urlMapping = ((IHomeService) ARouter.getInstance().build("/home/config").navigation()).getUrlMappings();
        showGestureState();
    }

    public void showGestureState() {
        mRootView.updateGestureState(GesturePwdHelper.getInstance().isGestureEnabled());
    }

    public void openGestureManager() {
        // Request code 1 marks this launch in the activity's result callback.
        ARouter.getInstance().build("/mine/gesture/manager").navigation(mRootView.getActivity(), 1);
    }

    public void openRiskEvaluation() {

        // A logged-in user gets the risk evaluation page in the shared web view, and anyone else
        // is sent to login instead.
        if(UserApp.getInstance().getUser(false).isLogin()){
            ARouter.getInstance().build("/base/webview")
                    .withString("url",urlMapping.RISK_EVALUATION)
                    .navigation();
        }else{
            ARouter.getInstance().build("/mine/login/new").navigation();
        }
    }

    public void logout() {
        // On CookieSyncManager, createInstance must come before getInstance. The sync then flushes
        // the cleared cookies before the user state is dropped.
        CookieSyncManager.createInstance(application);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        UserUtils.logout(appManager);
    }
}
