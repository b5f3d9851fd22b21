/*
 * Supplies AllAssetContract.Model on demand by pulling an AllAssetModel from the given provider
 * and passing it through the module's provideModel binding. The factory stores no instance, so
 * every get() runs that chain again.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.AllAssetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllAssetModule_ProvideAllAssetModelFactory implements Factory<AllAssetContract.Model> {
    private final AllAssetModule module;

    private final Provider<AllAssetModel> modelProvider;

    public AllAssetModule_ProvideAllAssetModelFactory(
            AllAssetModule module, Provider<AllAssetModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AllAssetContract.Model get() {
        // A null result raises NullPointerException with the message below instead of letting null
        // reach the injection sites.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllAssetContract.Model> create(
            AllAssetModule module, Provider<AllAssetModel> modelProvider) {
        return new AllAssetModule_ProvideAllAssetModelFactory(module, modelProvider);
    }

}
