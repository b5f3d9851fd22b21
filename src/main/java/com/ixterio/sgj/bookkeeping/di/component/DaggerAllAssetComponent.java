/*
 * Implements AllAssetComponent by wiring javax.inject providers that together build one
 * AllAssetPresenter and hand it to an AllAssetFragment. A caller sets an AllAssetModule and an
 * AppComponent on the Builder. build() validates them, and the constructor runs initialize(),
 * which assigns every provider field in dependency order: AppComponent-backed providers, then
 * DAOs, then models, and finally the presenter. inject() pulls the presenter from its DoubleCheck
 * provider. As a result the DAOs, three of the five models and the presenter are created lazily on
 * first inject and then reused for the life of this component instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.di.module.AllAssetModule;
import com.ixterio.sgj.bookkeeping.di.module.AllAssetModule_ProvideAllAssetModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.AllAssetModule_ProvideAllAssetViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountBindDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountCreateInfoDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountSubjectDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideCreditCardDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideDebtDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFloatProductDaoFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.AllAssetModel;
import com.ixterio.sgj.bookkeeping.mvp.model.AllAssetModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.AllAssetPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.AllAssetPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.libbese.base.BaseFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAllAssetComponent implements AllAssetComponent {
  /**
   * Delegates to AppComponent on every get() without caching anything itself; the gson,
   * application, rxErrorHandler, imageLoader and appManager providers behave the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Each DAO provider wraps a BkAppModule factory in DoubleCheck, so each DAO is created once per
   * component and the same instance goes to every model that takes it. For example, one AccountDao
   * is shared by all five models.
   */
  private Provider<AccountBindDao> provideAccountBindDaoProvider;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<FixedProductDao> provideFixedProductDaoProvider;

  private Provider<FloatProductDao> provideFloatProductDaoProvider;

  private Provider<AccountSubjectDao> provideAccountSubjectDaoProvider;

  private Provider<AllAssetModel> allAssetModelProvider;

  /**
   * Contract-typed Model handed to the presenter; AllAssetModule's factory produces it from the
   * concrete allAssetModelProvider.
   */
  private Provider<AllAssetContract.Model> provideAllAssetModelProvider;

  /**
   * The View binding depends on no other provider; it comes only from the AllAssetModule passed to
   * the builder.
   */
  private Provider<AllAssetContract.View> provideAllAssetViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<DebtDao> provideDebtDaoProvider;

  private Provider<CreditCardDao> provideCreditCardDaoProvider;

  private Provider<AccountCreateInfoDao> provideAccountCreateInfoDaoProvider;

  private Provider<IncomeAndExpenseModel> incomeAndExpenseModelProvider;

  private Provider<BkAccountListModel> bkAccountListModelProvider;

  /**
   * Unlike the other three models, the financial and investment list models are not wrapped in
   * DoubleCheck, so every get() on these two providers builds a new instance.
   */
  private Provider<BkFinancialAccountListModel> bkFinancialAccountListModelProvider;

  private Provider<BkInvestmentAccountListModel> bkInvestmentAccountListModelProvider;

  /**
   * Cached with DoubleCheck: the first inject creates the presenter, and later inject calls on
   * this component receive that same object.
   */
  private Provider<AllAssetPresenter> allAssetPresenterProvider;

  /**
   * Reached only from Builder.build(), after it has confirmed that allAssetModule and appComponent
   * are set.
   */
  private DaggerAllAssetComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers chain allAssetModule(...) and appComponent(...) and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters here. Each create() call receives a provider field as it stands at
   * that moment, so a provider must be assigned before any later statement passes it on. Moving
   * allAssetModelProvider below provideAllAssetModelProvider, for example, would hand the module
   * factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new Provider<IRepositoryManager>() {
          // Captures the AppComponent once, when initialize runs; build() has already rejected a
          // null appComponent, so this field is non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from AppComponent becomes a NullPointerException carrying this message,
            // raised when get() is called rather than at build time.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Provider<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new Provider<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.bkAppModule is non-null here because build() substitutes a fresh BkAppModule when
    // none was set.
    this.provideAccountBindDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideAccountBindDaoFactory.create(builder.bkAppModule));

    this.provideAccountDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.bkAppModule));

    this.provideFixedProductDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.bkAppModule));

    this.provideFloatProductDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideFloatProductDaoFactory.create(builder.bkAppModule));

    this.provideAccountSubjectDaoProvider =
        DoubleCheck.provider(
            BkAppModule_ProvideAccountSubjectDaoFactory.create(builder.bkAppModule));

    // Needs the repository manager, Gson, Application and five DAOs; AccountSubjectDao is used by
    // no other model in this component.
    this.allAssetModelProvider =
        DoubleCheck.provider(
            AllAssetModel_Factory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider,
                provideAccountBindDaoProvider,
                provideAccountDaoProvider,
                provideFixedProductDaoProvider,
                provideFloatProductDaoProvider,
                provideAccountSubjectDaoProvider));

    this.provideAllAssetModelProvider =
        DoubleCheck.provider(
            AllAssetModule_ProvideAllAssetModelFactory.create(
                builder.allAssetModule, allAssetModelProvider));

    this.provideAllAssetViewProvider =
        DoubleCheck.provider(AllAssetModule_ProvideAllAssetViewFactory.create(builder.allAssetModule));

    // Assigned after the models because only the presenter uses these three; they follow the same
    // uncached AppComponent delegation as the providers above.
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Provider<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appManagerProvider =
        new Provider<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DebtDao, CreditCardDao and AccountCreateInfoDao feed only IncomeAndExpenseModel, so they are
    // set just before it.
    this.provideDebtDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideDebtDaoFactory.create(builder.bkAppModule));

    this.provideCreditCardDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideCreditCardDaoFactory.create(builder.bkAppModule));

    this.provideAccountCreateInfoDaoProvider =
        DoubleCheck.provider(
            BkAppModule_ProvideAccountCreateInfoDaoFactory.create(builder.bkAppModule));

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

    // Beyond the shared repository manager, Gson and Application, this model needs only
    // AccountDao.
    this.bkAccountListModelProvider =
        DoubleCheck.provider(
            BkAccountListModel_Factory.create(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider,
                provideAccountDaoProvider));

    this.bkFinancialAccountListModelProvider =
        BkFinancialAccountListModel_Factory.create(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider,
            provideAccountDaoProvider,
            provideFixedProductDaoProvider,
            provideAccountBindDaoProvider);

    this.bkInvestmentAccountListModelProvider =
        BkInvestmentAccountListModel_Factory.create(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider,
            provideAccountDaoProvider,
            provideFloatProductDaoProvider);

    // Assigned last because it takes ten of the providers above, all of which must already be set.
    this.allAssetPresenterProvider =
        DoubleCheck.provider(
            AllAssetPresenter_Factory.newInstance(
                provideAllAssetModelProvider,
                provideAllAssetViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                incomeAndExpenseModelProvider,
                bkAccountListModelProvider,
                bkFinancialAccountListModelProvider,
                bkInvestmentAccountListModelProvider));
  }

  @Override
  public void inject(AllAssetFragment fragment) {
    // The helper returns the fragment, but that value is dropped; inject works purely by setting
    // the presenter on the fragment.
    injectAllAssetFragment2(fragment);
  }

  private AllAssetFragment injectAllAssetFragment2(AllAssetFragment fragment) {
    // This get() first triggers construction of the whole presenter graph. A second inject on the
    // same component reuses the cached presenter, so two fragments injected by one component share
    // it.
    BaseFragment_MembersInjector.injectPresenter(fragment, allAssetPresenterProvider.get());
    return fragment;
  }

  /**
   * Collects the required pieces before construction. build() supplies a default BkAppModule but
   * throws IllegalStateException if allAssetModule or appComponent was never set.
   */
  public static final class Builder {
    private BkAppModule bkAppModule;

    private AllAssetModule allAssetModule;

    private AppComponent appComponent;

    private Builder() {}

    public AllAssetComponent build() {
      // This builder offers no setter for bkAppModule, so this branch always runs and the
      // component uses a default-constructed BkAppModule.
      if (bkAppModule == null) {
        this.bkAppModule = new BkAppModule();
      }
      if (allAssetModule == null) {
        // A missing module is reported by its canonical class name in the exception message.
        throw new IllegalStateException(AllAssetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllAssetComponent(this);
    }

    public Builder allAssetModule(AllAssetModule allAssetModule) {
      // A null argument throws NullPointerException at this point instead of surfacing later in
      // build().
      this.allAssetModule = Preconditions.checkNotNull(allAssetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // As with the module setter, null is rejected here, so build()'s own null check only catches
      // the case where this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
