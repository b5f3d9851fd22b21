/*
 * Dagger module for the cash account list screen: it binds the View given to its constructor, the
 * injected BkAccountListModel as the list Model, and a new BkCashAccountListAdapter, all under
 * ActivityScope.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAccountListModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkCashAccountListAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkCashListModule {
    private BkAccountListContract.View view;

    /**
     * 构建BkCashListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkCashListModule(BkAccountListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAccountListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkAccountListContract.Model provideModel(BkAccountListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    BkCashAccountListAdapter provideAdapter() {
        // Each call of this method constructs a new adapter instance.
        return new BkCashAccountListAdapter();
    }
}
