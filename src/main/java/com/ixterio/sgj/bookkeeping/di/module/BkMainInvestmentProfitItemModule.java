/*
 * Dagger module for the BkMainInvestmentProfitItem contract pair. It supplies the View object
 * handed to its constructor, and it binds the BkMainInvestmentProfitItemModel from the graph to
 * the contract's Model type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainInvestmentProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkMainInvestmentProfitItemModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkMainInvestmentProfitItemModule {
    private BkMainInvestmentProfitItemContract.View view;

    /**
     * 构建BkMainInvestmentProfitItemModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkMainInvestmentProfitItemModule(BkMainInvestmentProfitItemContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkMainInvestmentProfitItemContract.View provideView() {
        return view;
    }

    /**
     * Returns the injected model unchanged, so the contract type and the concrete class refer to
     * the same instance for this injection.
     */
    @ActivityScope
    @Provides
    BkMainInvestmentProfitItemContract.Model provideModel(BkMainInvestmentProfitItemModel model) {
        return model;
    }
}
