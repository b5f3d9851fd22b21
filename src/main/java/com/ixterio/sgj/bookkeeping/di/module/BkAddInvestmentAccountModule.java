/*
 * Binds the investment-account contract at activity scope. provideView hands back the view given
 * to the constructor, and provideModel returns its BkAddInvestmentAccountModel argument unchanged
 * as the contract Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddInvestmentAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddInvestmentAccountModule {
    /**
     * Set once by the constructor; nothing in the module replaces it.
     */
    private BkAddInvestmentAccountContract.View view;

    public BkAddInvestmentAccountModule(BkAddInvestmentAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddInvestmentAccountContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkAddInvestmentAccountContract.Model provideModel(BkAddInvestmentAccountModel model) {
        return model;
    }
}
