/*
 * Builds and holds the object graph that fills an IncomeAndExpenseFragment with its presenter,
 * linear layout manager and adapter. The Builder requires an IncomeAndExpenseModule and an
 * AppComponent and defaults the BkAppModule; the private constructor wires every provider in
 * initialize. The repository manager, Gson, Application, error handler, image loader and app
 * manager are forwarded from the AppComponent, while DAOs, the model, the view, the presenter and
 * the list objects are memoized with DoubleCheck per component instance. inject reads those
 * providers and writes the results into the fragment, with the presenter going through the base
 * fragment's injector.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;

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
import com.ixterio.sgj.bookkeeping.di.module.IncomeAndExpenseModule;
import com.ixterio.sgj.bookkeeping.di.module.IncomeAndExpenseModule_ProvideAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.IncomeAndExpenseModule_ProvideIncomeAndExpenseModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.IncomeAndExpenseModule_ProvideIncomeAndExpenseViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.IncomeAndExpenseModule_ProvideLayoutManagerFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.IncomeAndExpensePresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.IncomeAndExpensePresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.IncomeAndExpenseAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.IncomeAndExpenseFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.IncomeAndExpenseFragment_MembersInjector;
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
 * Every provider field is assigned in initialize before the constructor returns, and no field is
 * reassigned afterwards.
 */
@SuppressWarnings("unchecked")
public final class DaggerIncomeAndExpenseComponent implements IncomeAndExpenseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<FixedProductDao> provideFixedProductDaoProvider;

  private Provider<DebtDao> provideDebtDaoProvider;

  private Provider<CreditCardDao> provideCreditCardDaoProvider;

  private Provider<AccountCreateInfoDao> provideAccountCreateInfoDaoProvider;

  /**
   * Memoized per component instance, so this component holds its own model and DAO providers,
   * separate from any other component built from the same modules.
   */
  private Provider<IncomeAndExpenseModel> incomeAndExpenseModelProvider;

  private Provider<IncomeAndExpenseContract.Model> incomeAndExpenseContractModel;

  private Provider<IncomeAndExpenseContract.View> incomeAndExpenseView;

  /**
   * These three AppComponent-backed providers feed only the presenter; like the others they cache
   * nothing themselves.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IncomeAndExpensePresenter> incomeAndExpensePresenter;

  /**
   * Typed as the concrete LinearLayoutManager, so the module's binding must return that class or a
   * subclass.
   */
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  private Provider<IncomeAndExpenseAdapter> provideAdapterProvider;

  /**
   * Private, so a component can only be created by Builder.build after its checks succeed.
   */
  private DaggerIncomeAndExpenseComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory keeps the Provider reference it
   * receives, so the AppComponent and DAO providers must be set before the model line, and the
   * model, view and AppComponent providers before the presenter line.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    // All five DAO factories read the same bkAppModule, either the one set on the builder or the
    // default that build creates.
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

    // The model takes the repository manager, Gson, Application and the five DAOs; all eight
    // providers must already be non-null when this line runs.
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

    // The module turns the concrete model into the contract type, receiving
    // incomeAndExpenseModelProvider as its input.
    this.incomeAndExpenseContractModel =
        DoubleCheck.provider(
            IncomeAndExpenseModule_ProvideIncomeAndExpenseModelFactory.create(
                builder.incomeAndExpenseModule, incomeAndExpenseModelProvider));

    // The view binding depends only on the module object, so the view is whatever that module
    // instance supplies.
    this.incomeAndExpenseView =
        DoubleCheck.provider(
            IncomeAndExpenseModule_ProvideIncomeAndExpenseViewFactory.create(
                builder.incomeAndExpenseModule));

    this.rxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // Six inputs: contract model, view, and four AppComponent objects; being memoized, one
    // presenter is shared by every inject call on this component.
    this.incomeAndExpensePresenter =
        DoubleCheck.provider(
            IncomeAndExpensePresenter_Factory.create(
                incomeAndExpenseContractModel,
                incomeAndExpenseView,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Layout manager and adapter are also scoped, so injecting a second fragment from the same
    // component would hand it the same instances.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            IncomeAndExpenseModule_ProvideLayoutManagerFactory.create(
                builder.incomeAndExpenseModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(
            IncomeAndExpenseModule_ProvideAdapterFactory.create(builder.incomeAndExpenseModule));
  }

  /**
   * Delegates to the private injector and discards its return value.
   */
  @Override
  public void inject(IncomeAndExpenseFragment incomeAndExpenseFragment) {
    injectIncomeAndExpenseFragment(incomeAndExpenseFragment);
  }

  /**
   * The presenter goes through the base fragment's injector before the layout manager and adapter
   * are set; its first get builds the model, DAOs and view on demand.
   */
  private IncomeAndExpenseFragment injectIncomeAndExpenseFragment(
      IncomeAndExpenseFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, incomeAndExpensePresenter.get());
    IncomeAndExpenseFragment_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    IncomeAndExpenseFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private IncomeAndExpenseModule incomeAndExpenseModule;

    private BkAppModule bkAppModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The BkAppModule default is applied before the required checks. Example:
     * builder().incomeAndExpenseModule(m).build() throws IllegalStateException naming
     * AppComponent, while builder().build() names IncomeAndExpenseModule first.
     */
    public IncomeAndExpenseComponent build() {
      if (bkAppModule == null) {
        this.bkAppModule = new BkAppModule();
      }
      if (incomeAndExpenseModule == null) {
        throw new IllegalStateException(
            IncomeAndExpenseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIncomeAndExpenseComponent(this);
    }

    /**
     * Setters throw NullPointerException on a null argument, so a module can be absent at build
     * time only if its setter was never called.
     */
    public Builder bkAppModule(BkAppModule bkAppModule) {
      this.bkAppModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }
    public Builder incomeAndExpenseModule(IncomeAndExpenseModule incomeAndExpenseModule) {
      this.incomeAndExpenseModule = Preconditions.checkNotNull(incomeAndExpenseModule);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider forwards get to one AppComponent method and turns a null result into a
   * NullPointerException with the message shown.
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

  /**
   * Read on every get with no caching here; the presenter factory receives this provider rather
   * than a fixed AppManager.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Forwarded on each get; only the presenter consumes it.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Forwarded on each get; passed only to the presenter factory.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
