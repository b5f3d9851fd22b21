/*
 * Dagger module for the investment screen: it keeps the fragment given to its constructor and
 * returns it as the contract View, and binds the contract Model to an InvestmentModel that Dagger
 * constructs itself.
 */
package com.ixterio.sgj.investment.di.module;

import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentModel;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestmentFragment;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class InvestmentModule {

    /**
     * Returned by provideView on every call, so passing null here makes the View factory throw on
     * get().
     */
    private InvestmentFragment fragment;

    public InvestmentModule(InvestmentFragment fragment) {
        this.fragment = fragment;
    }

    @ActivityScope
    @Provides
    InvestmentContract.View provideView() {
        return fragment;
    }

    @ActivityScope
    @Provides
    InvestmentContract.Model provideModel(InvestmentModel model) {
        return model;
    }
}
