/*
 * Implements WelcomeComponent by wiring the providers WelcomeActivity needs, once, when the
 * component is built. It reuses the main graph: a MainModel built from the AppComponent's
 * repository manager, Gson and Application, wrapped by MainModule as the contract model. It adds
 * the view and Intent from WelcomeModule and the AppManager from the AppComponent. All of these go
 * into WelcomePresenter. inject sets that presenter and then an image loader taken straight from
 * the AppComponent.
 */
package com.ixterio.sgj.home.di.component;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixterio.sgj.home.di.module.MainModule;
import com.ixterio.sgj.home.di.module.MainModule_ProvideMainModelFactory;
import com.ixterio.sgj.home.di.module.WelcomeModule;
import com.ixterio.sgj.home.di.module.WelcomeModule_ProvideIntentFactory;
import com.ixterio.sgj.home.di.module.WelcomeModule_ProvideWelcomeViewFactory;
import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.contract.WelcomeContract;
import com.ixterio.sgj.home.mvp.model.MainModel;
import com.ixterio.sgj.home.mvp.model.MainModel_Factory;
import com.ixterio.sgj.home.mvp.presenter.WelcomePresenter;
import com.ixterio.sgj.home.mvp.presenter.WelcomePresenter_Factory;
import com.ixterio.sgj.home.mvp.ui.WelcomeActivity;
import com.ixterio.sgj.home.mvp.ui.WelcomeActivity_MembersInjector;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> mainModelProvider2;

  private Provider<WelcomeContract.View> welcomeViewProvider;

  private Provider<Intent> intentProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * Kept only so that injectWelcomeActivity can fetch the image loader, which has no provider
   * field. It is assigned last in initialize.
   */
  private AppComponent appComponent;

  private DaggerWelcomeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; a factory given a provider field that is not yet
   * set would receive null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(
            builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(
            builder.appComponent);

    // This MainModel belongs to this component alone; a MainComponent builds its own separate
    // instance.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.mainModelProvider2 =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));

    this.welcomeViewProvider =
        DoubleCheck.provider(WelcomeModule_ProvideWelcomeViewFactory.create(builder.welcomeModule));

    // Memoized like the view, so the presenter and any later get see one Intent per component.
    this.intentProvider =
        DoubleCheck.provider(WelcomeModule_ProvideIntentFactory.create(builder.welcomeModule));

    // Not memoized, so each get reads appManager from the AppComponent again.
    this.appManagerProvider =
        new AppManagerProvider(
            builder.appComponent);

    // The argument order must match WelcomePresenter_Factory.create: model, view, intent, app
    // manager, application.
    this.welcomePresenterProvider =
        DoubleCheck.provider(
            WelcomePresenter_Factory.create(
                mainModelProvider2,
                welcomeViewProvider,
                intentProvider,
                appManagerProvider,
                applicationProvider));

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    // The presenter is set first and the image loader second. The loader is fetched anew on every
    // inject, and a null from the AppComponent throws a NullPointerException.
    BaseActivity_MembersInjector.injectPresenter(instance, welcomePresenterProvider.get());
    WelcomeActivity_MembersInjector.injectImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private WelcomeModule welcomeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * All three of MainModule, WelcomeModule and AppComponent are required; a missing one fails
     * here before any provider is built.
     */
    public WelcomeComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (welcomeModule == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    public Builder welcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return provideRepositoryManager();
    }

    public IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as the other providers: it reads appManager from the AppComponent on
   * every get and refuses null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return provideAppManager();
    }

    public AppManager provideAppManager() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
