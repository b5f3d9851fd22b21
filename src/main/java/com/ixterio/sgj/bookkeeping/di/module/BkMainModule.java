/*
 * Dagger module for the BkMain contract. It returns the View passed to its constructor and binds
 * the graph's BkMainModel as the contract's Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkMainModule {
    private BkMainContract.View view;

    /**
     * 构建BkMainModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkMainModule(BkMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkMainContract.View provideView() {
        return view;
    }

    /**
     * Exposes the injected concrete model through the contract interface.
     */
    @ActivityScope
    @Provides
    BkMainContract.Model provideModel(BkMainModel model) {
        return model;
    }
}
