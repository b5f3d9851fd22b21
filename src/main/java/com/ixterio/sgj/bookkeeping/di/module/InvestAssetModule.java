/*
 * Dagger module for the invest asset screen. It stores the View given at construction and binds,
 * in activity scope, that view and InvestAssetContract.Model, backed by the InvestAssetModel
 * Dagger passes in.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.model.InvestAssetModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class InvestAssetModule {
    private InvestAssetContract.View view;

    public InvestAssetModule(InvestAssetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InvestAssetContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    InvestAssetContract.Model provideModel(InvestAssetModel model) {
        return model;
    }
}
