/*
 * Assembles the financial-product list screen: AppComponent's repository manager, Gson and
 * application plus two BkAppModule DAOs build a BkFinancialProductListModel, which
 * BkFinancialProductListModule turns into the contract model and view. A
 * BkFinancialProductListPresenter is built from those, together with four more AppComponent
 * objects, and injected into a BkFinancialProductListFragment alongside the module's
 * BkFinancialProductAdapter. Callers use builder(), supply the list module and AppComponent,
 * optionally a BkAppModule, then build(). Every component-level object except the AppComponent
 * bridges is wrapped in DoubleCheck. As a result, the DAOs, model, view, presenter and adapter are
 * each created lazily on first use and then reused for every injection through the same component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialProductListModule;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialProductListModule_ProvideBkFinancialProductAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialProductListModule_ProvideBkFinancialProjectListModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialProductListModule_ProvideBkFinancialProjectListViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialProductListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialProductListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkFinancialProductListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkFinancialProductListPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialProductAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialProductListFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialProductListFragment_MembersInjector;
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
 * All provider fields are written once in initialize; each later assignment passes earlier fields
 * as arguments, so the order there forms a dependency chain.
 */
@SuppressWarnings("unchecked")
public final class DaggerBkFinancialProductListComponent implements BkFinancialProductListComponent {
  /**
   * The repository, Gson and application providers have no cache of their own: every get() calls
   * back into AppComponent.
   */
  private Provider<IRepositoryManager> getRepositoryManagerProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<Application> getApplicationProvider;

  /**
   * Built from the builder's BkAppModule, so a caller-supplied module controls which DAOs this
   * component uses.
   */
  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<FixedProductDao> provideFixedProductDaoProvider;

  /**
   * Cached concrete model; it is the only input the module's model method receives besides the
   * module itself.
   */
  private Provider<BkFinancialProductListModel>
      bkFinancialProductListModelProvider;

  /**
   * Field names use "Project" while the types use "Product"; they refer to the same module methods
   * listed in the imports.
   */
  private Provider<BkFinancialProductListContract.Model>
      provideBkFinancialProjectListModelProvider;

  private Provider<BkFinancialProductListContract.View>
      provideBkFinancialProjectListViewProvider;

  /**
   * These three AppComponent providers feed only the presenter factory.
   */
  private Provider<RxErrorHandler> getRxErrorHandlerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private Provider<AppManager> getAppManagerProvider;

  /**
   * Cached, so the presenter, and through it the model and view, are built once per component.
   */
  private Provider<BkFinancialProductListPresenter>
      bkFinancialProductListPresenterProvider;

  private Provider<BkFinancialProductAdapter>
      provideBkFinancialProductAdapterProvider;

