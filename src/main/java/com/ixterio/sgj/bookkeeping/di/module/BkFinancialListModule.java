/*
 * Supplies the financial-account-list screen's view, model and adapter. The view is the object
 * given to the constructor, and the model is the BkFinancialAccountListModel argument returned
 * unchanged as the contract type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialAccountListAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkFinancialListModule {
    private BkFinancialAccountListContract.View view;

    /**
     * 构建BkFinancialListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkFinancialListModule(BkFinancialAccountListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkFinancialAccountListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkFinancialAccountListContract.Model provideModel(BkFinancialAccountListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    BkFinancialAccountListAdapter provideAdapter() {
        return new BkFinancialAccountListAdapter();
    }
}
