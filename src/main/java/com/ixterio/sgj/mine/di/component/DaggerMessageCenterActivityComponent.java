/*
 * Assembles the dependencies of MessageCenterActivityActivity from an AppComponent and a
 * MessageCenterActivityModule, both required by the Builder. initialize wires app-level adapters
 * into a cached MessageCenterActivityModel. The module turns that model into the contract-typed
 * model and also supplies the view. Those two, together with the error handler, Application, image
 * loader and AppManager, go into a cached presenter. inject sets only the presenter field on the
 * activity, through the BaseActivity members injector.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.MessageCenterActivityModule;
import com.ixterio.sgj.mine.di.module.MessageCenterActivityModule_ProvideMessageCenterActivityModelFactory;
import com.ixterio.sgj.mine.di.module.MessageCenterActivityModule_ProvideMessageCenterActivityViewFactory;
import com.ixterio.sgj.mine.mvp.contract.MessageCenterActivityContract;
import com.ixterio.sgj.mine.mvp.model.MessageCenterActivityModel;
import com.ixterio.sgj.mine.mvp.model.MessageCenterActivityModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.MessageCenterActivityPresenter;
import com.ixterio.sgj.mine.mvp.presenter.MessageCenterActivityPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.MessageCenterActivityActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped graph for MessageCenterActivityActivity.
 */
public final class DaggerMessageCenterActivityComponent implements MessageCenterActivityComponent {
  /**
   * Uncached adapter; the model factory is the only consumer here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * One instance per component once first requested; reached only through the contract binding
   * below.
   */
  private Provider<MessageCenterActivityModel> messageCenterActivityModelProvider;

  /**
   * The module's contract-typed wrapping of the raw model; the presenter receives this, not the
   * concrete class.
   */
  private Provider<MessageCenterActivityContract.Model> messageCenterActivityModelContractProvider;

  private Provider<MessageCenterActivityContract.View> messageCenterActivityViewProvider;

  /**
   * Unlike the LoginOld graph, this presenter receives the app-wide RxErrorHandler.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so repeated inject calls on one component share a single presenter.
   */
  private Provider<MessageCenterActivityPresenter> messageCenterActivityPresenterProvider;

  /**
   * Only Builder.build calls this, after confirming that neither input is null.
   */
  private DaggerMessageCenterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each create call reads a field's value at that
   * moment. A provider passed before its own assignment would reach the factory as null. The
   * DoubleCheck wrappers defer construction until their first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    this.messageCenterActivityModelProvider =
        DoubleCheck.provider(
            MessageCenterActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs the module set on the Builder plus the cached raw model; the module decides how the
    // contract object is made from it.
    this.messageCenterActivityModelContractProvider =
        DoubleCheck.provider(
            MessageCenterActivityModule_ProvideMessageCenterActivityModelFactory.create(
                builder.messageCenterActivityModule, messageCenterActivityModelProvider));
    this.messageCenterActivityViewProvider =
        DoubleCheck.provider(
            MessageCenterActivityModule_ProvideMessageCenterActivityViewFactory.create(builder.messageCenterActivityModule));
    // The three adapters wired from here on are needed only by the presenter factory below, so
    // they just have to precede it.
    this.rxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // This presenter takes the model first and the view second, then the error handler,
    // Application, image loader and AppManager. The parameters are positional, so the order must
    // follow the factory's create signature.
    this.messageCenterActivityPresenterProvider =
        DoubleCheck.provider(
            MessageCenterActivityPresenter_Factory.create(
                messageCenterActivityModelContractProvider,
                messageCenterActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MessageCenterActivityActivity activity) {
    injectMessageCenterActivityActivity(activity);
  }

  /**
   * The first call triggers construction of the model, contract binding, view and presenter
   * through the DoubleCheck chain. Later calls reuse the presenter.
   */
  private MessageCenterActivityActivity injectMessageCenterActivityActivity(MessageCenterActivityActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, messageCenterActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build. Each build creates a fresh component with its own
   * caches, while sharing the module and AppComponent objects held here.
   */
  public static final class Builder {
    private MessageCenterActivityModule messageCenterActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. With only the AppComponent set, build throws
     * IllegalStateException naming com.ixterio.sgj.mine.di.module.MessageCenterActivityModule.
     */
    public MessageCenterActivityComponent build() {
      if (messageCenterActivityModule == null) {
        throw new IllegalStateException(MessageCenterActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCenterActivityComponent(this);
    }

    /**
     * Passing null fails immediately with NullPointerException. Calling again overwrites the
     * earlier value.
     */
    public Builder messageCenterActivityModule(MessageCenterActivityModule messageCenterActivityModule) {
      this.messageCenterActivityModule = Preconditions.checkNotNull(messageCenterActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * AppManager adapter: no caching, so every get() goes to AppComponent and fails with
   * NullPointerException if it returns null.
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
   * Same adapter pattern for the error handler, which is fetched once per presenter construction.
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
