/*
 * Produces AssetLiAbilityRatioContract.Model by fetching an AssetLiAbilityRatioModel from
 * modelProvider and handing it to the module's provideModel, which returns it unchanged. Nothing
 * is cached here, and each get() repeats the fetch, so any reuse depends on how the provider and
 * the scope are wired.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;
import com.ixterio.sgj.bookkeeping.mvp.model.AssetLiAbilityRatioModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioModelFactory implements Factory<AssetLiAbilityRatioContract.Model> {
    private final AssetLiAbilityRatioModule module;

    private final Provider<AssetLiAbilityRatioModel> modelProvider;

    public AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioModelFactory(
            AssetLiAbilityRatioModule module, Provider<AssetLiAbilityRatioModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AssetLiAbilityRatioContract.Model get() {
        // modelProvider.get() runs first. If provideModel then yields null, NullPointerException
        // is thrown with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, typed as Factory for callers that only
     * need the interface.
     */
    public static Factory<AssetLiAbilityRatioContract.Model> create(
            AssetLiAbilityRatioModule module,
            Provider<AssetLiAbilityRatioModel> modelProvider) {
        return new AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioModelFactory(module, modelProvider);
    }

}