  /**
   * Reached only from Builder.build after its null checks, so builder.appComponent and the list
   * module are non-null inside initialize.
   */
  private DaggerBkFinancialProductListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Example of the required order: the model at 619 reads five providers from 604 to 616, and the
   * presenter at 647 reads both module providers plus three AppComponent providers, so each must
   * be assigned before it is passed on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRepositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.getGsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.getApplicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.provideAccountDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.appModule));

    // Cached like the account DAO; a model built here gets one shared FixedProductDao for the life
    // of the component.
    this.provideFixedProductDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.appModule));

    // Lazy: no DAO or AppComponent call happens until the first injection pulls the presenter.
    this.bkFinancialProductListModelProvider =
        DoubleCheck.provider(
            BkFinancialProductListModel_Factory.create(
                getRepositoryManagerProvider,
                getGsonProvider,
                getApplicationProvider,
                provideAccountDaoProvider,
                provideFixedProductDaoProvider));

    // The module method runs at most once, receiving the cached model provider.
    this.provideBkFinancialProjectListModelProvider =
        DoubleCheck.provider(
            BkFinancialProductListModule_ProvideBkFinancialProjectListModelFactory.create(
                builder.bkFinancialProductListModule, bkFinancialProductListModelProvider));

    this.provideBkFinancialProjectListViewProvider =
        DoubleCheck.provider(
            BkFinancialProductListModule_ProvideBkFinancialProjectListViewFactory.create(
                builder.bkFinancialProductListModule));

    this.getRxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.getImageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.getAppManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // Argument order must match the presenter factory: model, view, error handler, application,
    // image loader, app manager.
    this.bkFinancialProductListPresenterProvider =
        DoubleCheck.provider(
            BkFinancialProductListPresenter_Factory.create(
                provideBkFinancialProjectListModelProvider,
                provideBkFinancialProjectListViewProvider,
                getRxErrorHandlerProvider,
                getApplicationProvider,
                getImageLoaderProvider,
                getAppManagerProvider));

    // Depends only on the list module, so the adapter is created independently of the presenter
    // chain and cached separately.
    this.provideBkFinancialProductAdapterProvider =
        DoubleCheck.provider(
            BkFinancialProductListModule_ProvideBkFinancialProductAdapterFactory.create(
                builder.bkFinancialProductListModule));
  }

  /**
   * Public entry point; it discards the helper's return value.
   */
  @Override
  public void injectBkFinancialProductListFragment(
      BkFinancialProductListFragment fragment) {
    injectBkFinancialProductListFragment2(fragment);
  }

  /**
   * Sets the presenter, then the adapter. If building the presenter chain throws, for example
   * because AppComponent returns null, the adapter is never set.
   */
  private BkFinancialProductListFragment injectBkFinancialProductListFragment2(
      BkFinancialProductListFragment instance) {
    // The first call here triggers the whole lazy chain: view, DAOs, model, contract model, then
    // presenter. Later calls return the cached presenter.
    BaseFragment_MembersInjector.injectPresenter(
        instance, bkFinancialProductListPresenterProvider.get());
    BkFinancialProductListFragment_MembersInjector.injectAdapter(
        instance, provideBkFinancialProductAdapterProvider.get());
    return instance;
  }

  /**
   * Each bridge stores the AppComponent given at build time and calls it on every get(); because
   * get() goes through provide(), a null result raises a NullPointerException with the message
   * below.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager implements Provider {
    private final AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public AppManager provide() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader implements Provider {
    private final AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ImageLoader provide() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler implements Provider {
    private final AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application implements Provider {
    private final AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    com_ixterio_sgj_libbese_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Application provide() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_gson implements Provider {
    private final AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    com_ixterio_sgj_libbese_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Gson provide() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager implements Provider {
    private final AppComponent appComponent;

    @Override
    public Object get() {
      return provide();
    }

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public IRepositoryManager provide() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the list module, BkAppModule and AppComponent until build(); only the BkAppModule has a
   * default.
   */
  public static final class Builder {
    private BkFinancialProductListModule bkFinancialProductListModule;

    private BkAppModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The default BkAppModule is assigned before the required checks, so it is created even when
     * build() then throws IllegalStateException for a missing list module or AppComponent.
     */
    public BkFinancialProductListComponent build() {
      if (appModule == null) {
        this.appModule = new BkAppModule();
      }
      // The list module is checked before AppComponent, so when both are missing, the exception
      // names the list module.
      if (bkFinancialProductListModule == null) {
        throw new IllegalStateException(
            BkFinancialProductListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkFinancialProductListComponent(this);
    }

    /**
     * checkNotNull rejects a null module at this call, so build() only throws for a setter that
     * was never called; calling it again overwrites the earlier module.
     */
    public Builder bkFinancialProductListModule(
        BkFinancialProductListModule bkFinancialProductListModule) {
      this.bkFinancialProductListModule =
          Preconditions.checkNotNull(bkFinancialProductListModule);
      return this;
    }

    public Builder bkAppModule(BkAppModule bkAppModule) {
      this.appModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
