/*
 * Assembles the dependency graph for the investment product list screen and injects a presenter
 * and an adapter into BkInvestmentProductListFragment. The Builder gathers the product list
 * module, an optional BkAppModule and the required AppComponent. initialize then wires providers
 * so the product list model draws on the repository manager, Gson, the Application and two DAOs.
 * The presenter draws on that model, the module's view and four AppComponent services. Because the
 * model, view, presenter and adapter providers are all wrapped in DoubleCheck, every fragment
 * injected through one component instance receives the same presenter and adapter objects.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFloatProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentProductListModule;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentProductListModule_ProvideBkInvestmentProductAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentProductListModule_ProvideBkInvestmentProductListModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentProductListModule_ProvideBkInvestmentProductListViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentProductListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentProductListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkInvestmentProductListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkInvestmentProductListPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentProductAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentProductListFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentProductListFragment_MembersInjector;
import com.ixterio.sgj.libbese.base.BaseFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBkInvestmentProductListComponent implements BkInvestmentProductListComponent {
  // The AppComponent-backed providers do not cache. Each get() calls the app component again and
  // throws NullPointerException with the shown message when it returns null.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck, so the BkAppModule factory runs at most once and the model receives
  // one shared DAO per component.
  private Provider<AccountDao> accountDaoProvider;

  private Provider<FloatProductDao> floatProductDaoProvider;

  // Cached, so at most one product list model exists per component, even though the contract-model
  // provider wraps it a second time.
  private Provider<BkInvestmentProductListModel> productListModelProvider;

  private Provider<BkInvestmentProductListContract.Model> productListContractModelProvider;

  private Provider<BkInvestmentProductListContract.View> productListContractViewProvider;

  // These three AppComponent-backed providers exist only to feed the presenter factory. The
  // application provider declared above is reused for both the model and the presenter.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached, so the presenter is created at most once per component. A second fragment injected
  // through the same component gets the presenter already built for the first.
  private Provider<BkInvestmentProductListPresenter> presenterProvider;

  // Cached per component, so one adapter is shared by every fragment injected through this
  // component.
  private Provider<BkInvestmentProductAdapter> adapterProvider;

  private DaggerBkInvestmentProductListComponent(Builder builder) {
    initialize(builder);
  }

  // The only public entry point to the Builder. The constructor below is private and is reached
  // only through build().
  public static Builder newBuilder() {
    return new Builder();
  }

  // Assignment order follows the dependencies. Every provider handed to a factory must already be
  // assigned, because Java passes the field's current value and an unassigned field would be null.
  // For example, the presenter factory needs the contract model and view plus all four
  // AppComponent providers, so it is created after all of them.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    this.accountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.appModule));
    this.floatProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFloatProductDaoFactory.create(builder.appModule));
    this.productListModelProvider = DoubleCheck.provider(BkInvestmentProductListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider, floatProductDaoProvider));
    this.productListContractModelProvider = DoubleCheck.provider(BkInvestmentProductListModule_ProvideBkInvestmentProductListModelFactory.create(builder.bkInvestmentProductListModule, productListModelProvider));
    this.productListContractViewProvider = DoubleCheck.provider(BkInvestmentProductListModule_ProvideBkInvestmentProductListViewFactory.create(builder.bkInvestmentProductListModule));
    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // Receives six providers, and applicationProvider is the same instance the model factory
    // received. DoubleCheck ensures the factory's result is computed once and then returned on
    // every later get().
    this.presenterProvider = DoubleCheck.provider(BkInvestmentProductListPresenter_Factory.create(productListContractModelProvider, productListContractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.adapterProvider = DoubleCheck.provider(BkInvestmentProductListModule_ProvideBkInvestmentProductAdapterFactory.create(builder.bkInvestmentProductListModule));
  }

  @Override
  public void injectBkInvestmentProductListFragment(BkInvestmentProductListFragment fragment) {
    // The fragment returned by injectFragment is dropped, because injection works by setting
    // members on the instance passed in.
    injectFragment(fragment);
  }

  private BkInvestmentProductListFragment injectFragment(BkInvestmentProductListFragment instance) {
    // Unlike a freshly constructed presenter, this one comes from the cached provider. Calling
    // injectBkInvestmentProductListFragment twice on one component therefore gives both fragments
    // the same presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BkInvestmentProductListFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Adapts AppComponent.appManager() to the Provider interface so the presenter factory can
  // request it. The image loader, error handler, application, Gson and repository-manager classes
  // below repeat the same pattern.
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

  // Collects the inputs the constructor reads. Field values are captured once during initialize,
  // so setters called after build() do not affect a component already returned.
  public static final class Builder {
    private BkInvestmentProductListModule bkInvestmentProductListModule;

    private BkAppModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * appModule is optional and defaults to a new BkAppModule. The product list module and the
     * AppComponent are required, and a missing one fails with IllegalStateException naming its
     * canonical class name.
     */
    public BkInvestmentProductListComponent build() {
      if (appModule == null) {
        this.appModule = new BkAppModule();
      }
      if (bkInvestmentProductListModule == null) {
        throw new IllegalStateException(BkInvestmentProductListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkInvestmentProductListComponent(this);
    }

    /**
     * Each setter rejects null immediately with NullPointerException instead of waiting for
     * build(), and returns the builder for chaining. Calling a setter twice keeps the later value.
     */
    public Builder bkInvestmentProductListModule(BkInvestmentProductListModule bkInvestmentProductListModule) {
      this.bkInvestmentProductListModule = Preconditions.checkNotNull(bkInvestmentProductListModule);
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
