/*
 * Binds the user screen's view, supplied at construction, and exposes the injected concrete model
 * as the contract's Model interface, both under activity scope.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUserContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkUserModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkUserModule {

    /**
     * Only the constructor assigns this; provideView returns it as is.
     */
    private BkUserContract.View view;

    public BkUserModule(BkUserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkUserContract.View provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    BkUserContract.Model provideModel(BkUserModel model) {
        return model;
    }
}
