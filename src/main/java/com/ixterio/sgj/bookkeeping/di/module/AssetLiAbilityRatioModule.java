/*
 * Dagger module for the AssetLiAbilityRatio screen: it returns the view passed to its constructor
 * and exposes the injected AssetLiAbilityRatioModel as the contract's Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;
import com.ixterio.sgj.bookkeeping.mvp.model.AssetLiAbilityRatioModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AssetLiAbilityRatioModule {

    private AssetLiAbilityRatioContract.View view;

    public AssetLiAbilityRatioModule(AssetLiAbilityRatioContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope lets the component reuse one result per scope instance instead of calling this
     * each time.
     */
    @ActivityScope
    @Provides
    AssetLiAbilityRatioContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AssetLiAbilityRatioContract.Model provideModel(AssetLiAbilityRatioModel model) {
        return model;
    }

}
