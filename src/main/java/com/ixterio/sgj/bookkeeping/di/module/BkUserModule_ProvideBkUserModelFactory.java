/*
 * Wraps the user module's provideModel as a Factory for the contract's Model. Each get() takes a
 * concrete model from modelProvider, returns it through the module and throws if the result is
 * null. Nothing is cached, so every call goes back to modelProvider.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUserContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkUserModule_ProvideBkUserModelFactory implements Factory<BkUserContract.Model> {
    private final BkUserModule module;
    private final Provider<BkUserModel> modelProvider;

    @Override
    public BkUserContract.Model get() {
        return provideModel();
    }

    public BkUserModule_ProvideBkUserModelFactory(BkUserModule module, Provider<BkUserModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public BkUserContract.Model provideModel() {
        // The provider runs first and its result is the module's only input; a null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUserContract.Model> create(BkUserModule module, Provider<BkUserModel> modelProvider) {
        return new BkUserModule_ProvideBkUserModelFactory(module, modelProvider);
    }
}
