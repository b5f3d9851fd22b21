/*
 * Supplies FinancialToolsContract.Model by first taking a FinancialToolsModel from modelProvider
 * and then passing it through FinancialToolsModule.provideFinancialToolsModel. That method returns
 * the object unchanged, typed as the contract interface, and the result is null-checked before it
 * is returned.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;
import com.ixterio.sgj.bookkeeping.mvp.model.FinancialToolsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinancialToolsModule_ProvideFinancialToolsModelFactory
        implements Factory<FinancialToolsContract.Model> {
    private final FinancialToolsModule module;

    /**
     * Source of the concrete model, asked once per get; whether a new model is built each time
     * depends on this provider, since the factory keeps no copy.
     */
    private final Provider<FinancialToolsModel> modelProvider;

    public FinancialToolsModule_ProvideFinancialToolsModelFactory(FinancialToolsModule module,
            Provider<FinancialToolsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FinancialToolsContract.Model get() {
        return provideModel();
    }

    public FinancialToolsContract.Model provideModel() {
        // The provider runs first, then the module call, then the null check; a null model from
        // the provider passes straight through and ends in a NullPointerException here.
        return Preconditions.checkNotNull(module.provideFinancialToolsModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FinancialToolsContract.Model> create(FinancialToolsModule module,
            Provider<FinancialToolsModel> modelProvider) {
        return new FinancialToolsModule_ProvideFinancialToolsModelFactory(module, modelProvider);
    }

}
