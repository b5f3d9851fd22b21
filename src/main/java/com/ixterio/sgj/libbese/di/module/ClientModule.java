/*
 * Builds the HTTP stack as singletons. The OkHttpClient gets fixed connect and read timeouts and a
 * RequestInterceptor. The Retrofit uses that client and the base URL, with an RxJava2 call adapter
 * and a converter made from the shared Gson. The RxErrorHandler forwards errors to a listener.
 * Each builder receives the framework defaults first and only afterwards an optional configuration
 * from the app, so a configuration can add to or replace those defaults. The nested configuration
 * interfaces are how ConfigModules reach these builders.
 */
package com.ixterio.sgj.libbese.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.http.GlobalHttpHandler;
import com.ixterio.sgj.libbese.http.RequestInterceptor;
import com.ixterio.sgj.libbese.http.retofit.gsonconverter.CustomConverterFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Description: 提供 Retrofit, OkHttpClient, RxCache 和 RxErrorHandler
 */
@Module
public abstract class ClientModule {
    /**
     * The value is in seconds and is used for both the connect and read timeouts, while the write
     * timeout stays at OkHttp's default.
     */
    private static final int TIME_OUT = 10;

    @Singleton
    @Provides
    public static Retrofit provideRetrofit(Application application, @Nullable RetrofitConfiguration configuration,
                                    OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // Calling baseUrl or client again in a configuration replaces these values. Added
        // factories are appended after these, and Retrofit tries factories in order, so the custom
        // Gson converter is asked first.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomConverterFactory.create(gson));
        // A null configuration leaves Retrofit with exactly the defaults set above.
        if (configuration != null) {
            configuration.applyConfig(application, builder);
        }
        return builder.build();
    }

    /**
     * The request interceptor is added before the configuration runs, so interceptors the
     * configuration adds come after it.
     */
    @Singleton
    @Provides
    public static OkHttpClient provideClient(Application application, @Nullable OkhttpConfiguration configuration,
                                      @Nullable GlobalHttpHandler handler, RequestInterceptor.Level printLevel) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(handler, printLevel));
        // A null configuration leaves the client with the timeouts and the single request
        // interceptor set above.
        if (configuration != null) {
            configuration.applyConfig(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    public static RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }

    /**
     * 在 ConfigModule 中给 Retrofit 添加自定义配置
     */
    public interface RetrofitConfiguration {
        void applyConfig(Context context, Retrofit.Builder builder);
    }

    /**
     * 在 ConfigModule 中给 OkHttpClient 添加自定义配置
     */
    public interface OkhttpConfiguration {
        void applyConfig(Context context, OkHttpClient.Builder builder);
    }

    /**
     * 在 ConfigModule 中给 RxCache 添加自定义配置; 返回 null 时由框架创建
     */
    public interface RxCacheConfiguration {
        RxCache createRxCache(Context context, RxCache.Builder builder);
    }
}
