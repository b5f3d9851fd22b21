/*
 * Dagger module that returns the screen's view given at construction and binds the concrete
 * AllAssetModel to the contract's Model type, so both can be injected within the same activity
 * scope.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.AllAssetModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AllAssetModule {

    private AllAssetContract.View view;

    public AllAssetModule(AllAssetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AllAssetContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AllAssetContract.Model provideModel(AllAssetModel model) {
        return model;
    }

}
