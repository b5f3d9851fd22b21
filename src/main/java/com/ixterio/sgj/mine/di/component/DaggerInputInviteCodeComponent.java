/*
 * Builds an InputInviteCodePresenter together with its model, view, loading dialog and application
 * services, and injects it into InputInviteCodeActivity. The Builder needs an
 * InputInviteCodeModule and an AppComponent; build() verifies both and the constructor runs
 * initialize once. initialize assigns AppComponent adapters first, then the cached model and its
 * contract binding, the view, the remaining adapters, the dialog and finally the presenter. The
 * adapters re-query AppComponent on each get(), while every DoubleCheck-wrapped provider keeps one
 * instance per component. inject() creates the presenter on first use and sets it through
 * BaseActivity_MembersInjector.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.InputInviteCodeModule;
import com.ixterio.sgj.mine.di.module.InputInviteCodeModule_ProvideInputInviteCodeModelFactory;
import com.ixterio.sgj.mine.di.module.InputInviteCodeModule_ProvideInputInviteCodeViewFactory;
import com.ixterio.sgj.mine.di.module.InputInviteCodeModule_ProviedeLoadingDialogFactory;
import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;
import com.ixterio.sgj.mine.mvp.model.InputInviteCodeModel;
import com.ixterio.sgj.mine.mvp.model.InputInviteCodeModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.InputInviteCodePresenter;
import com.ixterio.sgj.mine.mvp.presenter.InputInviteCodePresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.InputInviteCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped graph for InputInviteCodeActivity.
 */
public final class DaggerInputInviteCodeComponent implements InputInviteCodeComponent {
  /**
   * An adapter that is not cached; each get() asks AppComponent for the repository manager again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Consumed only by the model factory.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Read by both the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * The concrete model, created once from the repository manager, Gson and the application.
   */
  private Provider<InputInviteCodeModel> inputInviteCodeModelProvider;

  /**
   * The binding the presenter actually depends on, produced by the module from the cached concrete
   * model.
   */
  private Provider<InputInviteCodeContract.Model> inputInviteCodeModelContractProvider;

  /**
   * The view comes from the module and is cached, so the presenter and any later lookups share one
   * object.
   */
  private Provider<InputInviteCodeContract.View> inputInviteCodeViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Typed as plain Dialog and supplied by the module's ProviedeLoadingDialog factory.
   */
  private Provider<Dialog> loadingDialogProvider;

  /**
   * A single presenter per component, shared by every inject() call made on it.
   */
  private Provider<InputInviteCodePresenter> inputInviteCodePresenterProvider;

  /**
   * Called only from Builder.build(), so both builder fields are non-null here.
   */
  private DaggerInputInviteCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because every factory captures provider fields at the moment create() runs, each consumer must
   * follow its dependencies in this method. Moving the presenter assignment up, for instance,
   * would capture null model and dialog providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // The model is wrapped in DoubleCheck, so the repository manager, Gson and application are
    // read once, when the model is first requested.
    this.inputInviteCodeModelProvider =
        DoubleCheck.provider(
            InputInviteCodeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module supplies the contract-typed model by taking the concrete model provider, which is
    // why this line comes after the one above.
    this.inputInviteCodeModelContractProvider =
        DoubleCheck.provider(
            InputInviteCodeModule_ProvideInputInviteCodeModelFactory.create(
                builder.inputInviteCodeModule, inputInviteCodeModelProvider));
    this.inputInviteCodeViewProvider =
        DoubleCheck.provider(
            InputInviteCodeModule_ProvideInputInviteCodeViewFactory.create(builder.inputInviteCodeModule));
    this.rxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // The dialog is cached, so repeated injections on one component reuse the same Dialog.
    this.loadingDialogProvider =
        DoubleCheck.provider(
            InputInviteCodeModule_ProviedeLoadingDialogFactory.create(builder.inputInviteCodeModule));
    // Seven providers are passed positionally. Building the presenter pulls each of them once, and
    // the AppComponent services are fetched through their adapters at that moment.
    this.inputInviteCodePresenterProvider =
        DoubleCheck.provider(
            InputInviteCodePresenter_Factory.create(
                inputInviteCodeModelContractProvider,
                inputInviteCodeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                loadingDialogProvider));
  }

  /**
   * Delegates to the helper and ignores the instance it returns.
   */
  @Override
  public void inject(InputInviteCodeActivity activity) {
    injectInputInviteCodeActivity(activity);
  }

  private InputInviteCodeActivity injectInputInviteCodeActivity(InputInviteCodeActivity instance) {
    // The presenter is created here on the first call and then set on the activity through
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectPresenter(instance, inputInviteCodePresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs that build() requires; each setter returns the builder for chaining.
   */
  public static final class Builder {
    private InputInviteCodeModule inputInviteCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so a builder with neither input set reports InputInviteCodeModule.
     */
    public InputInviteCodeComponent build() {
      if (inputInviteCodeModule == null) {
        throw new IllegalStateException(InputInviteCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInputInviteCodeComponent(this);
    }

    public Builder inputInviteCodeModule(InputInviteCodeModule inputInviteCodeModule) {
      // Fails immediately with a NullPointerException on null.
      this.inputInviteCodeModule = Preconditions.checkNotNull(inputInviteCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() with no caching, so every get() calls it again.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent surfaces as a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter pattern for the Application; since nothing is cached here, the model and the
   * presenter each query it separately.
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
   * Forwards to AppComponent.gson(), which only the model needs.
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
   * Forwards to AppComponent.imageLoader(), which only the presenter needs.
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
   * Forwards to AppComponent.rxErrorHandler() for the presenter.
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
