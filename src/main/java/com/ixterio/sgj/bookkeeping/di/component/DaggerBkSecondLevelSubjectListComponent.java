/*
 * Wires the second-level subject list screen by building a cached presenter and adapter and
 * handing them to BkSecondLevelSubjectListFragment. Builder collects the list module and
 * AppComponent, with BkAppModule optional, and build() passes itself to the private constructor.
 * Its initialize step links providers into a chain: AppComponent wrappers and the subject DAO feed
 * the model, then the model and view feed the presenter. Nothing in that chain is created until
 * inject() asks for the presenter and adapter. Because of that, a null from AppComponent or a
 * module surfaces at injection time, not at build time.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountSubjectDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkSecondLevelSubjectListModule;
import com.ixterio.sgj.bookkeeping.di.module.BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectAdapterFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkSecondLevelSubjectListModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkSecondLevelSubjectListModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkSecondLevelSubjectListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkSecondLevelSubjectListPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkSecondLevelSubjectAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkSecondLevelSubjectListFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkSecondLevelSubjectListFragment_MembersInjector;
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
 * Dagger implementation of BkSecondLevelSubjectListComponent. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerBkSecondLevelSubjectListComponent implements BkSecondLevelSubjectListComponent {
  /**
   * This is the first of six AppComponent-backed providers. They are left without a DoubleCheck
   * wrapper, so any sharing of these values is up to AppComponent itself.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DAO from BkAppModule, cached so the one model built by this component receives a single
   * instance; it is the only BkAppModule binding this component uses.
   */
  private Provider<AccountSubjectDao> provideAccountSubjectDaoProvider;

  private Provider<BkSecondLevelSubjectListModel> bkSecondLevelSubjectListModelProvider;

  /**
   * Contract-typed model: the module's provide method receives the concrete model provider, so the
   * presenter gets whatever that method returns for the cached concrete model.
   */
  private Provider<BkSecondLevelSubjectListContract.Model> provideModelProvider;

  private Provider<BkSecondLevelSubjectListContract.View> provideViewProvider;

  private Provider<BkSecondLevelSubjectListPresenter> bkSecondLevelSubjectListPresenterProvider;

  /**
   * Adapter from the list module alone; cached, so every fragment injected by one component
   * instance receives the same adapter object.
   */
  private Provider<BkSecondLevelSubjectAdapter> provideAdapterProvider;

  private DaggerBkSecondLevelSubjectListComponent(Builder builder) {
    // Only wiring happens here; the DoubleCheck wrappers defer each cached value until its first
    // get().
    initialize(builder);
  }

  public static Builder builder() {
    // Each call returns a fresh Builder with no parts set; the Builder constructor is private, so
    // this is the only way to obtain one.
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories keep the
   * references they are given.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // builder.bkAppModule is non-null here, because build() puts a default module in place before
    // calling the constructor when the caller set none.
    this.provideAccountSubjectDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountSubjectDaoFactory.create(builder.bkAppModule));

    // Because this provider is cached, the model's constructor runs at most once per component,
    // even though the AppComponent wrappers it takes do not cache.
    this.bkSecondLevelSubjectListModelProvider = DoubleCheck.provider(BkSecondLevelSubjectListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountSubjectDaoProvider));

    this.provideModelProvider = DoubleCheck.provider(BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListModelFactory.create(builder.bkSecondLevelSubjectListModule, bkSecondLevelSubjectListModelProvider));

    this.provideViewProvider = DoubleCheck.provider(BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListViewFactory.create(builder.bkSecondLevelSubjectListModule));

    // The presenter takes the cached contract model and view plus four AppComponent values.
    // Application reaches both the model and the presenter through the same wrapper, so building
    // both calls AppComponent.application() once for each.
    this.bkSecondLevelSubjectListPresenterProvider = DoubleCheck.provider(BkSecondLevelSubjectListPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    this.provideAdapterProvider = DoubleCheck.provider(BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectAdapterFactory.create(builder.bkSecondLevelSubjectListModule));
  }

  @Override
  public void inject(BkSecondLevelSubjectListFragment instance) {
    // Presenter first: its get() builds, on first use, the whole chain from DAO and AppComponent
    // values through model and view. An exception from any wrapper or module here leaves the
    // adapter uninjected.
    BaseFragment_MembersInjector.injectPresenter(instance, bkSecondLevelSubjectListPresenterProvider.get());
    // Worked case: inject(a) then inject(b) on one component gives a and b the same presenter and
    // the same adapter, since both providers are DoubleCheck-wrapped. Distinct instances need a
    // new component.
    BkSecondLevelSubjectListFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
  }

  /**
   * Holds the AppComponent reference rather than a fetched value, so every get() calls
   * repositoryManager() again; a null result throws NullPointerException carrying the message
   * below. The five sibling classes repeat this shape for their own AppComponent methods.
   */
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
   * Collects the parts for one component. Each setter returns this for chaining, and a later call
   * to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private BkAppModule bkAppModule;

    private BkSecondLevelSubjectListModule bkSecondLevelSubjectListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public BkSecondLevelSubjectListComponent build() {
      // BkAppModule is optional. When it is absent, a default is created and stored on the
      // Builder, so a second build() from the same Builder reuses that same module instead of
      // making another.
      if (bkAppModule == null) {
        this.bkAppModule = new BkAppModule();
      }
      // Checked in this order, so with both the list module and AppComponent missing, the
      // exception names only the list module.
      if (bkSecondLevelSubjectListModule == null) {
        throw new IllegalStateException(BkSecondLevelSubjectListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component with its own caches, even from the same Builder, so
      // presenters and adapters are not shared across builds.
      return new DaggerBkSecondLevelSubjectListComponent(this);
    }

    public Builder bkSecondLevelSubjectListModule(BkSecondLevelSubjectListModule bkSecondLevelSubjectListModule) {
      // Rejects null at once with NullPointerException, so build() reaches its must-be-set error
      // only when the setter was never called.
      this.bkSecondLevelSubjectListModule = Preconditions.checkNotNull(bkSecondLevelSubjectListModule);
      return this;
    }

    public Builder bkAppModule(BkAppModule bkAppModule) {
      // Supplying a module here overrides the default that build() would otherwise create.
      this.bkAppModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
