/*
 * Binds the financial-product contract at activity scope. provideView returns the view captured by
 * the constructor, and provideModel returns the BkAddFinancialProductModel it receives unchanged
 * as the contract Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddFinancialProductModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddFinancialProductModule {
    /**
     * Kept for the module's lifetime and returned as is on every provideView call.
     */
    private BkAddFinancialProductContract.View view;

    public BkAddFinancialProductModule(BkAddFinancialProductContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddFinancialProductContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkAddFinancialProductContract.Model provideModel(BkAddFinancialProductModel model) {
        return model;
    }
}
