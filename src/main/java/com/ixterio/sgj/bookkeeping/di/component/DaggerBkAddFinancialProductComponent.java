/*
 * Builds the presenter for the add-financial-product fragment and hands it over, wiring it from a
 * model, a view and services taken from an AppComponent. Builder collects the modules and the
 * AppComponent, and build() checks them and calls the private constructor. The constructor's
 * initialize() links providers together without creating anything. The first
 * injectBkAddFinancialProductFragment call pulls the presenter, which pulls the model and view;
 * the model pulls a FixedProductDao, an AccountDao and the AppComponent services. Each
 * DoubleCheck-wrapped provider then keeps its first result for the rest of this component's life.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAddFinancialProductModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddFinancialProductModule_ProvideBkAddFixedProductModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAddFinancialProductModule_ProvideBkAddFixedProductViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddFinancialProductModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddFinancialProductModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddFinancialProductPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAddFinancialProductPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddFinancialProductFragment;
import com.ixterio.sgj.libbese.base.BaseFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger implementation of BkAddFinancialProductComponent. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerBkAddFinancialProductComponent implements BkAddFinancialProductComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Read by both the model factory and the presenter factory, and each of their requests goes back
   * to AppComponent.application().
   */
  private Provider<Application> applicationProvider;

  /**
   * This provider and the next two feed only the presenter factory.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached by DoubleCheck, so BkAppModule is asked for a FixedProductDao at most once per
   * component.
   */
  private Provider<FixedProductDao> provideFixedProductDaoProvider;

  /**
   * Also cached; the model factory receives it after the FixedProductDao provider, in that
   * argument order.
   */
  private Provider<AccountDao> provideAccountDaoProvider;

  /**
   * The concrete model. provideModelProvider passes it through the module so the presenter sees
   * the contract type.
   */
  private Provider<BkAddFinancialProductModel> bkAddFinancialProductModelProvider;

  /**
   * Backed by the module's ProvideBkAddFixedProductModel method, which receives the cached
   * concrete model; its own result is cached too.
   */
  private Provider<BkAddFinancialProductContract.Model> provideModelProvider;

  /**
   * Comes from the module's ProvideBkAddFixedProductView method alone and is cached after the
   * first call.
   */
  private Provider<BkAddFinancialProductContract.View> provideViewProvider;

  /**
   * The only provider the inject method reads; its first get() is what builds the whole graph.
   */
  private Provider<BkAddFinancialProductPresenter> bkAddFinancialProductPresenterProvider;

  /**
   * Private, so instances come only from Builder.build() after its null checks.
   */
  private DaggerBkAddFinancialProductComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new builder with nothing set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories keep the
   * references they are given.
   */
  private void initialize(final Builder builder) {
    // All six AppComponent adapters wrap the same builder.appComponent, already checked for null
    // by build().
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // builder.bkAppModule cannot be null here, because build() supplies a default; the same module
    // backs both DAO providers.
    this.provideFixedProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.bkAppModule));

    this.provideAccountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.bkAppModule));

    // Both DAO providers are assigned above because the factory keeps them; no DAO or model is
    // made until the first get().
    this.bkAddFinancialProductModelProvider = DoubleCheck.provider(BkAddFinancialProductModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideFixedProductDaoProvider, provideAccountDaoProvider));

    // The one module instance given to the builder provides both the contract-typed model and the
    // view.
    this.provideModelProvider = DoubleCheck.provider(BkAddFinancialProductModule_ProvideBkAddFixedProductModelFactory.create(builder.bkAddFinancialProductModule, bkAddFinancialProductModelProvider));

    this.provideViewProvider = DoubleCheck.provider(BkAddFinancialProductModule_ProvideBkAddFixedProductViewFactory.create(builder.bkAddFinancialProductModule));

    // The application adapter is the same one the model got, so each object receives whatever
    // AppComponent.application() returns when it is built.
    this.bkAddFinancialProductPresenterProvider = DoubleCheck.provider(BkAddFinancialProductPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * For example, if two fragments are injected through one component, both get the same presenter,
   * because the second get() returns the cached instance.
   */
  @Override
  public void injectBkAddFinancialProductFragment(BkAddFinancialProductFragment instance) {
    // A null from any AppComponent accessor shows up during this first injection, as a
    // NullPointerException from the matching adapter.
    BaseFragment_MembersInjector.injectPresenter(instance, bkAddFinancialProductPresenterProvider.get());
  }

  /**
   * Turns one AppComponent accessor into a Provider without caching; the five classes below follow
   * the same pattern.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message instead of being handed to
      // a factory.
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

  /**
   * Used by both the model and presenter factories, while the Gson and repository adapters serve
   * only the model.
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
   * Read only by the presenter factory, as are the image loader and app manager adapters.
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
   * Holds the three parts while they are being set; setters may be called in any order, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Optional: build() creates one if it is still null.
     */
    private BkAppModule bkAppModule;

    /**
     * Required: build() throws if it is still null.
     */
    private BkAddFinancialProductModule bkAddFinancialProductModule;

    /**
     * Required, and shared by every AppComponent adapter.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public BkAddFinancialProductComponent build() {
      // When unset, a new BkAppModule is made and stored on the builder, so a second build() call
      // reuses that same module.
      if (bkAppModule == null) {
        this.bkAppModule = new BkAppModule();
      }
      // The checks run in this order, so if both required parts are missing, the error names the
      // module rather than AppComponent.
      if (bkAddFinancialProductModule == null) {
        throw new IllegalStateException(BkAddFinancialProductModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component holds providers only; the model, view, DAOs and presenter wait for the
      // first injection.
      return new DaggerBkAddFinancialProductComponent(this);
    }

    /**
     * Null fails here immediately with a NullPointerException instead of later in build().
     */
    public Builder bkAddFinancialProductModule(BkAddFinancialProductModule bkAddFinancialProductModule) {
      this.bkAddFinancialProductModule = Preconditions.checkNotNull(bkAddFinancialProductModule);
      return this;
    }

    /**
     * Replaces the default module that build() would otherwise create.
     */
    public Builder bkAppModule(BkAppModule bkAppModule) {
      this.bkAppModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
