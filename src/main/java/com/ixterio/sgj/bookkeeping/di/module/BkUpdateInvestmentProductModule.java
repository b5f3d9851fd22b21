/*
 * Binds the investment-product update screen: the view is captured at construction and returned by
 * provideView, while provideModel maps the injected concrete model to the contract's Model
 * interface, both activity-scoped.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateInvestmentProductContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateInvestmentProductModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkUpdateInvestmentProductModule {
    /**
     * Set only by the constructor; provideView returns it without a copy.
     */
    private BkUpdateInvestmentProductContract.View view;

    public BkUpdateInvestmentProductModule(BkUpdateInvestmentProductContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkUpdateInvestmentProductContract.View provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    BkUpdateInvestmentProductContract.Model provideModel(BkUpdateInvestmentProductModel model) {
        return model;
    }

}
