/*
 * Wires the presenter that the seven account-update fragments need, and hands it to each fragment
 * through its inject method. A Builder collects the modules and the AppComponent; initialize then
 * chains providers from the app-wide objects through the DAOs and the two models up to a single
 * cached presenter. AppComponent values are fetched anew on each call, while the DAOs, the
 * module-supplied contracts and the presenter are wrapped in DoubleCheck. DoubleCheck builds each
 * of these once per component instance and then reuses it, so every fragment injected by one
 * component shares one presenter.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule_ProvideBkAccountModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule_ProvideBkAccountViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountCreateInfoDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideCreditCardDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideDebtDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule_ProvideBkUpdateAccountModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule_ProvideBkUpdateAccountViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateAccountModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateAccountModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateAccountPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateAccountPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateAssetsAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateCashAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateCreditCardAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateDebtAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateDepositAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateFinancialAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateInvestmentAccountFragment;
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
 * Can only be created through builder().build(), so every provider field is set before any inject
 * call reads it.
 */
public final class DaggerBkUpdateAccountComponent implements BkUpdateAccountComponent {
  /**
   * The repository manager, Gson and Application providers are not cached here; each get asks the
   * AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * These DAO providers are DoubleCheck-wrapped, so both models and the presenter receive the same
   * DAO instances from one component.
   */
  private Provider<AccountDao> accountDaoProvider;

  private Provider<DebtDao> debtDaoProvider;

  private Provider<CreditCardDao> creditCardDaoProvider;

  private Provider<AccountCreateInfoDao> accountCreateInfoDaoProvider;

  /**
   * Not cached on its own, so each get would build a new model; it is only read through the cached
   * contract provider below, which calls it at most once.
   */
  private Provider<BkUpdateAccountModel> bkUpdateAccountModelProvider;

  private Provider<BkUpdateAccountContract.Model> bkUpdateAccountModelContractProvider;

  private Provider<BkUpdateAccountContract.View> bkUpdateAccountViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BkAccountModel> bkAccountModelProvider;

  private Provider<BkAccountContract.Model> bkAccountModelContractProvider;

  private Provider<BkAccountContract.View> bkAccountViewProvider;

  /**
   * Cached: the first get builds the whole chain of model, view and DAOs, and every later get
   * returns that same presenter.
   */
  private Provider<BkUpdateAccountPresenter> bkUpdateAccountPresenterProvider;

