package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateInvestmentProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateInvestmentProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the investment-product module's provideModel into a Factory for the contract's Model. A
 * get() call obtains a concrete model from modelProvider, passes it to the module, which returns
 * it unchanged as the interface, and throws if the result is null. The factory holds no instance
 * itself, so whether calls share a model is decided by modelProvider.
 */
public final class BkUpdateInvestmentProductModule_ProvideBkUpdateInvestmentProductModelFactory implements Factory<BkUpdateInvestmentProductContract.Model> {
    private final BkUpdateInvestmentProductModule module;
    /**
     * Kept for the factory's lifetime and read once per get(); constructing the factory does not
     * call it.
     */
    private final Provider<BkUpdateInvestmentProductModel> modelProvider;

    @Override
    public BkUpdateInvestmentProductContract.Model get() {
        return provideModel();
    }

    public BkUpdateInvestmentProductModule_ProvideBkUpdateInvestmentProductModelFactory(BkUpdateInvestmentProductModule module, Provider<BkUpdateInvestmentProductModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BkUpdateInvestmentProductContract.Model provideModel() {
        // The concrete model is built by the provider before the module is called; a null from the
        // module throws NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUpdateInvestmentProductContract.Model> create(BkUpdateInvestmentProductModule module, Provider<BkUpdateInvestmentProductModel> modelProvider) {
        return new BkUpdateInvestmentProductModule_ProvideBkUpdateInvestmentProductModelFactory(module, modelProvider);
    }
}
