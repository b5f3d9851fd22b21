/*
 * Wires up the objects ChooseBkTypeActivity needs and hands them over in inject. A Builder
 * collects a ChooseBkTypeModule and an AppComponent, and build checks that both are set. The
 * constructor then runs initialize once to chain providers: six thin wrappers forward to
 * AppComponent methods, and these feed the model, presenter and adapter factories. The activity
 * receives its presenter, adapter and layout manager, and creating the presenter pulls in the
 * model and view. The provider fields are written only during construction and are read afterwards
 * by inject.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.di.module.ChooseBkTypeModule;
import com.ixterio.sgj.bookkeeping.di.module.ChooseBkTypeModule_ProvideAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.ChooseBkTypeModule_ProvideChooseBkTypeModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.ChooseBkTypeModule_ProvideChooseBkTypeViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.ChooseBkTypeModule_ProvideLayoutManagerFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;
import com.ixterio.sgj.bookkeeping.mvp.model.ChooseBkTypeModel;
import com.ixterio.sgj.bookkeeping.mvp.model.ChooseBkTypeModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.ChooseBkTypePresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.ChooseBkTypePresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity_MembersInjector;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.ChooseBkTypeAdapter;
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
 * Dagger implementation of ChooseBkTypeComponent. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerChooseBkTypeComponent implements ChooseBkTypeComponent {
  /**
   * The six AppComponent-backed providers turn a null from AppComponent into a
   * NullPointerException.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds a ChooseBkTypeModel from the repository
   * manager, Gson and Application providers, and later calls return that same object.
   */
  private Provider<ChooseBkTypeModel> chooseBkTypeModelProvider;

  /**
   * Passes the cached ChooseBkTypeModel to the module's model factory and caches whatever that
   * factory returns.
   */
  private Provider<ChooseBkTypeContract.Model> provideModelProvider;

  private Provider<ChooseBkTypeContract.View> provideViewProvider;

  private Provider<ChooseBkTypePresenter> chooseBkTypePresenterProvider;

  /**
   * The adapter and layout manager are also wrapped in DoubleCheck, so repeated inject calls on
   * one component receive the same instances.
   */
  private Provider<ChooseBkTypeAdapter> provideAdapterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both parts
   * are set.
   */
  private DaggerChooseBkTypeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories keep the
   * references they are given.
   */
  private void initialize(final Builder builder) {
    // These wrappers keep the AppComponent reference, not its values, so AppComponent is queried
    // only when a dependent get() reaches a wrapper.
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // Only provider references are passed here, so Gson, the repository manager and Application
    // are not requested while initialize runs.
    this.chooseBkTypeModelProvider = DoubleCheck.provider(ChooseBkTypeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideModelProvider = DoubleCheck.provider(ChooseBkTypeModule_ProvideChooseBkTypeModelFactory.create(builder.chooseBkTypeModule, chooseBkTypeModelProvider));

    this.provideViewProvider = DoubleCheck.provider(ChooseBkTypeModule_ProvideChooseBkTypeViewFactory.create(builder.chooseBkTypeModule));

    // The adapter factory is given imageLoaderProvider, so creating the adapter can pull the image
    // loader from AppComponent through the null-checking wrapper.
    this.provideAdapterProvider = DoubleCheck.provider(ChooseBkTypeModule_ProvideAdapterFactory.create(builder.chooseBkTypeModule, imageLoaderProvider));


    this.provideLayoutManagerProvider = DoubleCheck.provider(ChooseBkTypeModule_ProvideLayoutManagerFactory.create(builder.chooseBkTypeModule));


    // Besides the model and view chains, the presenter factory takes the error handler,
    // Application, image loader and app manager wrappers directly.
    this.chooseBkTypePresenterProvider = DoubleCheck.provider(ChooseBkTypePresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ChooseBkTypeActivity instance) {
    // The presenter goes through BaseActivity's injector, and the adapter and layout manager go
    // through ChooseBkTypeActivity's own injector. The first inject on a component creates each
    // object, and later calls reuse them, even for a different activity instance.
    BaseActivity_MembersInjector.injectPresenter(instance, chooseBkTypePresenterProvider.get());
    ChooseBkTypeActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    ChooseBkTypeActivity_MembersInjector.injectLayoutManager(instance, provideLayoutManagerProvider.get());
  }

  /**
   * Each nested provider adapts one AppComponent accessor to Provider. checkNotNull makes a null
   * from AppComponent fail at the point of use with the quoted message, rather than passing null
   * along.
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
   * Holds the two required parts until build. Each setter rejects null at once and returns this
   * for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ChooseBkTypeModule chooseBkTypeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public ChooseBkTypeComponent build() {
      // The module is checked first, so builder().build() with neither part set reports
      // ChooseBkTypeModule, not AppComponent.
      if (chooseBkTypeModule == null) {
        throw new IllegalStateException(ChooseBkTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the Builder's fields once, so later setter calls on this Builder do not
      // reach the built component.
      return new DaggerChooseBkTypeComponent(this);
    }

    public Builder chooseBkTypeModule(ChooseBkTypeModule chooseBkTypeModule) {
      // checkNotNull throws NullPointerException on a null module, so a null never reaches build's
      // IllegalStateException checks.
      this.chooseBkTypeModule = Preconditions.checkNotNull(chooseBkTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
