/*
 * Dagger module for the cooperation transition screen: it binds the View handed to its constructor
 * and the injected BkCooperationTransitionModel as the contract Model, both under ActivityScope.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkCooperationTransitionContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkCooperationTransitionModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkCooperationTransitionModule {
    private BkCooperationTransitionContract.View view;

    /**
     * 构建BkCooperationTransitionModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkCooperationTransitionModule(BkCooperationTransitionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkCooperationTransitionContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkCooperationTransitionContract.Model provideModel(BkCooperationTransitionModel model) {
        // Returns the injected model unchanged, only retyping it as the contract interface.
        return model;
    }
}
