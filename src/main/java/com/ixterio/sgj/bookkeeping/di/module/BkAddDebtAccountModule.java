/*
 * Dagger module for the add-debt-account screen: provideView returns the constructor's view, and
 * provideModel exposes the injected BkAddDebtAccountModel under the contract's Model type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDebtAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddDebtAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddDebtAccountModule {

    private BkAddDebtAccountContract.View view;

    public BkAddDebtAccountModule(BkAddDebtAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddDebtAccountContract.View provideView() {
        return this.view;
    }

    /**
     * Passes the model through unchanged; only the type it is bound to differs.
     */
    @ActivityScope
    @Provides
    BkAddDebtAccountContract.Model provideModel(BkAddDebtAccountModel model) {
        return model;
    }

}
