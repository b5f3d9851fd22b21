/*
 * Supplies the investment-account-list screen's view, model and adapter. The view comes from the
 * constructor, and the model is the BkInvestmentAccountListModel argument returned as the contract
 * type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentAccountListAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkInvestmentListModule {
    private BkInvestmentAccountListContract.View view;

    /**
     * 构建BkInvestmentListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkInvestmentListModule(BkInvestmentAccountListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkInvestmentAccountListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkInvestmentAccountListContract.Model provideModel(BkInvestmentAccountListModel model) {
        return model;
    }

    /**
     * The scope annotation does not change this body, which creates a new
     * BkInvestmentAccountListAdapter on each call.
     */
    @ActivityScope
    @Provides
    BkInvestmentAccountListAdapter provideAdapter() {
        return new BkInvestmentAccountListAdapter();
    }
}
