/*
 * Dagger module for the add-credit-card screen: it returns the view passed to its constructor and
 * exposes the injected BkAddCreditCardModel as BkAddCreditCardContract.Model.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCreditCardContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddCreditCardModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAddCreditCardModule {

    private BkAddCreditCardContract.View view;

    public BkAddCreditCardModule(BkAddCreditCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkAddCreditCardContract.View provideView() {
        return this.view;
    }

    /**
     * Activity-scoped. The model argument comes from whatever binding the component has for
     * BkAddCreditCardModel.
     */
    @ActivityScope
    @Provides
    BkAddCreditCardContract.Model provideModel(BkAddCreditCardModel model) {
        return model;
    }

}
