/*
 * Binds the financial-account contract types at activity scope. The View is the instance passed to
 * the constructor, and the Model request is met by the BkAddFinancialAccountModel the graph
 * supplies, returned unchanged.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddFinancialAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddFinancialAccountModule {
    /**
     * A null view passed to the constructor makes the view factory's get() throw.
     */
    private BkAddFinancialAccountContract.View view;

    public BkAddFinancialAccountModule(BkAddFinancialAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddFinancialAccountContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkAddFinancialAccountContract.Model provideModel(BkAddFinancialAccountModel model) {
        return model;
    }
}
