package com.ixterio.sgj.libbese.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Description: 给框架配置参数的模块. 实现类在 AndroidManifest 中以
 * {@code <meta-data android:name="类名" android:value="ConfigModule"/>} 声明, 由 {@link ManifestParser} 读取
 */
public interface ConfigModule {

    /**
     * 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /**
     * 使用 {@link AppLifecycles} 在 Application 的生命周期中注入一些操作
     */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    /**
     * 给 Application 提供 {@link Application.ActivityLifecycleCallbacks}
     */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * 给每个 Fragment 的 FragmentManager 提供 {@link FragmentManager.FragmentLifecycleCallbacks}
     */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
