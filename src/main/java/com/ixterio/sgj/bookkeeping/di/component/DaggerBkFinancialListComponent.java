/*
 * Assembles the financial-account list screen: three DAOs from BkAppModule and shared objects from
 * AppComponent feed a BkFinancialAccountListModel, which BkFinancialListModule turns into the
 * contract model, view and adapter for a BkFinancialListFragment. The builder requires
 * BkFinancialListModule and AppComponent, and the constructor fills the provider fields in
 * dependency order. Unlike the model, view and adapter, which are cached per component, the
 * presenter has no provider field. Each injection builds a fresh presenter with new and reads the
 * error handler, application, image loader and app manager from the stored AppComponent at that
 * moment.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountBindDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialListModule;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialListModule_ProvideBkFinancialAccountListAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialListModule_ProvideBkFinancialAccountListModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialListModule_ProvideBkFinancialAccountListViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkFinancialAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialAccountListAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialListFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialListFragment_MembersInjector;
import com.ixterio.sgj.libbese.base.BaseFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only three AppComponent bridge classes exist here because the other four AppComponent objects
 * are read directly during injection.
 */
@SuppressWarnings("unchecked")
public final class DaggerBkFinancialListComponent implements BkFinancialListComponent {
  private Provider<IRepositoryManager> getRepositoryManagerProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<Application> getApplicationProvider;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<FixedProductDao> provideFixedProductDaoProvider;

  private Provider<AccountBindDao> provideAccountBindDaoProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new model; its only reader is the cached
   * module provider at 388, which keeps one model per component.
   */
  private Provider<BkFinancialAccountListModel>
      bkFinancialAccountListModelProvider;

  private Provider<BkFinancialAccountListContract.Model>
      provideBkFinancialAccountListModelProvider;

  private Provider<BkFinancialAccountListContract.View>
      provideBkFinancialAccountListViewProvider;

  /**
   * Kept so injection can call AppComponent directly when it builds the presenter.
   */
  private AppComponent appComponent;

  private Provider<BkFinancialAccountListAdapter>
      provideBkFinancialAccountListAdapterProvider;

  private DaggerBkFinancialListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRepositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.getGsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.getApplicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    // The three DAO providers are each cached, so the single model built below receives one
    // instance of each.
    this.provideAccountDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.appModule));

    this.provideFixedProductDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.appModule));

    this.provideAccountBindDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideAccountBindDaoFactory.create(builder.appModule));

    // Needs all six providers assigned above; placing it earlier would hand the factory null
    // providers.
    this.bkFinancialAccountListModelProvider =
        BkFinancialAccountListModel_Factory.create(
            getRepositoryManagerProvider,
            getGsonProvider,
            getApplicationProvider,
            provideAccountDaoProvider,
            provideFixedProductDaoProvider,
            provideAccountBindDaoProvider);

    // Cached: the module method runs on the first injection, and later injections reuse its
    // result.
    this.provideBkFinancialAccountListModelProvider =
        DoubleCheck.provider(
            BkFinancialListModule_ProvideBkFinancialAccountListModelFactory.create(
                builder.bkFinancialListModule, bkFinancialAccountListModelProvider));

    this.provideBkFinancialAccountListViewProvider =
        DoubleCheck.provider(
            BkFinancialListModule_ProvideBkFinancialAccountListViewFactory.create(
                builder.bkFinancialListModule));

    // Stored here because injection reads it on every call instead of through Provider wrappers.
    this.appComponent = builder.appComponent;

    this.provideBkFinancialAccountListAdapterProvider =
        DoubleCheck.provider(
            BkFinancialListModule_ProvideBkFinancialAccountListAdapterFactory.create(
                builder.bkFinancialListModule));
  }

  @Override
  public void injectBkFinancialListFragment(BkFinancialListFragment fragment) {
    injectBkFinancialListFragment2(fragment);
  }

  /**
   * Each call creates a new presenter, while the model, view and adapter it receives are the
   * cached ones; two fragments injected through one component therefore get different presenters
   * that share one model and one view.
   */
  private BkFinancialListFragment injectBkFinancialListFragment2(BkFinancialListFragment instance) {
    // Arguments follow the presenter constructor: model, view, error handler, application, image
    // loader and app manager; any null from AppComponent stops injection with a
    // NullPointerException before the adapter is set.
    BaseFragment_MembersInjector.injectPresenter(
        instance,
        new BkFinancialAccountListPresenter(
            provideBkFinancialAccountListModelProvider.get(),
            provideBkFinancialAccountListViewProvider.get(),
            Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method")));
    BkFinancialListFragment_MembersInjector.injectAdapter(
        instance, provideBkFinancialAccountListAdapterProvider.get());
    return instance;
  }

  /**
   * Wraps the AppComponent from the builder and asks it again on each get(); a null result throws
   * a NullPointerException with the message below.
   */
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
   * Holds the inputs until build(); the BkAppModule may be omitted and is then created with its
   * no-argument constructor.
   */
  public static final class Builder {
    private BkFinancialListModule bkFinancialListModule;

    private BkAppModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fills in the optional module first, then fails with IllegalStateException naming the first
     * missing required input, checking the list module before AppComponent.
     */
    public BkFinancialListComponent build() {
      if (appModule == null) {
        this.appModule = new BkAppModule();
      }
      if (bkFinancialListModule == null) {
        throw new IllegalStateException(
            BkFinancialListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkFinancialListComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, so build() can only fail for a setter that was never
     * called.
     */
    public Builder bkFinancialListModule(BkFinancialListModule bkFinancialListModule) {
      this.bkFinancialListModule = Preconditions.checkNotNull(bkFinancialListModule);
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
