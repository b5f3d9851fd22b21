/*
 * Builds the objects BkRecoveryActivity needs. A Builder collects a BkRecoveryModule and an
 * AppComponent, and both are required. initialize wraps six AppComponent accessors, feeds three of
 * them into the model, and lets the module supply the contract model, the view and a loading
 * Dialog. The presenter then takes those together with four AppComponent values. inject pulls the
 * presenter through this chain and hands it to BaseActivity_MembersInjector for the activity.
 * Provider fields are written once in the constructor and only read afterwards.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.di.module.BkRecoveryModule;
import com.ixterio.sgj.bookkeeping.di.module.BkRecoveryModule_ProvideBkRecoveryModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkRecoveryModule_ProvideBkRecoveryViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkRecoveryModule_ProvideLoadingDialogFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkRecoveryContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkRecoveryModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkRecoveryModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkRecoveryPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkRecoveryPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkRecoveryActivity;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger implementation of BkRecoveryComponent. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerBkRecoveryComponent implements BkRecoveryComponent {
  /**
   * Holds an uncached AppComponent adapter, as do the next five fields. Only the model, module and
   * presenter providers are wrapped in DoubleCheck.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BkRecoveryModel> bkRecoveryModelProvider;

  private Provider<BkRecoveryContract.Model> provideModelProvider;

  private Provider<BkRecoveryContract.View> provideViewProvider;

  private Provider<BkRecoveryPresenter> bkRecoveryPresenterProvider;

  /**
   * Supplies the module's loading Dialog to the presenter. DoubleCheck keeps it to one dialog per
   * component.
   */
  private Provider<Dialog> provideLoadingDialogProvider;

  /**
   * Only Builder.build() reaches this constructor, so both builder fields are non-null when
   * initialize runs.
   */
  private DaggerBkRecoveryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both bkRecoveryModule(...) and appComponent(...) must be called
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories keep the
   * references they are given.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is stored here but not called. Its accessors run only when a provider's
    // get() is invoked during injection.
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // The model is given the repository manager, Gson and Application adapters, and is built on
    // first demand.
    this.bkRecoveryModelProvider = DoubleCheck.provider(BkRecoveryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideModelProvider = DoubleCheck.provider(BkRecoveryModule_ProvideBkRecoveryModelFactory.create(builder.bkRecoveryModule, bkRecoveryModelProvider));

    this.provideViewProvider = DoubleCheck.provider(BkRecoveryModule_ProvideBkRecoveryViewFactory.create(builder.bkRecoveryModule));

    // This must stay above the presenter statement. The presenter factory keeps the provider
    // reference it receives, and this field is still null until this assignment.
    this.provideLoadingDialogProvider = DoubleCheck.provider(BkRecoveryModule_ProvideLoadingDialogFactory.create(builder.bkRecoveryModule));


    // The presenter takes seven providers: contract model, contract view, RxErrorHandler,
    // Application, ImageLoader, AppManager and the loading dialog. After the first inject it is
    // reused for every later one on this component.
    this.bkRecoveryPresenterProvider = DoubleCheck.provider(BkRecoveryPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideLoadingDialogProvider));
  }

  @Override
  public void inject(BkRecoveryActivity instance) {
    // The first get() builds the presenter, its model, view and dialog, and reads AppComponent. A
    // null from any AppComponent accessor throws NullPointerException here.
    BaseActivity_MembersInjector.injectPresenter(instance, bkRecoveryPresenterProvider.get());
  }

  /**
   * Adapts AppComponent.repositoryManager() to Provider. The five classes after it wrap the
   * remaining AppComponent accessors in the same way.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls the accessor on every get() and raises NullPointerException with this message
      // instead of returning null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The component copies the two fields into factories and adapters only while it is constructed,
   * so changing the builder later has no effect on it.
   */
  public static final class Builder {
    private BkRecoveryModule bkRecoveryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public BkRecoveryComponent build() {
      // The module is checked before AppComponent, so if both are missing the exception names
      // BkRecoveryModule.
      if (bkRecoveryModule == null) {
        throw new IllegalStateException(BkRecoveryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkRecoveryComponent(this);
    }

    public Builder bkRecoveryModule(BkRecoveryModule bkRecoveryModule) {
      // Passing null throws NullPointerException at once. Returning this allows the setter calls
      // to be chained before build().
      this.bkRecoveryModule = Preconditions.checkNotNull(bkRecoveryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
