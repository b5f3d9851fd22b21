/*
 * Dagger module for the yield rate screen that keeps the View given at construction and binds, in
 * activity scope, that view and YieldRateContract.Model backed by the YieldRateModel Dagger passes
 * in.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;
import com.ixterio.sgj.bookkeeping.mvp.model.YieldRateModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class YieldRateModule {
    private YieldRateContract.View view;

    public YieldRateModule(YieldRateContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    YieldRateContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    YieldRateContract.Model provideModel(YieldRateModel model) {
        // The parameter is returned as is; only its static type changes to the contract interface.
        return model;
    }
}
