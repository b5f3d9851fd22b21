/*
 * Wires the object graph behind AssetLiAbilityRatioActivity: Builder collects AppComponent and the
 * modules, the constructor runs initialize to link the providers, and inject hands the activity
 * its presenter. Two model-view-presenter chains are linked, one from AssetLiAbilityRatioModule
 * and one from BkMainPureProfitItemModule, and the second chain's presenter is passed into the
 * first presenter's factory. Both models share the one AccountDao that BkAppModule yields per
 * component. No model, view, presenter or DAO is built until inject first calls get on the
 * presenter provider, which then pulls the whole chain.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.di.module.AssetLiAbilityRatioModule;
import com.ixterio.sgj.bookkeeping.di.module.AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioViewFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkMainPureProfitItemModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainPureProfitItemModule_ProvideBkMainPureProfitItemModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkMainPureProfitItemModule_ProvideBkMainPureProfitItemViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.model.AssetLiAbilityRatioModel;
import com.ixterio.sgj.bookkeeping.mvp.model.AssetLiAbilityRatioModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainPureProfitItemModel;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainPureProfitItemModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.AssetLiAbilityRatioPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.AssetLiAbilityRatioPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainPureProfitItemPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainPureProfitItemPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.AssetLiAbilityRatioActivity;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger implementation of AssetLiAbilityRatioComponent. The model, view and presenter are cached per component
 * instance; values from AppComponent are fetched from it again on every request.
 */
public final class DaggerAssetLiAbilityRatioComponent implements AssetLiAbilityRatioComponent {
  /**
   * Read only by the two model factories, as gsonProvider is.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Used by both models and both presenters.
   */
  private Provider<Application> applicationProvider;

  /**
   * Given to both presenter factories, as imageLoaderProvider and appManagerProvider are.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck makes one AccountDao per component instance, so both models work on the same DAO.
   */
  private Provider<AccountDao> provideAccountDaoProvider;

  /**
   * Concrete model; the module's model method takes it and returns the contract-typed model that
   * the presenter asks for.
   */
  private Provider<AssetLiAbilityRatioModel> assetLiAbilityRatioModelProvider;

  private Provider<AssetLiAbilityRatioContract.Model> provideModelProvider;

  /**
   * Built from assetLiAbilityRatioModule alone, with no other provider as input.
   */
  private Provider<AssetLiAbilityRatioContract.View> provideViewProvider;

  /**
   * Declared before the pure-profit fields but assigned after them in initialize, because its
   * factory also takes bkMainPureProfitItemPresenterProvider.
   */
  private Provider<AssetLiAbilityRatioPresenter> assetLiAbilityRatioPresenterProvider;

  /**
   * Second chain: the same four inputs as the outer model, but its own DoubleCheck cache.
   */
  private Provider<BkMainPureProfitItemModel> bkMainPureProfitItemModelProvider;

  private Provider<BkMainPureProfitItemContract.Model> providePureModelProvider;

  /**
   * View for the pure-profit chain, from bkMainPureProfitItemModule alone.
   */
  private Provider<BkMainPureProfitItemContract.View> providePureViewProvider;

  /**
   * Reached only through the outer presenter's factory; inject never sets it on the activity
   * directly.
   */
  private Provider<BkMainPureProfitItemPresenter> bkMainPureProfitItemPresenterProvider;

