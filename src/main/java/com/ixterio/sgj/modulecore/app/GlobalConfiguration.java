/*
 * Configures the network stack and lifecycle hooks for the base framework, which calls these
 * ConfigModule methods while building its global modules. applyOptions chooses the log level and
 * base URL from the debuggable flag and registers the request/response handler and error listener.
 * It also supplies callbacks that set up Gson, OkHttp cookies, timeouts and the progress and URL
 * managers. Cookies captured on the password-login call are kept in ACache and replayed on later
 * requests. The inject methods add SGJApp as the app lifecycle, an activity callback and a
 * fragment callback.
 */
package com.ixterio.sgj.modulecore.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.module.AppModule;
import com.ixterio.sgj.libbese.di.module.ClientModule;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.http.RequestInterceptor;
import com.ixterio.sgj.libbese.http.imageloader.glide.GlideImageLoaderStrategy;
import com.ixterio.sgj.libbese.http.progressmanager.ProgressManager;
import com.ixterio.sgj.libbese.http.retofit.retrofiturlmanager.RetrofitUrlManager;
import com.ixterio.sgj.libbese.integration.ConfigModule;
import com.ixterio.sgj.libbese.utils.ACache;

import io.rx_cache2.internal.RxCache;

import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Description：主要配置网络请求类AppModule，生命周期管理类
 */

public class GlobalConfiguration implements ConfigModule {

  @Override public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    // isDebuggable reads the application's debuggable flag, so release builds log no request data
    // and debug builds log everything.
    if (!SGJApp.getInstance().isDebuggable()) {
      //Release 时,让框架不再打印网络请求信息
      builder.setLevel(RequestInterceptor.Level.NONE);
    } else {
      builder.setLevel(RequestInterceptor.Level.ALL);
    }
    String http = null;
    //动态修改url
    if (!SGJApp.getInstance().isDebuggable()) {
      http = Global.baseUrl;
    }else {
      // In debug builds a URL saved in ACache under "KEY_HTTP" overrides the default, which allows
      // switching environments; an empty or missing value falls back to Global.baseUrl.
      http = ACache.get(context).getString("KEY_HTTP", "");
      if (TextUtils.isEmpty(http)) {
        http = Global.baseUrl;
      }
    }
    Timber.d("网络请求的url"+http);
    // The same URL becomes the global domain in RetrofitUrlManager, so dynamically changed base
    // URLs resolve against it.
    RetrofitUrlManager.getInstance().setGlobalDomain(http);

    builder.baseUrl(http)//域名
        .imageLoaderStrategy(new GlideImageLoaderStrategy())//使用Glide作为图片加载
        .globalHttpHandler(new GlobalHttpHandlerImpl(context))
        .responseErrorListener(new ResponseErrorListenerImpl())
        .gsonConfiguration(new AppModule.GsonConfiguration() {
          //配置Gson序列化和反序列化配置
          @Override public void applyConfig(Context context, GsonBuilder builder) {
            builder.serializeNulls().enableComplexMapKeySerialization().create();
          }
        })
        .retrofitConfiguration(new ClientModule.RetrofitConfiguration() {//配置Retrofit
          @Override public void applyConfig(Context context, Retrofit.Builder builder) {

          }
        })
        .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {//配置OkHttp
          @Override public void applyConfig(final Context context, OkHttpClient.Builder builder) {
            // Cookies are persisted to ACache as JSON, so they outlive the process and are
            // restored on the next launch.
            builder.cookieJar(new CookieJar() {
              @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Only the password-login response is saved, and an empty or null list leaves the
                // earlier cookies in place, so no other response overwrites the login session.
                if (url.url().toString().contains("login/v1/loginByPwd")) {
                  if (cookies != null && cookies.size() > 0) {
                    ACache.get(context).put("COOKIES", new Gson().toJson(cookies));
                  }
                }
              }

              // Every request, to any host, receives the stored login cookies; with nothing stored
              // an empty list is returned and no Cookie header is sent.
              @Override public List<Cookie> loadForRequest(HttpUrl url) {
                String cookies = ACache.get(context).getAsString("COOKIES");
                List<Cookie> cookiesList = new ArrayList<>();
                if (!TextUtils.isEmpty(cookies)) {
                  // The anonymous TypeToken captures the generic List<Cookie> type, which Gson
                  // needs so that elements are rebuilt as Cookie objects rather than maps.
                  Type cookiesListType = new TypeToken<List<Cookie>>() {
                  }.getType();
                  cookiesList = new Gson().fromJson(cookies, cookiesListType);
                }
                return cookiesList;
              }
            });
            //为OkHttp 设置默认的超时时长
            builder.writeTimeout(Global.timeoutSeconds, TimeUnit.SECONDS);
            // Write, connect and read timeouts all use Global.timeoutSeconds, 25 seconds by
            // default.
            builder.connectTimeout(Global.timeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(Global.timeoutSeconds, TimeUnit.SECONDS);
            //仅在debug包中支持自签名https证书请求
            if (SGJApp.getInstance().isDebuggable()) {
              builder.sslSocketFactory(createTrustAllSocketFactory());
              builder.hostnameVerifier(new HostnameVerifier() {
                @Override public boolean verify(String hostname, SSLSession session) {
                  return true;
                }
              });
            }
            // ProgressManager and RetrofitUrlManager add their interceptors to this builder, so
            // they must be attached here, before the client is built.
            ProgressManager.getInstance().attachTo(builder);
            //让Retrofit同时支持多个BaseUrl以及动态改变BaseUrl
            RetrofitUrlManager.getInstance().attachTo(builder);
          }
        })
        .rxCacheConfiguration(new ClientModule.RxCacheConfiguration() {
          @Override
          public io.rx_cache2.internal.RxCache createRxCache(Context context,
              io.rx_cache2.internal.RxCache.Builder builder) {
            // Lets RxCache return expired cached data when the loader cannot supply fresh data.
            builder.useExpiredDataIfLoaderNotAvailable(true);//加载失败时允许使用过期的缓存数据

            return null;
          }
        });
  }

  /**
   * 创建支持https并信任所有证书的SSLSocketFactory.
   */
  private static SSLSocketFactory createTrustAllSocketFactory() {
    SSLSocketFactory ssfFactory = null;
    try {
      // Create a trust manager that does not validate certificate chains
      final TrustManager[] trustManager = new TrustManager[] {
          new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
            }
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
            }
            @Override
            public X509Certificate[] getAcceptedIssuers() {
              return new X509Certificate[0];
            }
          }
      };
      SSLContext sc = SSLContext.getInstance("SSL");
      sc.init(null, trustManager, new SecureRandom());
      ssfFactory = sc.getSocketFactory();
    } catch (KeyManagementException e) {
    } catch (NoSuchAlgorithmException e) {
    }
    return ssfFactory;
  }
  /**
   * The SGJApp singleton receives the application's lifecycle calls, which is how
   * attachBaseContext and onCreate store the context and application it later relies on.
   */
  @Override public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    //将 应用的生命周期 添加到 lifecycles 中
    lifecycles.add(SGJApp.getInstance());
  }

  @Override
  public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks) {
    lifecycleCallbacks.add(new ActivityLifecycleCallbacksImpl());
  }


  @Override
  public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycleCallbacks) {
    // Every fragment created in any activity is set to retain its instance across configuration
    // changes.
    lifecycleCallbacks.add(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        //让fragment setRetainInstance
        f.setRetainInstance(true);
      }

      @Override
      public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
      }
    });
  }
}
