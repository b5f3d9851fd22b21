/*
 * Wires an InvestAssetFragment to its presenter by linking a graph of providers when the component
 * is built and resolving it on each inject call. Builder collects an InvestAssetModule and an
 * AppComponent, then build() adds a default BkAppModule and passes itself to the private
 * constructor. The constructor's initialize() links app services, three DAOs, the model, the view
 * and the presenter. Memoized providers mean one component instance creates at most one model, one
 * view and one presenter, so every fragment injected through that instance gets the same
 * presenter.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFloatProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.InvestAssetModule;
import com.ixterio.sgj.bookkeeping.di.module.InvestAssetModule_ProvideInvestAssetModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.InvestAssetModule_ProvideInvestAssetViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.InvestAssetModel;
import com.ixterio.sgj.bookkeeping.mvp.model.InvestAssetModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.InvestAssetPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.InvestAssetPresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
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
 * Can only be created through builder() and Builder.build(), because the constructor is private.
 */
public final class DaggerInvestAssetComponent implements InvestAssetComponent {
    /**
     * Providers for repositoryManager, gson, application, rxErrorHandler, imageLoader and
     * appManager read straight from the AppComponent and are not memoized here, so each get() asks
     * the AppComponent again.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * DAO providers are wrapped in DoubleCheck, so BkAppModule creates each DAO at most once per
     * component, and only on the first get().
     */
    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<FloatProductDao> provideFloatProductDaoProvider;

    private Provider<FixedProductDao> provideFixedProductDaoProvider;

    /**
     * The concrete model and the contract-typed model are held separately: the module's factory
     * receives the concrete provider and yields InvestAssetContract.Model, which is the type the
     * presenter factory takes.
     */
    private Provider<InvestAssetModel> investAssetModelProvider;

    private Provider<InvestAssetContract.Model> provideInvestAssetModelProvider;

    private Provider<InvestAssetContract.View> provideInvestAssetViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * The memoized presenter provider; the single presenter it creates is what inject() places
     * into every fragment.
     */
    private Provider<InvestAssetPresenter> investAssetPresenterProvider;

    /**
     * build() has already checked the Builder's fields, so the module and AppComponent references
     * captured in initialize() are non-null.
     */
    private DaggerInvestAssetComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives provider fields assigned above it, so moving a line
     * before the field it uses would capture null. Nothing is instantiated here; objects are
     * created on the first get().
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.gsonProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);

        this.applicationProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);

        this.provideAccountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.bkAppModule));

        this.provideFloatProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFloatProductDaoFactory.create(builder.bkAppModule));

        this.provideFixedProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.bkAppModule));

        // On the model's first get(), repositoryManager, gson and application are pulled from the
        // AppComponent and each DAO is created through BkAppModule; after that the model is
        // cached.
        this.investAssetModelProvider = DoubleCheck.provider(InvestAssetModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, provideAccountDaoProvider, provideFloatProductDaoProvider, provideFixedProductDaoProvider));

        this.provideInvestAssetModelProvider = DoubleCheck.provider(InvestAssetModule_ProvideInvestAssetModelFactory.create(builder.investAssetModule, investAssetModelProvider));

        // The view provider depends only on InvestAssetModule and no other provider, and its
        // result is cached like the model's.
        this.provideInvestAssetViewProvider = DoubleCheck.provider(InvestAssetModule_ProvideInvestAssetViewFactory.create(builder.investAssetModule));

        this.rxErrorHandlerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);

        this.imageLoaderProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);

        this.appManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);

        // The presenter takes the contract model and view plus four AppComponent services.
        // applicationProvider is the same instance the model factory received.
        this.investAssetPresenterProvider = DoubleCheck.provider(InvestAssetPresenter_Factory.create(provideInvestAssetModelProvider, provideInvestAssetViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(InvestAssetFragment investAssetFragment) {
        injectInvestAssetFragment(investAssetFragment);
    }

    /**
     * Sets the fragment's presenter through BaseLazyFragment's members injector. The first call on
     * this component builds the whole model-view-presenter chain, and later calls reuse the cached
     * presenter.
     */
    private InvestAssetFragment injectInvestAssetFragment(InvestAssetFragment instance) {
        BaseLazyFragment_MembersInjector.injectMPresenter(instance, investAssetPresenterProvider.get());
        return instance;
    }

    /**
     * Each nested adapter turns one AppComponent accessor into a Provider: get() calls the
     * accessor every time and throws NullPointerException with this message if it returns null.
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

    /**
     * Collects dependencies before build(). It has setters only for InvestAssetModule and
     * AppComponent, and each rejects null on entry.
     */
    public static final class Builder {
        private BkAppModule bkAppModule;

        private InvestAssetModule investAssetModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing BkAppModule is always replaced by a new default instance, since the Builder
         * cannot set one. A missing InvestAssetModule or AppComponent fails with
         * IllegalStateException naming the type; for example, calling build() after only
         * appComponent(...) throws for InvestAssetModule.
         */
        public InvestAssetComponent build() {
            if (bkAppModule == null) {
                this.bkAppModule = new BkAppModule();
            }
            if (investAssetModule == null) {
                throw new IllegalStateException(InvestAssetModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInvestAssetComponent(this);
        }

        public Builder investAssetModule(InvestAssetModule investAssetModule) {
            // Null is rejected here rather than in build(), so a null argument throws
            // NullPointerException at the call site.
            this.investAssetModule = Preconditions.checkNotNull(investAssetModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
