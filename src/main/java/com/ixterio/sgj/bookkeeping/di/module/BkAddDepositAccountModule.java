/*
 * Dagger module for the add-deposit-account screen: it keeps the view given to its constructor and
 * binds the injected BkAddDepositAccountModel to BkAddDepositAccountContract.Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDepositAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddDepositAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddDepositAccountModule {

    private BkAddDepositAccountContract.View view;

    public BkAddDepositAccountModule(BkAddDepositAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddDepositAccountContract.View provideView() {
        return this.view;
    }

    /**
     * Activity-scoped like provideView, so one model result is reused within a scope.
     */
    @ActivityScope
    @Provides
    BkAddDepositAccountContract.Model provideModel(BkAddDepositAccountModel model) {
        return model;
    }

}
