/*
 * Assembles everything BkAssetsListFragment needs from an AppComponent, a BkAppModule and a
 * BkAssetsListModule. initialize links the providers into a chain: three AppComponent accessors
 * and the module's DAO feed BkAccountListModel. The list module turns that model into the contract
 * Model and also supplies the View, and those two plus four AppComponent values feed
 * BkAccountListPresenter. injectBkAssetsListFragment then pulls the presenter and the module's
 * adapter and sets them on the fragment. The only way in is builder() then build(), which checks
 * the required inputs before the private constructor runs.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAssetsListModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAssetsListModule_ProvideBkAssetsAccountListAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAssetsListModule_ProvideBkAssetsListModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAssetsListModule_ProvideBkAssetsListViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAccountListPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkAssetsAccountListAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAssetsListFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAssetsListFragment_MembersInjector;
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
 * Wires the assets-list fragment. The model, view, presenter, adapter and DAO are each held once per
 * component instance, while values from AppComponent are fetched from it again on every request.
 * The unchecked suppression covers assigning the raw Provider wrappers below to typed fields.
 */
@SuppressWarnings("unchecked")
public final class DaggerBkAssetsListComponent implements BkAssetsListComponent {
  /**
   * Backed by the AppComponent given to the builder; the component stays bound to that one
   * AppComponent for its lifetime.
   */
  private Provider<IRepositoryManager> getRepositoryManagerProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<Application> getApplicationProvider;

  /**
   * DAO from BkAppModule, behind DoubleCheck; the first model creation builds it, and this
   * component keeps it.
   */
  private Provider<AccountDao> provideAccountDaoProvider;

  /**
   * Concrete model built from the repository manager, Gson, Application and DAO; only the module's
   * model provider below consumes it.
   */
  private Provider<BkAccountListModel> bkAccountListModelProvider;

  /**
   * Whatever BkAssetsListModule returns when handed the concrete model; this, not the concrete
   * class, is what the presenter receives.
   */
  private Provider<BkAccountListContract.Model>
      provideBkAssetsListModelProvider;

  private Provider<BkAccountListContract.View>
      provideBkAssetsListViewProvider;

  private Provider<RxErrorHandler> getRxErrorHandlerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private Provider<AppManager> getAppManagerProvider;

  /**
   * Cached presenter: every inject call on this component hands out the same instance, and its
   * inputs are read only on the first call.
   */
  private Provider<BkAccountListPresenter> bkAccountListPresenterProvider;

  private Provider<BkAssetsAccountListAdapter>
      provideBkAssetsAccountListAdapterProvider;

  /**
   * Private, so only Builder.build reaches it, after the required inputs have been checked.
   */
  private DaggerBkAssetsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the provider objects that the fields hold at that moment, so a provider
   * must be assigned before any later factory uses it. Moving the model assignment above
   * provideAccountDaoProvider, for example, would pass the model factory a null DAO provider. The
   * DoubleCheck wrappers create their value on the first get() and return that value afterwards,
   * so nothing is built here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRepositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.getGsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.getApplicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    // builder.appModule is never null here, since build puts a default BkAppModule in place when
    // none was set.
    this.provideAccountDaoProvider =
        DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.appModule));

    this.bkAccountListModelProvider =
        DoubleCheck.provider(
            BkAccountListModel_Factory.create(
                getRepositoryManagerProvider,
                getGsonProvider,
                getApplicationProvider,
                provideAccountDaoProvider));

    // The list module is non-null because build throws when it is missing.
    this.provideBkAssetsListModelProvider =
        DoubleCheck.provider(
            BkAssetsListModule_ProvideBkAssetsListModelFactory.create(
                builder.bkAssetsListModule, bkAccountListModelProvider));

    this.provideBkAssetsListViewProvider =
        DoubleCheck.provider(
            BkAssetsListModule_ProvideBkAssetsListViewFactory.create(builder.bkAssetsListModule));

    this.getRxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.getImageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.getAppManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // getApplicationProvider is shared with the model factory; all six inputs are queried once,
    // when the first injection asks for the presenter.
    this.bkAccountListPresenterProvider =
        DoubleCheck.provider(
            BkAccountListPresenter_Factory.create(
                provideBkAssetsListModelProvider,
                provideBkAssetsListViewProvider,
                getRxErrorHandlerProvider,
                getApplicationProvider,
                getImageLoaderProvider,
                getAppManagerProvider));

    this.provideBkAssetsAccountListAdapterProvider =
        DoubleCheck.provider(
            BkAssetsListModule_ProvideBkAssetsAccountListAdapterFactory.create(
                builder.bkAssetsListModule));
  }

  @Override
  public void injectBkAssetsListFragment(BkAssetsListFragment bkAssetsListFragment) {
    injectBkAssetsListFragment2(bkAssetsListFragment);
  }

  /**
   * The presenter goes in through the base-fragment injector before the adapter goes in through
   * the fragment's own. A second call on the same component sets the same two objects again, while
   * a fresh component yields fresh ones.
   */
  private BkAssetsListFragment injectBkAssetsListFragment2(BkAssetsListFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(
        instance, bkAccountListPresenterProvider.get());
    BkAssetsListFragment_MembersInjector.injectAdapter(
        instance, provideBkAssetsAccountListAdapterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.appManager() to Provider; each get() asks the AppComponent again and keeps
   * nothing.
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
      // A null from the AppComponent surfaces here as a NullPointerException carrying this
      // message, rather than as a null injected value.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for imageLoader(), which feeds only the presenter.
   */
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

  /**
   * Same pattern for rxErrorHandler(), also used only by the presenter.
   */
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

  /**
   * Same pattern for application(); this one provider object is handed to both the model and the
   * presenter factories.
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

  /**
   * Same pattern for gson(), read only by the model factory.
   */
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

  /**
   * Same pattern for repositoryManager(), read only by the model factory.
   */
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
   * Collects the three inputs; setters may be called in any order and more than once, with the
   * last value winning.
   */
  public static final class Builder {
    private BkAssetsListModule bkAssetsListModule;

    private BkAppModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * BkAppModule is defaulted first, then a missing list module or AppComponent throws
     * IllegalStateException naming that type. Each call makes a new component with its own cached
     * objects but the same module instances.
     */
    public BkAssetsListComponent build() {
      if (appModule == null) {
        this.appModule = new BkAppModule();
      }
      if (bkAssetsListModule == null) {
        throw new IllegalStateException(BkAssetsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBkAssetsListComponent(this);
    }

    public Builder bkAssetsListModule(BkAssetsListModule bkAssetsListModule) {
      // A null argument fails here with NullPointerException instead of being deferred to build.
      this.bkAssetsListModule = Preconditions.checkNotNull(bkAssetsListModule);
      return this;
    }

    public Builder bkAppModule(BkAppModule bkAppModule) {
      // Optional; leaving it unset gives a fresh BkAppModule at build time.
      this.appModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
