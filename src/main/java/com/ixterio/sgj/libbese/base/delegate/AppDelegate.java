/*
 * Runs application startup and shutdown across the ConfigModules listed in the manifest. The
 * constructor parses the modules and collects their app, activity and fragment callbacks into
 * three lists. onCreate lets each module adjust one GlobalConfigModule builder, builds the
 * AppComponent, registers activity callbacks and then calls each module's onCreate. onTerminate
 * unregisters and forwards the call. mAppComponent is only set once onCreate has run.
 */
package com.ixterio.sgj.libbese.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.ixterio.sgj.libbese.base.App;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.component.DaggerAppComponent;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.integration.ConfigModule;
import com.ixterio.sgj.libbese.integration.ManifestParser;
import com.ixterio.sgj.libbese.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Application 的代理类, 读取 AndroidManifest 中声明的 {@link ConfigModule}, 构建 {@link AppComponent},
 * 注册 Activity/Fragment 的生命周期回调, 并把 Application 的生命周期分发给各模块的 {@link AppLifecycles}
 */
public class AppDelegate implements App, AppLifecycles {

    private AppComponent mAppComponent;
    private ActivityLifecycle mActivityLifecycle;
    /**
     * Order comes from the manifest parser; every loop below walks modules and callbacks in this
     * order.
     */
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    /**
     * Passed by reference to ActivityLifecycle, which registers each entry on every
     * FragmentActivity it sees.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();

    public AppDelegate(@NonNull Context context) {
        // 读取 AndroidManifest 中的 ConfigModule, 收集各模块的生命周期回调
        this.mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            // Each module appends to the shared lists; nothing is registered until onCreate.
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        // Runs before onCreate, so mAppComponent is still null here.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            // All modules write into one builder, in manifest order, before it is built once.
            module.applyOptions(application, builder);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(application)
                .globalConfigModule(builder.build())
                .build();

        // 框架自己的回调先注册, 保证 Activity 先完成注入再交给各模块的回调
        mActivityLifecycle = new ActivityLifecycle(mAppComponent, mFragmentLifecycles);
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }

        // Module onCreate runs last, once the component and all activity callbacks exist.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // Null when onCreate never ran or onTerminate has already run.
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        // Reset so that a repeated onTerminate skips the framework callback.
        this.mActivityLifecycle = null;
    }

    @Override
    public void delayLoader(@NonNull Application application) {
        // Only forwards the call; the delegate does no deferred work itself.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.delayLoader(application);
        }
    }

    /**
     * Only valid after onCreate has built the component.
     */
    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNullFormat(mAppComponent, "%s cannot be null, first call %s#onCreate(Application)",
                AppComponent.class.getName(), getClass().getName());
        return mAppComponent;
    }
}
