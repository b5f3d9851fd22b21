/*
 * Supplies BkAddCashAccountContract.Model: each get() asks modelProvider for a
 * BkAddCashAccountModel, passes it to the module's provideModel and checks the outcome for null.
 * The factory itself caches nothing.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCashAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddCashAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddCashAccountModule_ProvideBkAddCashAccountModelFactory implements Factory<BkAddCashAccountContract.Model> {
    private final BkAddCashAccountModule module;

    private final Provider<BkAddCashAccountModel> modelProvider;

    public BkAddCashAccountModule_ProvideBkAddCashAccountModelFactory(
            BkAddCashAccountModule module, Provider<BkAddCashAccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BkAddCashAccountContract.Model get() {
        // A null return from provideModel becomes a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor so callers receive the result as a Factory.
     */
    public static Factory<BkAddCashAccountContract.Model> create(
            BkAddCashAccountModule module,
            Provider<BkAddCashAccountModel> modelProvider) {
        return new BkAddCashAccountModule_ProvideBkAddCashAccountModelFactory(module, modelProvider);
    }

}
