/*
 * Dagger module that wires the add-cash-account screen: it returns the view from its constructor
 * and binds the injected BkAddCashAccountModel to BkAddCashAccountContract.Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCashAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddCashAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddCashAccountModule {

    private BkAddCashAccountContract.View view;

    public BkAddCashAccountModule(BkAddCashAccountContract.View view) {
        this.view = view;
    }

    /**
     * Activity-scoped, so the component reuses the provided view within one scope.
     */
    @ActivityScope
    @Provides
    BkAddCashAccountContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BkAddCashAccountContract.Model provideModel(BkAddCashAccountModel model) {
        return model;
    }

}
