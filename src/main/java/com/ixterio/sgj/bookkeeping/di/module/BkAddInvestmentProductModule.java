/*
 * Binds the investment-product contract at activity scope. The View comes straight from the
 * constructor argument, and the Model request is answered with the BkAddInvestmentProductModel the
 * graph passes in, unchanged.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddInvestmentProductModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddInvestmentProductModule {
    private BkAddInvestmentProductContract.View view;

    /**
     * Captures the view that provideView returns for this module's whole life.
     */
    public BkAddInvestmentProductModule(BkAddInvestmentProductContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddInvestmentProductContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkAddInvestmentProductContract.Model provideModel(BkAddInvestmentProductModel model) {
        return model;
    }
}
