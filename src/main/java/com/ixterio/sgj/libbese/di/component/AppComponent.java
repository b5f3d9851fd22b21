/*
 * Declares the application-wide Dagger component assembled from AppModule, ClientModule and
 * GlobalConfigModule, and exposes its singletons through provision methods. The nested Builder
 * takes the Application as a bound instance plus a configured GlobalConfigModule, and build()
 * returns the finished component.
 */
package com.ixterio.sgj.libbese.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.module.AppModule;
import com.ixterio.sgj.libbese.di.module.ClientModule;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.integration.cache.Cache;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Description: 可通过它拿到框架的所有单例对象. The page components depend on it and read
 * these provision methods.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {

    Application application();

    /**
     * 用于管理所有 Activity
     */
    AppManager appManager();

    /**
     * 用于管理网络请求层
     */
    IRepositoryManager repositoryManager();

    /**
     * RxJava 错误处理管理类
     */
    RxErrorHandler rxErrorHandler();

    /**
     * 图片加载管理器
     */
    ImageLoader imageLoader();

    Gson gson();

    /**
     * 用来创建页面 (Activity/Fragment) 的缓存
     */
    Cache.Factory cacheFactory();

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes this exact Application object the binding, so every provider that
         * takes an Application receives it.
         */
        @BindsInstance
        Builder application(Application application);

        /**
         * The module carries settings that were configured in advance, so it is passed in here
         * instead of being created by Dagger.
         */
        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }
}
