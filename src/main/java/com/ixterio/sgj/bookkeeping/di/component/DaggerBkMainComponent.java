/*
 * Builds the object graph that gives BkMainFragment its main presenter. Besides the main model and
 * view, the presenter receives four more models: income and expense, account list, financial
 * account list and investment account list. Each is built from AppComponent values and some of the
 * DAOs from BkAppModule. A Builder collects AppComponent, BkMainModule and optionally BkAppModule,
 * and the constructor only links providers, so the first inject call creates the whole chain. Each
 * DAO is cached per component, so every model here reads through the same DAO objects.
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
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountBindDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountCreateInfoDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountSubjectDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideCreditCardDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideDebtDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFloatProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkMainModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainModule_ProvideBkMainModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkMainModule_ProvideBkMainViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragment;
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
 * Dagger implementation of BkMainComponent. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerBkMainComponent implements BkMainComponent {
  /**
   * Adapts AppComponent.repositoryManager() into a Provider; every model factory in this component
   * takes it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Given to the main model and the financial account list model; cached, so both get one
   * AccountBindDao.
   */
  private Provider<AccountBindDao> provideAccountBindDaoProvider;

  /**
   * Given to every model built in this component, so they all share one AccountDao for the
   * component's lifetime.
   */
  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<FixedProductDao> provideFixedProductDaoProvider;

  private Provider<AccountSubjectDao> provideAccountSubjectDaoProvider;

  /**
   * Used only by the investment account list model.
   */
  private Provider<FloatProductDao> provideFloatProductDaoProvider;

  /**
   * Used only by the income and expense model, as are the credit card and account create info DAOs
   * below.
   */
  private Provider<DebtDao> provideDebtDaoProvider;

  private Provider<CreditCardDao> provideCreditCardDaoProvider;

  private Provider<AccountCreateInfoDao> provideAccountCreateInfoDaoProvider;

  /**
   * The concrete main model, built from AppComponent values plus the account bind, account, fixed
   * product and account subject DAOs.
   */
  private Provider<BkMainModel> bkMainModelProvider;

  private Provider<BkMainContract.Model> provideModelProvider;

  /**
   * Supplied by the BkMainModule instance passed to the builder; no other provider feeds it.
   */
  private Provider<BkMainContract.View> provideViewProvider;

  /**
   * Top of the graph. It must be assigned last, because its factory takes the four extra model
   * providers as well as the model and view.
   */
  private Provider<BkMainPresenter> bkMainPresenterProvider;

  /**
   * Cached per component, so repeated requests here get one income and expense model.
   */
  private Provider<IncomeAndExpenseModel> incomeAndExpenseModelProvider;

  private Provider<BkAccountListModel> bkAccountListModelProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing is stored here; each request goes to the factory again.
   */
  private Provider<BkFinancialAccountListModel> bkFinancialAccountListModelProvider;

  private Provider<BkInvestmentAccountListModel> bkInvestmentAccountListModelProvider;

  /**
   * Private so that construction always goes through Builder.build(), after the required parts
   * have been checked.
   */
  private DaggerBkMainComponent(Builder builder) {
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
    // This adapter and the five below keep only the AppComponent reference. They call it on every
    // get(), so the AppComponent must stay usable for as long as this component is used.
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // Each DAO factory reads builder.bkAppModule, which build() has already made non-null.
    this.provideAccountBindDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountBindDaoFactory.create(builder.bkAppModule));

    this.provideAccountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.bkAppModule));

    this.provideFixedProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.bkAppModule));

    this.provideAccountSubjectDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountSubjectDaoFactory.create(builder.bkAppModule));

    this.provideFloatProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFloatProductDaoFactory.create(builder.bkAppModule));

    this.provideDebtDaoProvider = DoubleCheck.provider(BkAppModule_ProvideDebtDaoFactory.create(builder.bkAppModule));

    this.provideCreditCardDaoProvider = DoubleCheck.provider(BkAppModule_ProvideCreditCardDaoFactory.create(builder.bkAppModule));

    this.provideAccountCreateInfoDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountCreateInfoDaoFactory.create(builder.bkAppModule));

    // The first get() here pulls the repository manager, Gson and Application from AppComponent,
    // and the four DAOs, each of which is created on its first use.
    this.bkMainModelProvider = DoubleCheck.provider(BkMainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountBindDaoProvider, provideAccountDaoProvider, provideFixedProductDaoProvider, provideAccountSubjectDaoProvider));

    this.provideModelProvider = DoubleCheck.provider(BkMainModule_ProvideBkMainModelFactory.create(builder.bkMainModule, bkMainModelProvider));

    this.provideViewProvider = DoubleCheck.provider(BkMainModule_ProvideBkMainViewFactory.create(builder.bkMainModule));

    // Takes five DAOs, among them the debt, credit card and account create info DAOs, which no
    // other model here uses.
    this.incomeAndExpenseModelProvider = DoubleCheck.provider(IncomeAndExpenseModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountDaoProvider, provideFixedProductDaoProvider, provideDebtDaoProvider, provideCreditCardDaoProvider, provideAccountCreateInfoDaoProvider));


    this.bkAccountListModelProvider = DoubleCheck.provider(BkAccountListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountDaoProvider));


    // Unlike its neighbours, the result is not memoised; the next assignment is the same. Adding
    // DoubleCheck.provider(...) around either would make it a single instance per component.
    this.bkFinancialAccountListModelProvider = BkFinancialAccountListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountDaoProvider, provideFixedProductDaoProvider, provideAccountBindDaoProvider);


    this.bkInvestmentAccountListModelProvider = BkInvestmentAccountListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountDaoProvider, provideFloatProductDaoProvider);


    // Example: the first get() resolves the model, view, four AppComponent values and the four
    // extra models. The two unmemoised list models are created anew, while the others are stored.
    // A second get() returns the stored presenter.
    this.bkMainPresenterProvider = DoubleCheck.provider(BkMainPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, incomeAndExpenseModelProvider, bkAccountListModelProvider, bkFinancialAccountListModelProvider, bkInvestmentAccountListModelProvider));
  }

  @Override
  public void inject(BkMainFragment instance) {
    // Injecting a second fragment with the same component sets the same presenter, because
    // bkMainPresenterProvider keeps its first result.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, bkMainPresenterProvider.get());
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with the message below when AppComponent returns null, so the
     * failure appears during inject rather than later inside a model.
     */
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
   * Holds the parts for build(). Each build() call gives a new component that shares the module
   * instances held here.
   */
  public static final class Builder {
    private BkAppModule bkAppModule;

    private BkMainModule bkMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public BkMainComponent build() {
      // BkAppModule needs no caller input: when it is unset, a default one is created and kept on
      // this Builder.
      if (bkAppModule == null) {
        this.bkAppModule = new BkAppModule();
      }
      // BkMainModule has no default, because the view and the contract model come from it.
      if (bkMainModule == null) {
        throw new IllegalStateException(BkMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkMainComponent(this);
    }

    /**
     * Fails fast with NullPointerException on null, so build() only throws IllegalStateException
     * for a setter that was never called.
     */
    public Builder bkMainModule(BkMainModule bkMainModule) {
      this.bkMainModule = Preconditions.checkNotNull(bkMainModule);
      return this;
    }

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
