/*
 * Dagger module for the BkMainFragmentV1 contract. It returns the View given to its constructor
 * and binds the graph's BkMainFragmentV1Model as the contract's Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFragmentV1Contract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainFragmentV1Model;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkMainFragmentV1Module {
    private BkMainFragmentV1Contract.View view;

    /**
     * 构建BkMainFragmentV1Module时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkMainFragmentV1Module(BkMainFragmentV1Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkMainFragmentV1Contract.View provideView() {
        return view;
    }

    /**
     * Upcasts the injected concrete model to the contract type without wrapping or copying it.
     */
    @ActivityScope
    @Provides
    BkMainFragmentV1Contract.Model provideModel(BkMainFragmentV1Model model) {
        return model;
    }
}
