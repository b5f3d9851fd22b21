/*
 * Dagger module for the add-assets-account screen: it holds the view given at construction and
 * maps the injected BkAddAssetsAccountModel onto the contract's Model type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddAssetsAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddAssetsAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddAssetsAccountModule {

    private BkAddAssetsAccountContract.View view;

    public BkAddAssetsAccountModule(BkAddAssetsAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddAssetsAccountContract.View provideView() {
        return this.view;
    }

    /**
     * Returns its argument as is; only the declared type changes.
     */
    @ActivityScope
    @Provides
    BkAddAssetsAccountContract.Model provideModel(BkAddAssetsAccountModel model) {
        return model;
    }

}
