/*
 * Assembles a ChangePwdPresenter and injects it into ChangePwdActivity. A Builder takes a
 * ChangePwdModule and an AppComponent, build() checks that both are present, and initialize then
 * links the providers in dependency order. Six application services come from AppComponent through
 * uncached adapters that query it again on each get(). The model, its contract binding, the view,
 * the LoadingProgressDialog and the presenter are cached per component with DoubleCheck. inject()
 * triggers the first presenter build and stores the result through BaseActivity_MembersInjector.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.mine.di.module.ChangePwdModule;
import com.ixterio.sgj.mine.di.module.ChangePwdModule_ProvideChangePwdModelFactory;
import com.ixterio.sgj.mine.di.module.ChangePwdModule_ProvideChangePwdViewFactory;
import com.ixterio.sgj.mine.di.module.ChangePwdModule_ProvideLoadingProgressDialogFactory;
import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;
import com.ixterio.sgj.mine.mvp.model.ChangePwdModel;
import com.ixterio.sgj.mine.mvp.model.ChangePwdModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.ChangePwdPresenter;
import com.ixterio.sgj.mine.mvp.presenter.ChangePwdPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.ChangePwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped graph for ChangePwdActivity.
 */
public final class DaggerChangePwdComponent implements ChangePwdComponent {
  /**
   * An uncached adapter that only the model factory consumes.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Gson goes to the model only, never directly to the presenter.
   */
  private Provider<Gson> gsonProvider;

  /**
   * The Application is shared by two consumers, the model factory and the presenter factory, and
   * each of them reads it through this adapter.
   */
  private Provider<Application> applicationProvider;

  /**
   * Built at most once per component from the repository manager, Gson and the application.
   */
  private Provider<ChangePwdModel> changePwdModelProvider;

  /**
   * The presenter depends on this contract type rather than on ChangePwdModel. The module's
   * factory turns the cached concrete model into this binding.
   */
  private Provider<ChangePwdContract.Model> changePwdModelContractProvider;

  private Provider<ChangePwdContract.View> changePwdViewProvider;

  /**
   * The RxErrorHandler is passed straight to the presenter; nothing else in this graph consumes
   * it.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Typed as LoadingProgressDialog rather than Dialog, so the presenter factory receives the
   * module's dialog with its concrete class.
   */
  private Provider<LoadingProgressDialog> loadingProgressDialogProvider;

  /**
   * Cached, so repeated inject() calls on one component hand over the same presenter.
   */
  private Provider<ChangePwdPresenter> changePwdPresenterProvider;

  /**
   * Reachable only through Builder.build(), after both inputs have been checked.
   */
  private DaggerChangePwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields when create() runs, so every provider must be
   * assigned before any line that passes it on. Otherwise a null would be captured, and it would
   * only fail later when get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // The model is assigned after its three AppComponent adapters, because
    // ChangePwdModel_Factory.create takes all three as arguments.
    this.changePwdModelProvider =
        DoubleCheck.provider(
            ChangePwdModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.changePwdModelContractProvider =
        DoubleCheck.provider(
            ChangePwdModule_ProvideChangePwdModelFactory.create(
                builder.changePwdModule, changePwdModelProvider));
    this.changePwdViewProvider =
        DoubleCheck.provider(
            ChangePwdModule_ProvideChangePwdViewFactory.create(builder.changePwdModule));
    this.rxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    this.loadingProgressDialogProvider =
        DoubleCheck.provider(
            ChangePwdModule_ProvideLoadingProgressDialogFactory.create(builder.changePwdModule));
    // Passes seven providers positionally. The AppComponent services behind them are looked up
    // only when the presenter is first built, not at this point.
    this.changePwdPresenterProvider =
        DoubleCheck.provider(
            ChangePwdPresenter_Factory.create(
                changePwdModelContractProvider,
                changePwdViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                loadingProgressDialogProvider));
  }

  /**
   * Delegates to the private helper and drops the instance it returns.
   */
  @Override
  public void inject(ChangePwdActivity activity) {
    injectChangePwdActivity(activity);
  }

  private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
    // On the first call this get() builds the presenter and, through its factory, resolves all
    // seven of its dependencies.
    BaseActivity_MembersInjector.injectPresenter(instance, changePwdPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent until build(), and returns itself from each setter so calls
   * can be chained.
   */
  public static final class Builder {
    private ChangePwdModule changePwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical name of the first missing input, checking
     * the module before AppComponent.
     */
    public ChangePwdComponent build() {
      if (changePwdModule == null) {
        throw new IllegalStateException(ChangePwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePwdComponent(this);
    }

    public Builder changePwdModule(ChangePwdModule changePwdModule) {
      // Rejects null immediately with a NullPointerException, so the null checks in build() only
      // catch setters that were never called.
      this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to AppComponent.appManager() and stores nothing.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Converts a null from AppComponent into a NullPointerException that carries this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.application(); because this adapter is not cached, the model and the
   * presenter each trigger their own call.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.gson() and is read only when the model is built.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.imageLoader() for the presenter.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.repositoryManager() for the model.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.rxErrorHandler(), with the same null check as the other adapters.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
