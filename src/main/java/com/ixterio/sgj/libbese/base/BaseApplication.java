/*
 * Application base class that hands its lifecycle to an AppDelegate, which is created in
 * attachBaseContext after MultiDex is installed and is then reused. onCreate, onTerminate and
 * delayLoader forward to the delegate when it exists. getAppComponent obtains the component from
 * the delegate, which must also implement App.
 */
package com.ixterio.sgj.libbese.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.squareup.leakcanary.LeakCanary;
import com.ixterio.sgj.libbese.base.delegate.AppDelegate;
import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.Preconditions;

/**
 * <pre>
 *     desc   : Application 基类, 把生命周期交给 {@link AppDelegate} 处理
 *              并通过 {@link #getAppComponent()} 提供 AppComponent
 * </pre>
 */

public class BaseApplication extends Application implements App {

    private AppLifecycles mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before the delegate is created, so classes in secondary dex files
        // can load during delegate setup.
        MultiDex.install(base);
        // The null check keeps a single delegate even if attachBaseContext runs more than once.
        if (mAppDelegate == null)
            this.mAppDelegate = new AppDelegate(base);
        this.mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        Log.i("launcher", BaseApplication.class.getName() + " 开始onCreate : " + System.currentTimeMillis());
        super.onCreate();
        if (mAppDelegate != null)
            this.mAppDelegate.onCreate(this);
        // LeakCanary is installed after the delegate's onCreate has finished.
        LeakCanary.install(this);
        Log.i("launcher", BaseApplication.class.getName() + " 完成onCreate : " + System.currentTimeMillis());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null)
            this.mAppDelegate.onTerminate(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // The delegate is checked to be non-null and to implement App before the cast below, so
        // calls made before attachBaseContext fail at these checks.
        Preconditions.checkNotNullFormat(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkStateFormat(mAppDelegate instanceof App, "%s must be implements %s",
                AppDelegate.class.getName(), App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }

    /**
     * Forwards to the delegate so it can do its deferred loading. Nothing happens if no delegate
     * exists.
     */
    public void delayLoader() {
        if (mAppDelegate != null)
            mAppDelegate.delayLoader(this);
    }

}
