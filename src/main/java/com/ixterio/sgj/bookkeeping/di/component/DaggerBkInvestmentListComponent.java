/*
 * Assembles the dependency graph for the investment account list screen and injects a presenter
 * and an adapter into BkInvestmentListFragment. The Builder collects the list module, an optional
 * BkAppModule and the required AppComponent. initialize then chains providers so that the account
 * list model is built from the repository manager, Gson, the Application and two DAOs supplied by
 * BkAppModule. Only a component returned by build() can inject. Each injection constructs a new
 * presenter around the cached model and view, and reuses one adapter per component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFloatProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentListModule;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentListModule_ProvideBkInvestmentAccountListAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentListModule_ProvideBkInvestmentAccountListModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentListModule_ProvideBkInvestmentAccountListViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkInvestmentAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentAccountListAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentListFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentListFragment_MembersInjector;
import com.ixterio.sgj.libbese.base.BaseFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBkInvestmentListComponent implements BkInvestmentListComponent {
  // Kept so injectFragment can read the error handler, application, image loader and app manager
  // directly from the app component. It is assigned inside the constructor, so it is set before
  // any injection can run.
  private AppComponent appComponent;

  // These three providers do not cache. Every get() asks the AppComponent again and throws
  // NullPointerException with the shown message if that call returns null.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Both DAO providers are wrapped in DoubleCheck, so each BkAppModule factory runs at most once
  // per component. Every model built here therefore shares the same DAO instances.
  private Provider<AccountDao> accountDaoProvider;

  private Provider<FloatProductDao> floatProductDaoProvider;

  // Not cached, so each get() would build a new model. Its only consumer is the cached
  // contract-model provider, so one model ends up created per component.
  private Provider<BkInvestmentAccountListModel> accountListModelProvider;

  private Provider<BkInvestmentAccountListContract.Model> accountListContractModelProvider;

  private Provider<BkInvestmentAccountListContract.View> accountListContractViewProvider;

  // Cached per component, so every fragment injected through the same component receives the same
  // adapter object.
  private Provider<BkInvestmentAccountListAdapter> adapterProvider;

  // Private, so it can only be reached through Builder.build(), which has already rejected a
  // missing list module or AppComponent.
  private DaggerBkInvestmentListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order follows the dependencies. The AppComponent-backed and DAO providers must be
  // assigned before the model factory is created, because Java passes the fields' current values
  // and an unassigned field would hand it null.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    this.accountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.appModule));
    this.floatProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFloatProductDaoFactory.create(builder.appModule));
    this.accountListModelProvider = BkInvestmentAccountListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider, floatProductDaoProvider);
    // The list module exposes the concrete model through the contract interface. DoubleCheck makes
    // the first result the only one this component returns.
    this.accountListContractModelProvider = DoubleCheck.provider(BkInvestmentListModule_ProvideBkInvestmentAccountListModelFactory.create(builder.bkInvestmentListModule, accountListModelProvider));
    this.accountListContractViewProvider = DoubleCheck.provider(BkInvestmentListModule_ProvideBkInvestmentAccountListViewFactory.create(builder.bkInvestmentListModule));
    this.appComponent = builder.appComponent;
    this.adapterProvider = DoubleCheck.provider(BkInvestmentListModule_ProvideBkInvestmentAccountListAdapterFactory.create(builder.bkInvestmentListModule));
  }

  @Override
  public void injectBkInvestmentListFragment(BkInvestmentListFragment fragment) {
    // The fragment returned by injectFragment is dropped, because injection works by setting
    // members on the instance passed in.
    injectFragment(fragment);
  }

  private BkInvestmentListFragment injectFragment(BkInvestmentListFragment instance) {
    // The presenter is created with new on each call instead of coming from a provider, so each
    // injected fragment gets its own presenter. Its model and view come from cached providers,
    // while the other four dependencies are read from appComponent on every call. Each of those
    // four throws NullPointerException if the app component returns null.
    BaseFragment_MembersInjector.injectPresenter(instance, new BkInvestmentAccountListPresenter(accountListContractModelProvider.get(), accountListContractViewProvider.get(), Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method")));
    BkInvestmentListFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Adapts AppComponent.application() to the Provider interface so factories can ask for it when
  // needed. The Gson and repository-manager classes below follow the same pattern.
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

  // Collects the inputs the constructor reads. The builder itself is passed into the component,
  // and its field values are captured once during initialize.
  public static final class Builder {
    private BkInvestmentListModule bkInvestmentListModule;

    private BkAppModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * appModule is optional and defaults to a new BkAppModule. The list module and the
     * AppComponent are required, and a missing one fails with IllegalStateException naming its
     * class. Setters called after build() do not change a component that was already returned.
     */
    public BkInvestmentListComponent build() {
      if (appModule == null) {
        this.appModule = new BkAppModule();
      }
      if (bkInvestmentListModule == null) {
        throw new IllegalStateException(BkInvestmentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkInvestmentListComponent(this);
    }

    /**
     * Each setter rejects null immediately with NullPointerException instead of waiting for
     * build(), and returns the builder for chaining. Calling a setter twice keeps the later value.
     */
    public Builder bkInvestmentListModule(BkInvestmentListModule bkInvestmentListModule) {
      this.bkInvestmentListModule = Preconditions.checkNotNull(bkInvestmentListModule);
      return this;
    }

    public Builder bkAppModule(BkAppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
