/*
 * Builds BkAccountContract.Model lazily: get() obtains a BkAccountModel from modelProvider, passes
 * it through the module's provideModel and checks the result. The factory keeps no instance of its
 * own.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAccountModule_ProvideBkAccountModelFactory implements Factory<BkAccountContract.Model> {
    private final BkAccountModule module;

    private final Provider<BkAccountModel> modelProvider;

    public BkAccountModule_ProvideBkAccountModelFactory(
            BkAccountModule module, Provider<BkAccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BkAccountContract.Model get() {
        // checkNotNull throws NullPointerException with the given message when provideModel yields
        // null.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, but returns the Factory interface.
     */
    public static Factory<BkAccountContract.Model> create(
            BkAccountModule module, Provider<BkAccountModel> modelProvider) {
        return new BkAccountModule_ProvideBkAccountModelFactory(module, modelProvider);
    }

}
