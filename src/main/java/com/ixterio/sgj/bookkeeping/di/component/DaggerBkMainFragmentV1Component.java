/*
 * Builds the objects BkMainFragmentV1Fragment needs. A Builder collects a BkMainFragmentV1Module
 * and an AppComponent, and build() checks that both are present. The private constructor then
 * wires the providers in initialize. Six nested adapters turn AppComponent accessors into Provider
 * objects. These feed the model factory, then the module's model and view factories, and finally
 * the presenter factory. After build(), injectBkMainFragmentV1Fragment is the only entry point. It
 * pulls the presenter through this chain and hands it to the fragment's members injector. Every
 * provider field is written once during construction and only read afterwards.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.di.module.BkMainFragmentV1Module;
import com.ixterio.sgj.bookkeeping.di.module.BkMainFragmentV1Module_ProvideBkMainFragmentV1ModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkMainFragmentV1Module_ProvideBkMainFragmentV1ViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFragmentV1Contract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainFragmentV1Model;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainFragmentV1Model_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainFragmentV1Presenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainFragmentV1Presenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragmentV1Fragment;
import com.ixterio.sgj.libbese.base.BaseLazyFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger implementation of BkMainFragmentV1Component. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerBkMainFragmentV1Component implements BkMainFragmentV1Component {
  /**
   * Each AppComponent-backed field holds one of the nested adapters below. These are not wrapped
   * in DoubleCheck, so caching happens only at the model, module and presenter providers.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BkMainFragmentV1Model> bkMainFragmentV1ModelProvider;

  private Provider<BkMainFragmentV1Contract.Model> provideModelProvider;

  private Provider<BkMainFragmentV1Contract.View> provideViewProvider;

  private Provider<BkMainFragmentV1Presenter> bkMainFragmentV1PresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent. Because of that, initialize never reads a null builder field.
   */
  private DaggerBkMainFragmentV1Component(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder. Both bkMainFragmentV1Module(...) and appComponent(...) must be
   * called on it before build(), or build() throws.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories keep the
   * references they are given.
   */
  private void initialize(final Builder builder) {
    // The builder's AppComponent is captured here, but nothing is read from it until an adapter's
    // get() runs. A null accessor result therefore shows up on the first injection, not during
    // build().
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // The model factory receives the repository manager, Gson and Application adapters. With
    // DoubleCheck, the model is constructed only when provideModelProvider first asks for it.
    this.bkMainFragmentV1ModelProvider = DoubleCheck.provider(BkMainFragmentV1Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module's model binding sits on top of the concrete model provider. The module decides
    // what BkMainFragmentV1Contract.Model resolves to, and the concrete model underneath is still
    // built at most once.
    this.provideModelProvider = DoubleCheck.provider(BkMainFragmentV1Module_ProvideBkMainFragmentV1ModelFactory.create(builder.bkMainFragmentV1Module, bkMainFragmentV1ModelProvider));

    this.provideViewProvider = DoubleCheck.provider(BkMainFragmentV1Module_ProvideBkMainFragmentV1ViewFactory.create(builder.bkMainFragmentV1Module));

    // Because this provider is wrapped in DoubleCheck, the first inject call builds the presenter,
    // and later inject calls on the same component receive that same presenter instance.
    this.bkMainFragmentV1PresenterProvider = DoubleCheck.provider(BkMainFragmentV1Presenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void injectBkMainFragmentV1Fragment(BkMainFragmentV1Fragment instance) {
    // On the first call, get() triggers the whole chain: presenter, then contract model and view,
    // then the concrete model and the AppComponent values. If an AppComponent accessor returns
    // null, NullPointerException is thrown at this point.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, bkMainFragmentV1PresenterProvider.get());
  }

  /**
   * Adapts AppComponent.repositoryManager() to Provider. The other five nested classes follow the
   * same shape, each for its own accessor.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls the accessor again on every get() and throws NullPointerException with this message
      // if it returns null. The null is never passed into a factory.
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
   * Holds the two parts that initialize reads. The component copies these values into factories
   * and adapters only in its constructor, so changing the builder after build() does not affect a
   * component that already exists.
   */
  public static final class Builder {
    private BkMainFragmentV1Module bkMainFragmentV1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public BkMainFragmentV1Component build() {
      // The module is checked first, so if both parts are missing the exception names
      // BkMainFragmentV1Module.
      if (bkMainFragmentV1Module == null) {
        throw new IllegalStateException(BkMainFragmentV1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkMainFragmentV1Component(this);
    }

    public Builder bkMainFragmentV1Module(BkMainFragmentV1Module bkMainFragmentV1Module) {
      // checkNotNull throws NullPointerException on a null argument, so this setter cannot clear a
      // value. Returning this lets the setter calls be chained before build().
      this.bkMainFragmentV1Module = Preconditions.checkNotNull(bkMainFragmentV1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
