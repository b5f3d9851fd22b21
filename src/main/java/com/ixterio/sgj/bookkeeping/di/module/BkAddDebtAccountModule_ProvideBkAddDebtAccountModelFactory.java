/*
 * Produces BkAddDebtAccountContract.Model on request: get() fetches a BkAddDebtAccountModel from
 * modelProvider, hands it to the module's provideModel and checks for null. The factory stores
 * nothing, so every call repeats this path.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDebtAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddDebtAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddDebtAccountModule_ProvideBkAddDebtAccountModelFactory implements Factory<BkAddDebtAccountContract.Model> {
    private final BkAddDebtAccountModule module;

    private final Provider<BkAddDebtAccountModel> modelProvider;

    public BkAddDebtAccountModule_ProvideBkAddDebtAccountModelFactory(
            BkAddDebtAccountModule module, Provider<BkAddDebtAccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BkAddDebtAccountContract.Model get() {
        // A null from provideModel raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor that returns the Factory interface.
     */
    public static Factory<BkAddDebtAccountContract.Model> create(
            BkAddDebtAccountModule module, Provider<BkAddDebtAccountModel> modelProvider) {
        return new BkAddDebtAccountModule_ProvideBkAddDebtAccountModelFactory(module, modelProvider);
    }

}
