/*
 * Supplies the investment-product-list screen's view, model and adapter. The view is the object
 * passed to the constructor, and the model is the BkInvestmentProductListModel argument handed
 * back as the contract type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentProductListModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentProductAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkInvestmentProductListModule {
    private BkInvestmentProductListContract.View view;

    /**
     * 构建BkInvestmentProductListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkInvestmentProductListModule(BkInvestmentProductListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkInvestmentProductListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkInvestmentProductListContract.Model provideModel(BkInvestmentProductListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    BkInvestmentProductAdapter provideAdapter() {
        return new BkInvestmentProductAdapter();
    }
}
