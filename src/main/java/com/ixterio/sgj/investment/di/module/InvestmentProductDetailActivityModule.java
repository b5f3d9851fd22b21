/*
 * Dagger module for the product detail activity: the view and dialog handed to the constructor are
 * returned unchanged as the contract View and the Dialog binding. The contract Model is bound to
 * an InvestmentProductDetailActivityModel that Dagger constructs.
 */
package com.ixterio.sgj.investment.di.module;

import android.app.Dialog;

import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentProductDetailActivityModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class InvestmentProductDetailActivityModule {
    private InvestmentProductDetailActivityContract.View view;
    /**
     * Returned by provideDialog; a null value makes the Dialog factory throw when it is asked.
     */
    private Dialog dialog;

    public InvestmentProductDetailActivityModule(InvestmentProductDetailActivityContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    InvestmentProductDetailActivityContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    InvestmentProductDetailActivityContract.Model provideModel(InvestmentProductDetailActivityModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog(){
        return dialog;
    }
}
