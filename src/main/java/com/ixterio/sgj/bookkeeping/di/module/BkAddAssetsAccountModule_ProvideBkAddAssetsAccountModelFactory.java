/*
 * Creates BkAddAssetsAccountContract.Model when asked: get() pulls a BkAddAssetsAccountModel from
 * modelProvider, runs it through the module's provideModel and rejects null. No result is stored,
 * so each call repeats the whole path.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddAssetsAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddAssetsAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddAssetsAccountModule_ProvideBkAddAssetsAccountModelFactory implements Factory<BkAddAssetsAccountContract.Model> {
    private final BkAddAssetsAccountModule module;

    private final Provider<BkAddAssetsAccountModel> modelProvider;

    public BkAddAssetsAccountModule_ProvideBkAddAssetsAccountModelFactory(
            BkAddAssetsAccountModule module, Provider<BkAddAssetsAccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BkAddAssetsAccountContract.Model get() {
        // The provider is consulted before provideModel. A null result raises NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method matching the constructor, returning the Factory interface type.
     */
    public static Factory<BkAddAssetsAccountContract.Model> create(
            BkAddAssetsAccountModule module,
            Provider<BkAddAssetsAccountModel> modelProvider) {
        return new BkAddAssetsAccountModule_ProvideBkAddAssetsAccountModelFactory(module, modelProvider);
    }

}
