/*
 * Implements AppComponent by wiring one Provider field per binding inside initialize. Each
 * provider wraps a factory that calls a module's static provide method or a constructor, and reads
 * settings from the GlobalConfigModule. Providers read one another through these fields, so
 * dependencies are resolved only on demand: asking for Retrofit pulls in the client and Gson, and
 * each of those pulls in the Application. Builder checks both of its inputs and passes itself to
 * the private constructor. Each public accessor only calls get() on its matching provider.
 */
package com.ixterio.sgj.libbese.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.module.AppModule;
import com.ixterio.sgj.libbese.di.module.ClientModule;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.imageloader.glide.GlideImageLoaderStrategy;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.integration.RepositoryManager;
import com.ixterio.sgj.libbese.integration.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide component. Every binding is a singleton held by this instance and built on its
 * first get(); the OkHttpClient and Retrofit are built only when the first service is obtained.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * InstanceFactory wraps the Application given to the builder, and get() returns that same object
   * every time.
   */
  private Provider<Application> applicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Only the Retrofit provider reads this, because AppComponent has no accessor for the client.
   */
  private Provider<OkHttpClient> clientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * The strategy is a singleton of its own, separate from the ImageLoader that wraps it.
   */
  private Provider<GlideImageLoaderStrategy> imageLoaderStrategyProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Cache.Factory> cacheFactoryProvider;

  /**
   * The constructor is private, so instances come only from Builder.build() after its null checks.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the ones that take them: Retrofit needs the client and Gson,
   * and the repository manager needs Retrofit.
   */
  private void initialize(final Builder builder) {
    // The module is held in a final local so the anonymous providers can reach it. Because results
    // are cached, each of its setting getters runs at most once per binding.
    final GlobalConfigModule globalConfigModule = builder.globalConfigModule;

    this.applicationProvider = InstanceFactory.create(builder.application);

    // DoubleCheck.provider caches the first result of the wrapped get() and returns that same
    // instance on every later call, including calls from other threads.
    this.appManagerProvider =
        DoubleCheck.provider(
            new Provider<AppManager>() {
              @Override
              public AppManager get() {
                return new AppManager(applicationProvider.get());
              }
            });

    this.gsonProvider =
        DoubleCheck.provider(
            new Provider<Gson>() {
              @Override
              public Gson get() {
                // checkNotNull turns a null from the provide method into a NullPointerException
                // with this message, raised on the first get().
                return Preconditions.checkNotNull(
                    AppModule.provideGson(
                        applicationProvider.get(), globalConfigModule.provideGsonConfiguration()),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    this.clientProvider =
        DoubleCheck.provider(
            new Provider<OkHttpClient>() {
              @Override
              public OkHttpClient get() {
                // The configuration, handler and log level are read from the module only when the
                // client is first needed.
                return Preconditions.checkNotNull(
                    ClientModule.provideClient(
                        applicationProvider.get(),
                        globalConfigModule.provideOkhttpConfiguration(),
                        globalConfigModule.provideGlobalHttpHandler(),
                        globalConfigModule.providePrintHttpLogLevel()),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    this.retrofitProvider =
        DoubleCheck.provider(
            new Provider<Retrofit>() {
              @Override
              public Retrofit get() {
                // provideBaseUrl throws when no base URL was set, so a missing URL surfaces on the
                // first Retrofit build and not when the component is built.
                return Preconditions.checkNotNull(
                    ClientModule.provideRetrofit(
                        applicationProvider.get(),
                        globalConfigModule.provideRetrofitConfiguration(),
                        clientProvider.get(),
                        globalConfigModule.provideBaseUrl(),
                        gsonProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    // The manager gets Retrofit lazily, so building it does not build the HTTP client.
    this.repositoryManagerProvider =
        DoubleCheck.provider(
            new Provider<RepositoryManager>() {
              @Override
              public RepositoryManager get() {
                return new RepositoryManager(
                    DoubleCheck.lazy(retrofitProvider), applicationProvider.get());
              }
            });

    this.rxErrorHandlerProvider =
        DoubleCheck.provider(
            new Provider<RxErrorHandler>() {
              @Override
              public RxErrorHandler get() {
                // The listener passed here is never null, because GlobalConfigModule substitutes a
                // printing listener when none was configured.
                return Preconditions.checkNotNull(
                    ClientModule.provideRxErrorHandler(
                        applicationProvider.get(), globalConfigModule.provideResponseErrorListener()),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    this.imageLoaderStrategyProvider =
        DoubleCheck.provider(
            new Provider<GlideImageLoaderStrategy>() {
              @Override
              public GlideImageLoaderStrategy get() {
                return Preconditions.checkNotNull(
                    globalConfigModule.provideImageLoaderStrategy(),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    this.imageLoaderProvider =
        DoubleCheck.provider(
            new Provider<ImageLoader>() {
              @Override
              public ImageLoader get() {
                // When no strategy was configured, the ImageLoader wraps the default
                // GlideImageLoaderStrategy that GlobalConfigModule creates.
                return new ImageLoader(imageLoaderStrategyProvider.get());
              }
            });

    this.cacheFactoryProvider =
        DoubleCheck.provider(
            new Provider<Cache.Factory>() {
              @Override
              public Cache.Factory get() {
                return Preconditions.checkNotNull(
                    globalConfigModule.provideCacheFactory(),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });
  }

  @Override
  public Application application() {
    // Returns the same Application that was passed to the builder.
    return applicationProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return repositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return rxErrorHandlerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public Cache.Factory cacheFactory() {
    return cacheFactoryProvider.get();
  }

  /**
   * Each setter rejects null immediately through checkNotNull, and calling a setter twice keeps
   * the last value.
   */
  private static final class Builder implements AppComponent.Builder {
    private GlobalConfigModule globalConfigModule;

    private Application application;

    /**
     * Both parts must be set; the first one missing throws IllegalStateException.
     */
    @Override
    public AppComponent build() {
      // The module is checked first, so when both inputs are missing the exception names
      // GlobalConfigModule.
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