  private DaggerBkUpdateAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider references passed to it, so a provider must
   * be assigned before the line that uses it, or the factory would hold null and fail on first
   * get.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    // DoubleCheck defers the BkAppModule call to the first get and keeps the result for the life
    // of this component.
    this.accountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.appModule));

    this.debtDaoProvider = DoubleCheck.provider(BkAppModule_ProvideDebtDaoFactory.create(builder.appModule));

    this.creditCardDaoProvider = DoubleCheck.provider(BkAppModule_ProvideCreditCardDaoFactory.create(builder.appModule));

    this.accountCreateInfoDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountCreateInfoDaoFactory.create(builder.appModule));

    // Passed providers, not values, so nothing is built here; the DAOs and AppComponent values are
    // resolved only when a model is first requested.
    this.bkUpdateAccountModelProvider = BkUpdateAccountModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider, debtDaoProvider, creditCardDaoProvider, accountCreateInfoDaoProvider);

    this.bkUpdateAccountModelContractProvider = DoubleCheck.provider(BkUpdateAccountModule_ProvideBkUpdateAccountModelFactory.create(builder.bkUpdateAccountModule, bkUpdateAccountModelProvider));

    this.bkUpdateAccountViewProvider = DoubleCheck.provider(BkUpdateAccountModule_ProvideBkUpdateAccountViewFactory.create(builder.bkUpdateAccountModule));

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // This second model receives the same cached DAO providers as the update model, so both read
    // and write through the same DAO objects.
    this.bkAccountModelProvider = BkAccountModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider, debtDaoProvider, creditCardDaoProvider, accountCreateInfoDaoProvider);

    this.bkAccountModelContractProvider = DoubleCheck.provider(BkAccountModule_ProvideBkAccountModelFactory.create(builder.bkAccountModule, bkAccountModelProvider));

    this.bkAccountViewProvider = DoubleCheck.provider(BkAccountModule_ProvideBkAccountViewFactory.create(builder.bkAccountModule));

    // Assigned last because it depends on nine providers from both modules; accountDaoProvider is
    // passed to the presenter directly as well as through the models.
    this.bkUpdateAccountPresenterProvider = DoubleCheck.provider(BkUpdateAccountPresenter_Factory.create(bkUpdateAccountModelContractProvider, bkUpdateAccountViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, bkAccountModelContractProvider, bkAccountViewProvider, accountDaoProvider));
  }

  @Override
  public void inject(BkUpdateCashAccountFragment fragment) {
    injectCashAccountFragmentMembers(fragment);
  }

  @Override
  public void inject(BkUpdateDepositAccountFragment fragment) {
    injectDepositAccountFragmentMembers(fragment);
  }

  @Override
  public void inject(BkUpdateAssetsAccountFragment fragment) {
    injectAssetsAccountFragmentMembers(fragment);
  }

  @Override
  public void inject(BkUpdateDebtAccountFragment fragment) {
    injectDebtAccountFragmentMembers(fragment);
  }

  @Override
  public void inject(BkUpdateCreditCardAccountFragment fragment) {
    injectCreditCardAccountFragmentMembers(fragment);
  }

  @Override
  public void inject(BkUpdateFinancialAccountFragment fragment) {
    injectFinancialAccountFragmentMembers(fragment);
  }

  @Override
  public void inject(BkUpdateInvestmentAccountFragment fragment) {
    injectInvestmentAccountFragmentMembers(fragment);
  }

  private BkUpdateCashAccountFragment injectCashAccountFragmentMembers(BkUpdateCashAccountFragment instance) {
    // For any fragment type, this get returns the instance cached on the first call, so a second
    // fragment injected by this component shares the presenter with the first.
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateAccountPresenterProvider.get());
    return instance;
  }

  private BkUpdateDepositAccountFragment injectDepositAccountFragmentMembers(BkUpdateDepositAccountFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateAccountPresenterProvider.get());
    return instance;
  }

  private BkUpdateAssetsAccountFragment injectAssetsAccountFragmentMembers(BkUpdateAssetsAccountFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateAccountPresenterProvider.get());
    return instance;
  }

  private BkUpdateDebtAccountFragment injectDebtAccountFragmentMembers(BkUpdateDebtAccountFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateAccountPresenterProvider.get());
    return instance;
  }

  private BkUpdateCreditCardAccountFragment injectCreditCardAccountFragmentMembers(BkUpdateCreditCardAccountFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateAccountPresenterProvider.get());
    return instance;
  }

  private BkUpdateFinancialAccountFragment injectFinancialAccountFragmentMembers(BkUpdateFinancialAccountFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateAccountPresenterProvider.get());
    return instance;
  }

  private BkUpdateInvestmentAccountFragment injectInvestmentAccountFragmentMembers(BkUpdateInvestmentAccountFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateAccountPresenterProvider.get());
    return instance;
  }

  /**
   * Three of the four inputs are required; only BkAppModule falls back to a default instance.
   */
  public static final class Builder {
    private BkUpdateAccountModule bkUpdateAccountModule;

    private BkAccountModule bkAccountModule;

    private BkAppModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public BkUpdateAccountComponent build() {
      // A missing BkAppModule is created with its no-argument constructor instead of failing the
      // build.
      if (appModule == null) {
        this.appModule = new BkAppModule();
      }
      // The checks run in this order, so with several inputs missing the exception names the first
      // unset one in this sequence.
      if (bkUpdateAccountModule == null) {
        throw new IllegalStateException(BkUpdateAccountModule.class.getCanonicalName() + " must be set");
      }
      if (bkAccountModule == null) {
        throw new IllegalStateException(BkAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkUpdateAccountComponent(this);
    }

    public Builder bkUpdateAccountModule(BkUpdateAccountModule bkUpdateAccountModule) {
      // A null argument fails here with NullPointerException from checkNotNull, not later inside
      // build.
      this.bkUpdateAccountModule = Preconditions.checkNotNull(bkUpdateAccountModule);
      return this;
    }

    public Builder bkAccountModule(BkAccountModule bkAccountModule) {
      this.bkAccountModule = Preconditions.checkNotNull(bkAccountModule);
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

  /**
   * Each of these nested providers forwards get to one AppComponent accessor and keeps no cached
   * value.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // If the AppComponent returns null, this throws NullPointerException with the message below
      // rather than injecting null.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
}
