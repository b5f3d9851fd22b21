/*
 * Holds the per-app settings collected by a Builder and serves them to the AppComponent through
 * provide methods, filling in defaults where a setting was left out. The private constructor
 * copies the Builder's fields once, so later changes to the Builder do not reach a module that is
 * already built. The base URL is the only required setting, and provideBaseUrl throws when it is
 * absent. The image loader strategy, error listener, log level and cache factory fall back to
 * defaults. The Gson, Retrofit and OkHttp configurations and the HTTP handler may stay null.
 */
package com.ixterio.sgj.libbese.di.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.http.GlobalHttpHandler;
import com.ixterio.sgj.libbese.http.RequestInterceptor;
import com.ixterio.sgj.libbese.http.imageloader.glide.GlideImageLoaderStrategy;
import com.ixterio.sgj.libbese.integration.cache.Cache;
import com.ixterio.sgj.libbese.integration.cache.LruCache;
import com.ixterio.sgj.libbese.integration.cache.Caches;


import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;

/**
 * Description: 框架的全局配置, 由各 ConfigModule 通过 {@link Builder} 设置
 */
@Module
public class GlobalConfigModule {
    /**
     * The parsed URL is null until Builder.baseUrl has been called.
     */
    private HttpUrl mApiUrl;
    private GlideImageLoaderStrategy mLoaderStrategy;
    private GlobalHttpHandler mHandler;
    private ResponseErrorListener mErrorListener;
    private AppModule.GsonConfiguration mGsonConfiguration;
    private ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private RequestInterceptor.Level mPrintHttpLogLevel;

    /**
     * Every Builder field is copied here, and the module keeps no reference to the Builder.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A ConfigModule must set the base URL through {@link Builder#baseUrl(String)}.
     */
    @Singleton
    @Provides
    public HttpUrl provideBaseUrl() {
        // The check runs when the URL is requested and not in build(), so a module without a URL
        // can still be built and passed to the component.
        if (mApiUrl == null) {
            throw new NullPointerException("Base URL required.");
        }
        return mApiUrl;
    }

    @Singleton
    @Provides
    public GlideImageLoaderStrategy provideImageLoaderStrategy() {
        // A new default strategy is created per call when none is set; the component's cached
        // provider calls this only once.
        return mLoaderStrategy == null ? new GlideImageLoaderStrategy() : mLoaderStrategy;
    }

    @Singleton
    @Provides
    @Nullable
    public GlobalHttpHandler provideGlobalHttpHandler() {
        // This may return null, in which case the RequestInterceptor receives null as the handler.
        return mHandler;
    }

    /**
     * Without a listener from any ConfigModule, errors are only printed.
     */
    @Singleton
    @Provides
    public ResponseErrorListener provideResponseErrorListener() {
        if (mErrorListener != null) {
            return mErrorListener;
        }
        // The fallback listener ignores the context and is created anew on each call to this
        // method.
        return new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
                t.printStackTrace();
            }
        };
    }

    @Singleton
    @Provides
    @Nullable
    public AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    public ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @Singleton
    @Provides
    public RequestInterceptor.Level providePrintHttpLogLevel() {
        // An unset level defaults to ALL.
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.ALL : mPrintHttpLogLevel;
    }

    /**
     * 每种缓存是一个按 {@link Caches} 的大小建立的 {@link LruCache}
     */
    @Singleton
    @Provides
    public Cache.Factory provideCacheFactory() {
        // Each build(type) call returns a new LruCache sized by type.getMaxSize(), so two pages
        // asking for the same Caches type get separate caches.
        return new Cache.Factory() {
            @Override
            public Cache build(Caches type) {
                return new LruCache(type.getMaxSize());
            }
        };
    }

    /**
     * Each setter stores its value and returns this for chaining, and a later call overwrites an
     * earlier one. Passing null to an optional setter brings back the module's default, for
     * example setLevel(null) gives ALL.
     */
    public static final class Builder {
        private HttpUrl apiUrl;
        private GlideImageLoaderStrategy loaderStrategy;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;

        /**
         * The constructor is private, so a Builder is obtained only through
         * GlobalConfigModule.builder().
         */
        private Builder() {
        }

        /**
         * 基础 url. An empty or malformed url is rejected.
         */
        public Builder baseUrl(String baseUrl) {
            // TextUtils.isEmpty treats null and the empty string alike, and both throw
            // NullPointerException with this message.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            // HttpUrl.parse returns null for text without an http or https scheme, and that case
            // becomes an IllegalArgumentException that includes the rejected text.
            HttpUrl url = HttpUrl.parse(baseUrl);
            if (url == null) {
                throw new IllegalArgumentException("Invalid BaseUrl: " + baseUrl);
            }
            this.apiUrl = url;
            return this;
        }

        /**
         * 用来请求网络图片
         */
        public Builder imageLoaderStrategy(GlideImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        /**
         * 处理 Http 请求和响应结果
         */
        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * 处理所有 RxJava 错误
         */
        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        /** Nothing in the app asks for an RxCache, so the configuration is not kept. */
        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            return this;
        }

        /**
         * 是否让框架打印 Http 的请求和响应信息
         */
        public Builder setLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public GlobalConfigModule build() {
            // The returned module takes a snapshot of whatever has been set so far, including
            // nulls for settings that were skipped.
            return new GlobalConfigModule(this);
        }
    }
}