  /**
   * Private, so every instance comes from Builder.build after its checks pass.
   */
  private DaggerAssetLiAbilityRatioComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set appComponent, assetLiAbilityRatioModule and bkMainPureProfitItemModule, and optionally
   * bkAppModule, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because the factories keep the
   * references they are given.
   */
  private void initialize(final Builder builder) {
    // These wrappers hold builder.appComponent, which build() has already checked is non-null.
    this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

    this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

    // bkAppModule here is either the caller's or the default made in build().
    this.provideAccountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.bkAppModule));

    // Reads provideAccountDaoProvider, so that field has to be set first.
    this.assetLiAbilityRatioModelProvider = DoubleCheck.provider(AssetLiAbilityRatioModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountDaoProvider));

    // Wraps the module method around the concrete model; both are cached, so repeated get() calls
    // return one object.
    this.provideModelProvider = DoubleCheck.provider(AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioModelFactory.create(builder.assetLiAbilityRatioModule, assetLiAbilityRatioModelProvider));

    this.provideViewProvider = DoubleCheck.provider(AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioViewFactory.create(builder.assetLiAbilityRatioModule));

    // Has its own DoubleCheck cache, separate from assetLiAbilityRatioModelProvider's.
    this.bkMainPureProfitItemModelProvider = DoubleCheck.provider(BkMainPureProfitItemModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountDaoProvider));


    this.providePureModelProvider = DoubleCheck.provider(BkMainPureProfitItemModule_ProvideBkMainPureProfitItemModelFactory.create(builder.bkMainPureProfitItemModule, bkMainPureProfitItemModelProvider));


    this.providePureViewProvider = DoubleCheck.provider(BkMainPureProfitItemModule_ProvideBkMainPureProfitItemViewFactory.create(builder.bkMainPureProfitItemModule));


    // Built before the outer presenter, which receives it as its last factory argument.
    this.bkMainPureProfitItemPresenterProvider = DoubleCheck.provider(BkMainPureProfitItemPresenter_Factory.create(providePureModelProvider, providePureViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));


    // Takes the outer model and view, the four AppComponent providers and the pure-profit
    // presenter.
    this.assetLiAbilityRatioPresenterProvider = DoubleCheck.provider(AssetLiAbilityRatioPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, bkMainPureProfitItemPresenterProvider));
  }

  @Override
  public void inject(AssetLiAbilityRatioActivity instance) {
    // Only the presenter is set. The first get() builds the outer model, view and AccountDao and
    // the whole pure-profit chain; a second inject on this component receives the same cached
    // presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, assetLiAbilityRatioPresenterProvider.get());
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; a null return throws
   * NullPointerException with the message below instead of entering the graph.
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

  /**
   * Same pattern for gson(): nothing is cached, and a null return fails at get().
   */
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

  /**
   * Adapter for application(); both models and both presenters reach the Application through it.
   */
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

  /**
   * Adapter for rxErrorHandler(), read only by the presenter factories.
   */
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

  /**
   * Adapter for imageLoader(), read only by the presenter factories.
   */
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

  /**
   * Adapter for appManager(), read only by the presenter factories.
   */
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
   * Setters may be called in any order; calling one twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Optional: build() puts a new BkAppModule here when it is unset.
     */
    private BkAppModule bkAppModule;

    private AssetLiAbilityRatioModule assetLiAbilityRatioModule;

    private BkMainPureProfitItemModule bkMainPureProfitItemModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part if a required one was never set.
     */
    public AssetLiAbilityRatioComponent build() {
      // Example: with only appComponent and the two screen modules set, this branch creates the
      // BkAppModule that later supplies the AccountDao.
      if (bkAppModule == null) {
        this.bkAppModule = new BkAppModule();
      }
      // Required parts are checked in this order, so with all three missing the message names
      // AssetLiAbilityRatioModule.
      if (assetLiAbilityRatioModule == null) {
        throw new IllegalStateException(AssetLiAbilityRatioModule.class.getCanonicalName() + " must be set");
      }
      if (bkMainPureProfitItemModule == null) {
        throw new IllegalStateException(BkMainPureProfitItemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads its fields directly.
      return new DaggerAssetLiAbilityRatioComponent(this);
    }

    public Builder assetLiAbilityRatioModule(AssetLiAbilityRatioModule assetLiAbilityRatioModule) {
      // A null argument fails here with NullPointerException, not later in build().
      this.assetLiAbilityRatioModule = Preconditions.checkNotNull(assetLiAbilityRatioModule);
      return this;
    }

    public Builder bkMainPureProfitItemModule(BkMainPureProfitItemModule bkMainPureProfitItemModule) {
      // Required; a null argument throws at once.
      this.bkMainPureProfitItemModule = Preconditions.checkNotNull(bkMainPureProfitItemModule);
      return this;
    }

    public Builder bkAppModule(BkAppModule bkAppModule) {
      // Replaces the default that build() would otherwise create.
      this.bkAppModule = Preconditions.checkNotNull(bkAppModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Required; every AppComponent adapter keeps this reference.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
