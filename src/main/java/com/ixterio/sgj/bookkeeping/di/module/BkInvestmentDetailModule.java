/*
 * Supplies the investment-detail screen's view and model. The view is the constructor argument,
 * and the model is the BkInvestmentDetailModel argument returned unchanged. Unlike the list
 * modules, it binds no adapter.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentDetailContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkInvestmentDetailModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkInvestmentDetailModule {
    private BkInvestmentDetailContract.View view;

    /**
     * 构建BkInvestmentDetailModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BkInvestmentDetailModule(BkInvestmentDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkInvestmentDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkInvestmentDetailContract.Model provideModel(BkInvestmentDetailModel model) {
        return model;
    }
}
