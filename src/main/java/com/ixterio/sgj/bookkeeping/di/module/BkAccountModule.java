/*
 * Dagger module that binds the BkAccount screen: provideView returns the constructor's view, and
 * provideModel exposes the injected BkAccountModel as BkAccountContract.Model, both
 * activity-scoped.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAccountModule {

    private BkAccountContract.View view;

    public BkAccountModule(BkAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAccountContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BkAccountContract.Model provideModel(BkAccountModel model) {
        return model;
    }

}
