/*
 * Builds the presenter for the financial-product update fragment and sets it on that fragment when
 * inject is called. A Builder requires the update module and an AppComponent, and supplies a
 * default BkAppModule when none is set. initialize chains providers from AppComponent values and
 * two DAOs through the model and view contracts to the presenter. The DAOs, the model, both
 * contracts and the presenter are wrapped in DoubleCheck, so each is created at most once per
 * component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateFinancialProductModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateFinancialProductModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateFinancialProductModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateFinancialProductPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkUpdateFinancialProductPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateFinancialProductFragment;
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
 * The private constructor runs initialize, so all providers are set before inject can be called.
 */
public final class DaggerBkUpdateFinancialProductComponent implements BkUpdateFinancialProductComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AccountDao> accountDaoProvider;

  /**
   * Cached providers: the same AccountDao and FixedProductDao serve every model built by this
   * component.
   */
  private Provider<FixedProductDao> fixedProductDaoProvider;

  /**
   * Unlike the account-update wiring, the model itself is DoubleCheck-wrapped here as well as its
   * contract, so a second read of it returns the same instance.
   */
  private Provider<BkUpdateFinancialProductModel> bkUpdateFinancialProductModelProvider;

  private Provider<BkUpdateFinancialProductContract.Model> bkUpdateFinancialProductModelContractProvider;

  private Provider<BkUpdateFinancialProductContract.View> bkUpdateFinancialProductViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter: repeated inject calls on one component give each fragment the same presenter
   * object.
   */
  private Provider<BkUpdateFinancialProductPresenter> bkUpdateFinancialProductPresenterProvider;

  private DaggerBkUpdateFinancialProductComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory captures the references it is
   * given; a later assignment would leave it holding null.
   */
  private void initialize(final Builder builder) {

    // These AppComponent-backed providers query the AppComponent on every get and hold no value
    // themselves.
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.accountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.appModule));

    this.fixedProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.appModule));

    // Builds lazily: the repository manager, Gson, Application and both DAOs are resolved only on
    // the first get, then kept.
    this.bkUpdateFinancialProductModelProvider = DoubleCheck.provider(BkUpdateFinancialProductModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider, fixedProductDaoProvider));

    this.bkUpdateFinancialProductModelContractProvider = DoubleCheck.provider(BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductModelFactory.create(builder.bkUpdateFinancialProductModule, bkUpdateFinancialProductModelProvider));

    this.bkUpdateFinancialProductViewProvider = DoubleCheck.provider(BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductViewFactory.create(builder.bkUpdateFinancialProductModule));

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // Takes six providers and no DAO directly; DAOs reach the presenter only through the model
    // contract.
    this.bkUpdateFinancialProductPresenterProvider = DoubleCheck.provider(BkUpdateFinancialProductPresenter_Factory.create(bkUpdateFinancialProductModelContractProvider, bkUpdateFinancialProductViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(BkUpdateFinancialProductFragment fragment) {
    injectBkUpdateFinancialProductFragmentMembers(fragment);
  }

  private BkUpdateFinancialProductFragment injectBkUpdateFinancialProductFragmentMembers(BkUpdateFinancialProductFragment instance) {
    // The first call here triggers creation of the model, the view contract and the DAOs; later
    // calls reuse them.
    BaseFragment_MembersInjector.injectPresenter(instance, bkUpdateFinancialProductPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BkUpdateFinancialProductModule bkUpdateFinancialProductModule;

    private AppComponent appComponent;

    private BkAppModule appModule;

    private Builder() {
    }

    /**
     * Only the update module and AppComponent are mandatory; the checks run in that order, so the
     * first one unset is reported.
     */
    public BkUpdateFinancialProductComponent build() {
      // Falls back to a fresh BkAppModule when bkAppModule was never called.
      if (appModule == null) {
        this.appModule = new BkAppModule();
      }
      if (bkUpdateFinancialProductModule == null) {
        throw new IllegalStateException(BkUpdateFinancialProductModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkUpdateFinancialProductComponent(this);
    }

    public Builder bkUpdateFinancialProductModule(
        BkUpdateFinancialProductModule bkUpdateFinancialProductModule) {
      // Null is rejected at once with NullPointerException, so build can treat a null field as
      // "never set".
      this.bkUpdateFinancialProductModule = Preconditions.checkNotNull(bkUpdateFinancialProductModule);
      return this;
    }

    public Builder bkAppModule(BkAppModule bkAppModule) {
      this.appModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }

    /**
     * Required: every AppComponent-backed provider reads from this instance, and build throws
     * IllegalStateException without it.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider forwards get to a single AppComponent accessor.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the AppComponent raises NullPointerException with this message instead of
      // reaching the model or presenter.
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
      // The repository manager comes straight from the AppComponent on each call; only the cached
      // model holds on to the one it received.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
