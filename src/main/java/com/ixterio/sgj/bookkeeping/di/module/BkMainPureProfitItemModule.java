/*
 * Dagger module for the BkMainPureProfitItem contract pair. It returns the View supplied at
 * construction and binds the graph's BkMainPureProfitItemModel as the contract's Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainPureProfitItemModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkMainPureProfitItemModule {
    private BkMainPureProfitItemContract.View view;

    /**
     * 构建BkMainPureProfitItemModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkMainPureProfitItemModule(BkMainPureProfitItemContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkMainPureProfitItemContract.View provideView() {
        return view;
    }

    /**
     * The concrete model from the graph is returned as is, seen only through the contract
     * interface by its consumers.
     */
    @ActivityScope
    @Provides
    BkMainPureProfitItemContract.Model provideModel(BkMainPureProfitItemModel model) {
        return model;
    }
}
