/*
 * A lazily created singleton whose interceptor changes the scheme, host and port of every request
 * to those of the most recently set global domain, keeping the path and query. Until a domain is
 * set, requests pass through unchanged. The domain is kept in a volatile field, so a change from
 * any thread applies to requests that reach the interceptor afterwards.
 */
package com.ixterio.sgj.libbese.http.retofit.retrofiturlmanager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 在运行时改变 Retrofit 的 BaseUrl. {@link #attachTo} 加入的拦截器把每个请求的
 * scheme, host 和 port 换成 {@link #setGlobalDomain} 设置的域名
 */
public final class RetrofitUrlManager {

    private static volatile RetrofitUrlManager instance;

    /**
     * volatile so that OkHttp threads running the interceptor see a newly set domain.
     */
    private volatile HttpUrl globalDomain;

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (instance == null) {
                    instance = new RetrofitUrlManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将 OkHttpClient.Builder 传入, 配置改变 BaseUrl 的拦截器
     */
    public OkHttpClient.Builder attachTo(OkHttpClient.Builder builder) {
        // Added as an application interceptor, so the rewrite happens once per call before the
        // request reaches the network.
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * 设置全局的域名. A string that is not an http(s) URL is rejected.
     */
    public void setGlobalDomain(String globalDomain) {
        // HttpUrl.parse returns null for text that is not a valid http or https URL, which becomes
        // an IllegalArgumentException.
        HttpUrl url = HttpUrl.parse(globalDomain);
        if (url == null) {
            throw new IllegalArgumentException("Invalid global domain: " + globalDomain);
        }
        this.globalDomain = url;
    }

    private Request processRequest(Request request) {
        // The domain is read once into a local so that a concurrent setGlobalDomain cannot mix two
        // domains in one request.
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl newUrl = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return request.newBuilder().url(newUrl).build();
    }
}
