/*
 * Wires AssetsYieldFragment and FinancialIdleMoneyFragment to one shared YieldRatePresenter.
 * Builder takes a YieldRateModule, an AppComponent and an optional BkAppModule, and build() passes
 * itself to initialize(). initialize() links the repository manager, two DAOs, the model, the view
 * and the presenter. All but the repository manager are memoized per component instance, so both
 * inject methods on one instance set the same presenter, backed by the one view from
 * YieldRateModule.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideAccountDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule_ProvideFixedProductDaoFactory;
import com.ixterio.sgj.bookkeeping.di.module.YieldRateModule;
import com.ixterio.sgj.bookkeeping.di.module.YieldRateModule_ProvideYieldRateModelFactory;
import com.ixterio.sgj.bookkeeping.di.module.YieldRateModule_ProvideYieldRateViewFactory;
import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;
import com.ixterio.sgj.bookkeeping.mvp.model.YieldRateModel;
import com.ixterio.sgj.bookkeeping.mvp.model.YieldRateModel_Factory;
import com.ixterio.sgj.bookkeeping.mvp.presenter.YieldRatePresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.YieldRatePresenter_Factory;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AssetsYieldFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialIdleMoneyFragment;
import com.ixterio.sgj.libbese.base.BaseLazyFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerYieldRateComponent implements YieldRateComponent {
    /**
     * Only the repository manager comes from the AppComponent, and it is fetched again on each
     * get(), unlike the memoized providers below.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<FixedProductDao> provideFixedProductDaoProvider;

    private Provider<YieldRateModel> yieldRateModelProvider;

    private Provider<YieldRateContract.Model> provideYieldRateModelProvider;

    private Provider<YieldRateContract.View> provideYieldRateViewProvider;

    /**
     * A memoized presenter provider shared by both fragment injectors.
     */
    private Provider<YieldRatePresenter> yieldRatePresenterProvider;

    private DaggerYieldRateComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory takes provider fields assigned above it, so this order must hold or a null
     * field would be captured. Objects are only created on the first get().
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.provideAccountDaoProvider = DoubleCheck.provider(BkAppModule_ProvideAccountDaoFactory.create(builder.bkAppModule));

        this.provideFixedProductDaoProvider = DoubleCheck.provider(BkAppModule_ProvideFixedProductDaoFactory.create(builder.bkAppModule));

        // The model needs just the repository manager plus the account and fixed-product DAOs.
        this.yieldRateModelProvider = DoubleCheck.provider(YieldRateModel_Factory.create(repositoryManagerProvider, provideAccountDaoProvider, provideFixedProductDaoProvider));

        this.provideYieldRateModelProvider = DoubleCheck.provider(YieldRateModule_ProvideYieldRateModelFactory.create(builder.yieldRateModule, yieldRateModelProvider));

        this.provideYieldRateViewProvider = DoubleCheck.provider(YieldRateModule_ProvideYieldRateViewFactory.create(builder.yieldRateModule));

        // The presenter receives only the contract model and view, with no AppComponent services.
        this.yieldRatePresenterProvider = DoubleCheck.provider(YieldRatePresenter_Factory.create(provideYieldRateModelProvider, provideYieldRateViewProvider));
    }

    @Override
    public void inject(AssetsYieldFragment assetsYieldFragment) {
        injectAssetsYieldFragment(assetsYieldFragment);
    }

    @Override
    public void inject(FinancialIdleMoneyFragment financialIdleMoneyFragment) {
        injectFinancialIdleMoneyFragment(financialIdleMoneyFragment);
    }

    /**
     * Both private injectors call the same yieldRatePresenterProvider. Whichever fragment is
     * injected first triggers creation of the presenter and model, and the other receives the
     * cached ones.
     */
    private AssetsYieldFragment injectAssetsYieldFragment(AssetsYieldFragment instance) {
        BaseLazyFragment_MembersInjector.injectMPresenter(instance, yieldRatePresenterProvider.get());
        return instance;
    }

    private FinancialIdleMoneyFragment injectFinancialIdleMoneyFragment(FinancialIdleMoneyFragment instance) {
        BaseLazyFragment_MembersInjector.injectMPresenter(instance, yieldRatePresenterProvider.get());
        return instance;
    }

    /**
     * Adapter that calls repositoryManager() on every get() and throws NullPointerException with
     * this message if it returns null.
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
     * Every setter rejects null immediately; build() then checks which fields were never set.
     */
    public static final class Builder {
        private BkAppModule bkAppModule;

        private YieldRateModule yieldRateModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A BkAppModule passed to bkAppModule() is kept; otherwise a default is created. A missing
         * YieldRateModule or AppComponent throws IllegalStateException naming that type.
         */
        public YieldRateComponent build() {
            if (bkAppModule == null) {
                this.bkAppModule = new BkAppModule();
            }
            if (yieldRateModule == null) {
                throw new IllegalStateException(YieldRateModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerYieldRateComponent(this);
        }

        /**
         * A BkAppModule supplied here backs both DAO providers instead of a default instance.
         */
        public Builder bkAppModule(BkAppModule bkAppModule) {
            this.bkAppModule = Preconditions.checkNotNull(bkAppModule);
            return this;
        }

        public Builder yieldRateModule(YieldRateModule yieldRateModule) {
            this.yieldRateModule = Preconditions.checkNotNull(yieldRateModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
