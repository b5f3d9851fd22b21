/*
 * Supplies the financial-product-list screen's view, model and adapter. The view is the one passed
 * to the constructor, and the model is the BkFinancialProductListModel argument handed back as the
 * contract type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkFinancialProductListModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialProductAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkFinancialProductListModule {
    private BkFinancialProductListContract.View view;

    /**
     * 构建BkFinancialProductListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkFinancialProductListModule(BkFinancialProductListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkFinancialProductListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkFinancialProductListContract.Model provideModel(BkFinancialProductListModel model) {
        return model;
    }

    /**
     * The scope annotation marks the binding, but the method body still constructs a fresh
     * BkFinancialProductAdapter on each call.
     */
    @ActivityScope
    @Provides
    BkFinancialProductAdapter provideAdapter() {
        return new BkFinancialProductAdapter();
    }
}
