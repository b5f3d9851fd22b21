/*
 * Supplies YieldRateContract.Model by pulling a YieldRateModel from modelProvider on each get,
 * passing it through YieldRateModule.provideModel, which returns it unchanged, and null-checking
 * the result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;
import com.ixterio.sgj.bookkeeping.mvp.model.YieldRateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YieldRateModule_ProvideYieldRateModelFactory implements Factory<YieldRateContract.Model> {
    private final YieldRateModule module;

    /**
     * Asked on every get; this factory stores no model, so reuse of one model depends on this
     * provider.
     */
    private final Provider<YieldRateModel> modelProvider;

    public YieldRateModule_ProvideYieldRateModelFactory(YieldRateModule module, Provider<YieldRateModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public YieldRateContract.Model get() {
        return provideModel();
    }

    public YieldRateContract.Model provideModel() {
        // The provider runs first; a null model passes through the module unchanged and then makes
        // checkNotNull throw a NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<YieldRateContract.Model> create(YieldRateModule module,
            Provider<YieldRateModel> modelProvider) {
        return new YieldRateModule_ProvideYieldRateModelFactory(module, modelProvider);
    }

}
