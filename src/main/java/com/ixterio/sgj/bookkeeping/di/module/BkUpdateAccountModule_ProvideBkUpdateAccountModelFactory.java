/*
 * Wraps the module's provideModel as a Factory for the account-update contract Model. Each get()
 * pulls a concrete model from modelProvider, passes it through the module and throws if the module
 * returns null. No instance is kept here, so every call reaches modelProvider again.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkUpdateAccountModule_ProvideBkUpdateAccountModelFactory implements Factory<BkUpdateAccountContract.Model> {
    private final BkUpdateAccountModule module;
    private final Provider<BkUpdateAccountModel> modelProvider;

    @Override
    public BkUpdateAccountContract.Model get() {
        return provideModel();
    }

    public BkUpdateAccountModule_ProvideBkUpdateAccountModelFactory(BkUpdateAccountModule module, Provider<BkUpdateAccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BkUpdateAccountContract.Model provideModel() {
        // The provider is called first; its result is the module's only input, and a null return
        // throws NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUpdateAccountContract.Model> create(BkUpdateAccountModule module, Provider<BkUpdateAccountModel> modelProvider) {
        return new BkUpdateAccountModule_ProvideBkUpdateAccountModelFactory(module, modelProvider);
    }
}
