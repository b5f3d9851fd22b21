/*
 * Builds the object graph for the backup activity. A Builder collects the activity's module and
 * the shared AppComponent, build() checks both, and the constructor wires every provider once.
 * inject() then asks the cached presenter provider for its instance; on the first call that
 * creates the model, view and loading dialog, and pulls the repository manager, Gson, Application,
 * error handler, image loader and app manager from AppComponent through small bridge classes. The
 * calls go in this order: builder(), the two setters, build(), then inject().
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.di.module.BkBackupActivityModule;
import com.ixterio.sgj.bookkeeping.di.module.BkBackupActivityModule_ProvideBkBackupActivityModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkBackupActivityModule_ProvideBkBackupActivityViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkBackupActivityModule_ProvideLoadingDialogFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkBackupActivityContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkBackupActivityModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkBackupActivityModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkBackupActivityPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkBackupActivityPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkBackupActivityActivity;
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
 * Dagger implementation of BkBackupActivityComponent. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerBkBackupActivityComponent implements BkBackupActivityComponent {
  /**
   * Bridge to AppComponent.repositoryManager(). It is read by the model factory only, and it is
   * assigned before that factory is created.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The concrete model. The contract Model binding takes this provider, so the module wraps a
   * single instance for the life of the component.
   */
  private Provider<BkBackupActivityModel> bkBackupActivityModelProvider;

  /**
   * The contract-typed model that the presenter receives. The module produces it from the cached
   * concrete model, not by building a new one.
   */
  private Provider<BkBackupActivityContract.Model> provideModelProvider;

  private Provider<BkBackupActivityContract.View> provideViewProvider;

  private Provider<BkBackupActivityPresenter> bkBackupActivityPresenterProvider;

  /**
   * The loading dialog comes from the module, which is asked for it at most once per component. It
   * is the last dependency passed to the presenter factory.
   */
  private Provider<Dialog> provideLoadingDialogProvider;

  /**
   * Only reached through Builder.build(), after both required parts have been checked non-null.
   */
  private DaggerBkBackupActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder, so every component starts with no parts set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories keep the
   * references they are given.
   */
  private void initialize(final Builder builder) {
    // The bridges keep the AppComponent reference but call nothing on it until their get() runs,
    // so building the component makes no AppComponent calls.
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // DoubleCheck makes the first get() create the model from the three bridges above, and every
    // later get() return that same instance.
    this.bkBackupActivityModelProvider = DoubleCheck.provider(BkBackupActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module's provider method receives the cached model provider rather than a model, so
    // nothing is created until the presenter asks for it.
    this.provideModelProvider = DoubleCheck.provider(BkBackupActivityModule_ProvideBkBackupActivityModelFactory.create(builder.bkBackupActivityModule, bkBackupActivityModelProvider));

    // The view needs nothing but the module, so it depends on no other provider.
    this.provideViewProvider = DoubleCheck.provider(BkBackupActivityModule_ProvideBkBackupActivityViewFactory.create(builder.bkBackupActivityModule));

    // This is assigned before the presenter factory on purpose: that factory keeps the reference,
    // and an unassigned field here would pass it null.
    this.provideLoadingDialogProvider = DoubleCheck.provider(BkBackupActivityModule_ProvideLoadingDialogFactory.create(builder.bkBackupActivityModule));


    // The presenter factory takes seven providers: model, view, error handler, application, image
    // loader, app manager and dialog. Because it is cached, a second activity injected through the
    // same component gets the same presenter.
    this.bkBackupActivityPresenterProvider = DoubleCheck.provider(BkBackupActivityPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideLoadingDialogProvider));
  }

  @Override
  public void inject(BkBackupActivityActivity instance) {
    // Only the presenter is injected. The first get() here triggers the whole chain of model,
    // view, dialog and AppComponent lookups, while later calls on the same component reuse the
    // results.
    BaseActivity_MembersInjector.injectPresenter(instance, bkBackupActivityPresenterProvider.get());
  }

  /**
   * Each get() calls AppComponent.repositoryManager() again, with no caching. A null result throws
   * NullPointerException carrying the message below instead of being injected.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call bridge, for gson().
   */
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

  /**
   * Same per-call bridge, for application().
   */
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

  /**
   * Same per-call bridge, for rxErrorHandler().
   */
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

  /**
   * Same per-call bridge, for imageLoader().
   */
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

  /**
   * Same per-call bridge, for appManager().
   */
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
   * Collects the two required parts for one component; calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private BkBackupActivityModule bkBackupActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public BkBackupActivityComponent build() {
      // The module is checked first, so when both parts are missing the message names the module.
      if (bkBackupActivityModule == null) {
        throw new IllegalStateException(BkBackupActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkBackupActivityComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build()'s checks only catch a setter
     * that was never called.
     */
    public Builder bkBackupActivityModule(BkBackupActivityModule bkBackupActivityModule) {
      this.bkBackupActivityModule = Preconditions.checkNotNull(bkBackupActivityModule);
      return this;
    }

    /**
     * Rejects null the same way. The AppComponent kept here becomes the target of all six bridges.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
