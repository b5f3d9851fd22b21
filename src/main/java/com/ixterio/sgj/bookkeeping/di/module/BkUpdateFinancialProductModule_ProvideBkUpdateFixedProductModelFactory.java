/*
 * Adapts the financial-product module's provideModel into a Factory for the contract's Model. Each
 * get() fetches a concrete model from modelProvider, lets the module return it as the interface
 * type and throws if that result is null. The factory stores only the module and the provider, so
 * any sharing of model instances comes from the provider.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateFinancialProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductModelFactory implements Factory<BkUpdateFinancialProductContract.Model> {
    private final BkUpdateFinancialProductModule module;
    /**
     * Queried on every provideModel call; nothing from it is held between calls.
     */
    private final Provider<BkUpdateFinancialProductModel> modelProvider;

    @Override
    public BkUpdateFinancialProductContract.Model get() {
        return provideModel();
    }

    public BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductModelFactory(BkUpdateFinancialProductModule module, Provider<BkUpdateFinancialProductModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BkUpdateFinancialProductContract.Model provideModel() {
        // Order matters only for errors: the provider runs first, then the module, then the null
        // check, whose NullPointerException carries the message shown.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUpdateFinancialProductContract.Model> create(BkUpdateFinancialProductModule module, Provider<BkUpdateFinancialProductModel> modelProvider) {
        return new BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductModelFactory(module, modelProvider);
    }
}
