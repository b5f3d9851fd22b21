/*
 * Produces AssetLiAbilityRatioContract.View by delegating to the module's provideView, so the view
 * returned is the one handed to the module's constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioViewFactory implements Factory<AssetLiAbilityRatioContract.View> {
    private final AssetLiAbilityRatioModule module;

    public AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioViewFactory(AssetLiAbilityRatioModule module) {
        this.module = module;
    }

    @Override
    public AssetLiAbilityRatioContract.View get() {
        // If the module was built with a null view, this throws NullPointerException instead of
        // returning null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssetLiAbilityRatioContract.View> create(AssetLiAbilityRatioModule module) {
        return new AssetLiAbilityRatioModule_ProvideAssetLiAbilityRatioViewFactory(module);
    }

}
