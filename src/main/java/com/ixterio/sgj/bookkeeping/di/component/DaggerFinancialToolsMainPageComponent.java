/*
 * Builds and holds the object graph that fills a FinancialToolsFragment with its presenter, list
 * adapter and layout manager. The Builder takes a FinancialToolsModule and an AppComponent, both
 * required, and an optional BkAppModule; the private constructor then wires every provider once in
 * initialize. Application-wide objects (repository manager, Application, Gson) are read from the
 * AppComponent through small forwarding providers, while module and model bindings are wrapped in
 * DoubleCheck so that each is built once per component instance. inject then pulls the presenter,
 * adapter and layout manager from those cached providers and writes them into the fragment.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountCreateInfoDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideCreditCardDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideDebtDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule_ProvideAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule_ProvideFinancialToolsModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule_ProvideFinancialToolsViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule_ProvideIncomeAndExpenseModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule_ProvideLayoutManagerFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.mvp.model.FinancialToolsModel;
import com.ixterio.sgj.bookkeeping.mvp.model.FinancialToolsModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.FinancialToolsPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.FinancialToolsPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.FinancialToolsAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialToolsFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialToolsFragment_MembersInjector;
import com.ixterio.sgj.libbese.base.BaseLazyFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All provider fields are assigned in initialize, called from the constructor, so none is null
 * once a component exists.
 */
@SuppressWarnings("unchecked")
public final class DaggerFinancialToolsMainPageComponent implements FinancialToolsMainPageComponent {
  /**
   * Forwards each get to the AppComponent and caches nothing here; whether the same object comes
   * back is up to the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<FinancialToolsModel> financialToolsModelProvider;

  /**
   * Contract-typed model, obtained from the module's binding, which receives
   * financialToolsModelProvider as its only input besides the module.
   */
  private Provider<FinancialToolsContract.Model> financialToolsContractModel;

  private Provider<FinancialToolsContract.View> financialToolsView;

  private Provider<Gson> gsonProvider;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<FixedProductDao> provideFixedProductDaoProvider;

  private Provider<DebtDao> provideDebtDaoProvider;

  private Provider<CreditCardDao> provideCreditCardDaoProvider;

  private Provider<AccountCreateInfoDao> provideAccountCreateInfoDaoProvider;

  private Provider<IncomeAndExpenseModel> incomeAndExpenseModelProvider;

  private Provider<IncomeAndExpenseContract.Model> incomeAndExpenseContractModel;

  private Provider<FinancialToolsPresenter> financialToolsPresenter;

  private Provider<FinancialToolsAdapter> provideAdapterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Private, so a component can only come from Builder.build after its required-module checks have
   * passed.
   */
  private DaggerFinancialToolsMainPageComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory stores the Provider reference it is given at create time, so a
   * provider must be assigned before any later line passes it on; moving the DAO lines below
   * incomeAndExpenseModelProvider would hand that factory null fields that fail on first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    // DoubleCheck memoizes: the first get builds the model and every later get returns that same
    // instance for the life of this component.
    this.financialToolsModelProvider =
        DoubleCheck.provider(
            FinancialToolsModel_Factory.create(repositoryManagerProvider, applicationProvider));

    this.financialToolsContractModel =
        DoubleCheck.provider(
            FinancialToolsModule_ProvideFinancialToolsModelFactory.create(
                builder.financialToolsModule, financialToolsModelProvider));

    // The view binding depends on nothing but the module instance, so the view comes from whatever
    // that module object holds.
    this.financialToolsView =
        DoubleCheck.provider(
            FinancialToolsModule_ProvideFinancialToolsViewFactory.create(
                builder.financialToolsModule));

    // Unlike the scoped bindings, Gson is not wrapped in DoubleCheck here and is read from the
    // AppComponent on every get.
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    // The five DAO providers all use the same bkAppModule, which build replaces with a new
    // BkAppModule when none was set.
    this.provideAccountDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.bkAppModule));

    this.provideFixedProductDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.bkAppModule));

    this.provideDebtDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideDebtDaoFactory.create(builder.bkAppModule));

    this.provideCreditCardDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideCreditCardDaoFactory.create(builder.bkAppModule));

    this.provideAccountCreateInfoDaoProvider =
        DoubleCheck.provider(
            BkAppModule_ProvideAccountCreateInfoDaoFactory.create(builder.bkAppModule));

    // Shares repositoryManagerProvider and applicationProvider with financialToolsModelProvider,
    // so both models see the same upstream objects.
    this.incomeAndExpenseModelProvider =
        DoubleCheck.provider(
            IncomeAndExpenseModel_Factory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider,
                provideAccountDaoProvider,
                provideFixedProductDaoProvider,
                provideDebtDaoProvider,
                provideCreditCardDaoProvider,
                provideAccountCreateInfoDaoProvider));

    this.incomeAndExpenseContractModel =
        DoubleCheck.provider(
            FinancialToolsModule_ProvideIncomeAndExpenseModelFactory.create(
                builder.financialToolsModule, incomeAndExpenseModelProvider));

    // The presenter combines both contract models with the view; because it is scoped, repeated
    // inject calls on one component hand out one presenter.
    this.financialToolsPresenter =
        DoubleCheck.provider(
            FinancialToolsPresenter_Factory.create(
                financialToolsContractModel,
                financialToolsView,
                incomeAndExpenseContractModel));

    this.provideAdapterProvider =
        DoubleCheck.provider(
            FinancialToolsModule_ProvideAdapterFactory.create(builder.financialToolsModule));

    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            FinancialToolsModule_ProvideLayoutManagerFactory.create(builder.financialToolsModule));
  }

  /**
   * Can be called more than once; each call receives the same presenter, adapter and layout
   * manager because all three providers are memoized.
   */
  @Override
  public void inject(FinancialToolsFragment financialToolsFragment) {
    injectFinancialToolsFragment(financialToolsFragment);
  }

  /**
   * The first presenter get triggers the whole chain (models, view, DAOs); the presenter is
   * injected first, then the adapter, then the layout manager, and the returned instance is
   * ignored by inject.
   */
  private FinancialToolsFragment injectFinancialToolsFragment(FinancialToolsFragment instance) {
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, financialToolsPresenter.get());
    FinancialToolsFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    FinancialToolsFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private FinancialToolsModule financialToolsModule;

    private BkAppModule bkAppModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() throws IllegalStateException naming
     * FinancialToolsModule, because that check runs before the AppComponent check; a missing
     * BkAppModule is silently defaulted instead.
     */
    public FinancialToolsMainPageComponent build() {
      if (financialToolsModule == null) {
        throw new IllegalStateException(
            FinancialToolsModule.class.getCanonicalName() + " must be set");
      }
      if (bkAppModule == null) {
        this.bkAppModule = new BkAppModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinancialToolsMainPageComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so build's null checks only
     * catch modules that were never set.
     */
    public Builder bkAppModule(BkAppModule bkAppModule) {
      this.bkAppModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }
    public Builder financialToolsModule(FinancialToolsModule financialToolsModule) {
      this.financialToolsModule = Preconditions.checkNotNull(financialToolsModule);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each forwarding provider turns a null from the AppComponent into a NullPointerException
   * carrying the message below, so callers never receive null.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_application(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_gson(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
