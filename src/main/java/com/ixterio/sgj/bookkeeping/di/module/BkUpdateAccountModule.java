/*
 * Binds the account-update screen's view, held from construction, and maps the contract's Model to
 * the concrete model that injection supplies, with both bindings marked activity-scoped.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUpdateAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkUpdateAccountModule {
    private BkUpdateAccountContract.View view;

    public BkUpdateAccountModule(BkUpdateAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkUpdateAccountContract.View provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    BkUpdateAccountContract.Model provideModel(BkUpdateAccountModel model) {
        return model;
    }


}
