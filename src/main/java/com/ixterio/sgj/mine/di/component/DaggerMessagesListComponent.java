/*
 * Assembles the dependencies of MessagesListActivity from an AppComponent and a
 * MessagesListModule. The wiring follows the same shape as the other activity components in this
 * package: app-level adapters feed a cached MessagesListModel, the module wraps it as the contract
 * model and supplies the view, and a cached presenter receives those along with the error handler,
 * Application, image loader and AppManager. The Builder requires both inputs before building.
 * inject writes only the presenter into the activity.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.MessagesListModule;
import com.ixterio.sgj.mine.di.module.MessagesListModule_ProvideMessagesListModelFactory;
import com.ixterio.sgj.mine.di.module.MessagesListModule_ProvideMessagesListViewFactory;
import com.ixterio.sgj.mine.mvp.contract.MessagesListContract;
import com.ixterio.sgj.mine.mvp.model.MessagesListModel;
import com.ixterio.sgj.mine.mvp.model.MessagesListModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.MessagesListPresenter;
import com.ixterio.sgj.mine.mvp.presenter.MessagesListPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.MessagesListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped graph for MessagesListActivity.
 */
public final class DaggerMessagesListComponent implements MessagesListComponent {
  /**
   * Adapter with no cache; each get() calls AppComponent.repositoryManager() again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Built once per component on first request, then returned from the cache.
   */
  private Provider<MessagesListModel> messagesListModelProvider;

  /**
   * Contract-typed model produced by MessagesListModule from the cached raw model.
   */
  private Provider<MessagesListContract.Model> messagesListModelContractProvider;

  /**
   * View binding supplied entirely by the module object given to the Builder.
   */
  private Provider<MessagesListContract.View> messagesListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Single cached presenter for this component, shared by every inject call on it.
   */
  private Provider<MessagesListPresenter> messagesListPresenterProvider;

  /**
   * Reachable only through Builder.build, which guarantees both inputs are non-null.
   */
  private DaggerMessagesListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant: the fields passed to each create call must already be assigned, or the
   * factory receives null. Model providers come first, then the view, then the app-level adapters,
   * then the presenter that consumes all of them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // Positional arguments: repository manager, Gson, Application.
    this.messagesListModelProvider =
        DoubleCheck.provider(
            MessagesListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.messagesListModelContractProvider =
        DoubleCheck.provider(
            MessagesListModule_ProvideMessagesListModelFactory.create(
                builder.messagesListModule, messagesListModelProvider));
    this.messagesListViewProvider =
        DoubleCheck.provider(
            MessagesListModule_ProvideMessagesListViewFactory.create(builder.messagesListModule));
    this.rxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // The model precedes the view in this factory's argument list; the remaining arguments are
    // error handler, Application, image loader and AppManager, in that order.
    this.messagesListPresenterProvider =
        DoubleCheck.provider(
            MessagesListPresenter_Factory.create(
                messagesListModelContractProvider,
                messagesListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MessagesListActivity activity) {
    injectMessagesListActivity(activity);
  }

  /**
   * The get() here is what first runs the cached providers for the presenter and everything it
   * depends on.
   */
  private MessagesListActivity injectMessagesListActivity(MessagesListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, messagesListPresenterProvider.get());
    return instance;
  }

  /**
   * Not synchronised. Each build produces an independent component with separate caches over the
   * same module and AppComponent objects.
   */
  public static final class Builder {
    private MessagesListModule messagesListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With the module missing, the message is "com.ixterio.sgj.mine.di.module.MessagesListModule
     * must be set", whatever the AppComponent's state. The AppComponent check runs only once the
     * module is present.
     */
    public MessagesListComponent build() {
      if (messagesListModule == null) {
        throw new IllegalStateException(MessagesListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagesListComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; the last non-null value set wins.
     */
    public Builder messagesListModule(MessagesListModule messagesListModule) {
      this.messagesListModule = Preconditions.checkNotNull(messagesListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the AppComponent it was given and delegates on every get(), rejecting a
   * null result with NullPointerException.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * The error handler adapter is used only by the presenter factory in this component.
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
