/*
 * Drives the welcome screen. It shows a cached splash configuration if its time window holds, and
 * runs the application's delayed loading on a background thread. Two flags coordinate the parallel
 * paths: splashReady is set when preloading finishes, and linkReady when markLinkReady finds a
 * configured link. The web page opens only once both are true, whichever comes last. A timer polls
 * splashReady, first after two seconds and then every second, before it starts gesture
 * verification, dispatches the pending message and closes the page.
 */
package com.ixterio.sgj.home.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.contract.WelcomeContract;
import com.ixterio.sgj.home.mvp.model.entities.SplashConfigBean;
import com.ixterio.sgj.libbese.base.BaseApplication;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.modules.adsmanager.AdsManager;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;
import com.ixterio.sgj.modulecore.webview.service.WebViewUpdateService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * <p>Description  : 欢迎页 控制器</p>
 *
 */
@ActivityScope
public class WelcomePresenter extends BasePresenter<MainContract.Model, WelcomeContract.View>{
    /**
     * timerDisposable is replaced by each rescheduled check, so it always refers to the latest
     * timer.
     */
    private Disposable preloadDisposable, timerDisposable;

    private Intent intent;
    private AppManager appManager;
    private Application application;

    private SplashConfigBean splashConfig;//闪屏页面配置
    private boolean splashReady;//闪屏页是否准备好
    private boolean linkReady;//相应链接是否准备好
    private String pendingMessage;//待派发的消息


    @Inject
    WelcomePresenter(MainContract.Model model, WelcomeContract.View view, Intent intent
    , AppManager appManager, Application application) {
        super(model, view);
        this.intent = intent;
        this.appManager = appManager;
        this.application = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

        //先展示缓存的闪屏页配置
        SplashConfigBean tmp = mModel.getCachedSplashConfig();

        if (tmp != null){
            // The config is kept even when the window check below fails, so markLinkReady can
            // still use its link.
            splashConfig = tmp;
            long startTime = KdStringUtils.parseDateToMillis(tmp.startTime);
            long endTime = KdStringUtils.parseDateToMillis(tmp.endTime);
            // All three times come from the cached bean, so the window is judged by its stored
            // currentTime, not the device clock. The bounds are strict: a current time equal to
            // startTime or endTime shows nothing. logoStyle 0 picks logo1 and any other value
            // picks logo2.
            long current = KdStringUtils.parseDateToMillis(tmp.currentTime);
            //当前时间在闪屏配置的有效期内
            if (current > startTime && current < endTime){
                //可以在这里展现预设的对应样式的闪屏页
                int logoRes = tmp.logoStyle == 0
                        ? com.zenlanix.myfinance.R.mipmap.homemodule_welcome_logo1
                        : com.zenlanix.myfinance.R.mipmap.homemodule_welcome_logo2;
                //这里展示闪屏页设置
                mRootView.showResult(logoRes, tmp.imgUrl);
            }
        }

        //两秒后检查初始化是否完成，未完成则每秒重试
        scheduleSplashCheck(2);
        //初始化工作
        preloadDisposable = Observable.just(true).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean) throws Exception {
                //启动加载机制
                if (application instanceof BaseApplication){
                    ((BaseApplication)application).delayLoader();
                }
                // Runs on an io thread; the returned value is unused and only triggers the
                // main-thread step below.
                return true;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean aBoolean) throws Exception {
                                   //拉取广告
                                   AdsManager.fetchAds();
                                   //启动WebView更新服务
                                   mRootView.getActivity().startService(new Intent(mRootView.getActivity(), WebViewUpdateService.class));
                                   EventBus.getDefault().post(new MessageEvent(1014));
                                   // Set only after ads, the service start and the event, so the
                                   // splash check cannot close the page before this step has run.
                                   splashReady = true;
                                   openLinkIfReady();
                               }
                           }
                );

    }

    /**
     * Example: if preloading finishes at 3.4 s, the checks at 2 s and 3 s reschedule, and the
     * check at 4 s finishes the splash and closes the page.
     */
    private void scheduleSplashCheck(long delay){
        timerDisposable = Observable.timer(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (splashReady) {
                            finishSplash();
                            mRootView.closePage();
                        } else {
                            scheduleSplashCheck(1);
                        }
                    }
                });
    }

    private void finishSplash(){

        // Gesture verification starts before the pending message is posted and before the caller
        // closes the page.
        if (GesturePwdHelper.isGesturePwdEnabled()) {
            GesturePwdHelper.startGestureVerify();
        }

        dispatchPendingMessage();
    }

    /**
     * 派发欢迎页处理完成 之后的事件
     */
    private void dispatchPendingMessage() {
        intent.getData();
        //派发待处理的消息
        if (!TextUtils.isEmpty(pendingMessage)) {
            // Nothing is posted for a null or empty message; a message set after the splash has
            // finished is never sent from this class.
            EventBus.getDefault().post(new MessageEvent(2007, pendingMessage));
        }

    }

    public void setPendingMessage(String pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    public void markLinkReady(){
        //跳转到相关界面
        if (splashConfig != null && !TextUtils.isEmpty(splashConfig.linkUrl)){
            // With no cached config or an empty link, linkReady stays false and the web page never
            // opens.
            linkReady = true;
            //打开相关界面
            openLinkIfReady();
        }
    }

    private void openLinkIfReady(){
        if (splashReady && linkReady){
            // Both the preload result and markLinkReady call this, so navigation happens on
            // whichever of the two runs second.
            ARouter.getInstance().build("/base/webview").withString("url", splashConfig.linkUrl).navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending preload result and the polling timer, so neither reaches the
        // view after destruction.
        preloadDisposable.dispose();
        timerDisposable.dispose();
    }
}
