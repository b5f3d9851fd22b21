/*
 * Binds the financial-product update screen: provideView returns the view given at construction,
 * and provideModel exposes the injected concrete model as the contract's Model interface, both
 * under activity scope.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateFinancialProductModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkUpdateFinancialProductModule {
    /**
     * Set once in the constructor and only read afterwards, so every view request gets this same
     * object.
     */
    private BkUpdateFinancialProductContract.View view;

    public BkUpdateFinancialProductModule(BkUpdateFinancialProductContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkUpdateFinancialProductContract.View provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    BkUpdateFinancialProductContract.Model provideModel(BkUpdateFinancialProductModel model) {
        return model;
    }

}
