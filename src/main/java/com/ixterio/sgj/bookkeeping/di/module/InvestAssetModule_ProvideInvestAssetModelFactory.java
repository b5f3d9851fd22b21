/*
 * Supplies InvestAssetContract.Model by taking an InvestAssetModel from modelProvider on each get,
 * passing it through InvestAssetModule.provideModel, which returns it unchanged, and null-checking
 * the result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.InvestAssetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvestAssetModule_ProvideInvestAssetModelFactory implements Factory<InvestAssetContract.Model> {
    private final InvestAssetModule module;

    /**
     * Source of the concrete model; the factory keeps no copy, so whether get returns a new model
     * each time depends on this provider.
     */
    private final Provider<InvestAssetModel> modelProvider;

    public InvestAssetModule_ProvideInvestAssetModelFactory(InvestAssetModule module,
            Provider<InvestAssetModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public InvestAssetContract.Model get() {
        return provideModel();
    }

    public InvestAssetContract.Model provideModel() {
        // The provider is called before the module method, and a null from either ends in a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InvestAssetContract.Model> create(InvestAssetModule module,
            Provider<InvestAssetModel> modelProvider) {
        return new InvestAssetModule_ProvideInvestAssetModelFactory(module, modelProvider);
    }

}
