/*
 * Dagger module that binds the BkMainFinancialProfitItem contract pair. It hands out the View
 * passed to its constructor, and it exposes a BkMainFinancialProfitItemModel taken from the graph
 * as the contract's Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFinancialProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainFinancialProfitItemModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkMainFinancialProfitItemModule {
    private BkMainFinancialProfitItemContract.View view;

    /**
     * 构建BkMainFinancialProfitItemModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkMainFinancialProfitItemModule(BkMainFinancialProfitItemContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkMainFinancialProfitItemContract.View provideView() {
        return view;
    }

    /**
     * The concrete model is injected by the graph and returned unchanged, typed as the contract
     * interface so consumers never depend on the class.
     */
    @ActivityScope
    @Provides
    BkMainFinancialProfitItemContract.Model provideModel(BkMainFinancialProfitItemModel model) {
        return model;
    }
}
