package com.ixterio.sgj.libbese.integration;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.libbese.http.retofit.TokenCheckProxyHandler;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Description: 用 Retrofit 创建 Service 并按 Class 缓存. Model 拿到的 Service 外包一层
 * {@link TokenCheckProxyHandler}, 在 token 失效时刷新 token 后重试请求
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {

    private final Lazy<Retrofit> mRetrofit;
    private final Application mApplication;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<Class<?>, Object> mProxyServiceCache = new HashMap<>();

    @Inject
    public RepositoryManager(Lazy<Retrofit> retrofit, Application application) {
        this.mRetrofit = retrofit;
        this.mApplication = application;
    }

    /**
     * 获取 Retrofit 直接创建的 Service, 不做 token 检查 (刷新 token 时使用)
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainService(@NonNull Class<T> service) {
        T retrofitService = (T) mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return retrofitService;
    }

    /**
     * Every method of the service must return an Observable, since the proxy wraps each call in
     * one to retry it after a token refresh.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        T proxyService = (T) mProxyServiceCache.get(service);
        if (proxyService == null) {
            proxyService = (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    new TokenCheckProxyHandler(obtainService(service), mApplication));
            mProxyServiceCache.put(service, proxyService);
        }
        return proxyService;
    }
}
