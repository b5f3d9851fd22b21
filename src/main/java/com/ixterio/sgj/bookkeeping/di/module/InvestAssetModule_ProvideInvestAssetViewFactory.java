/*
 * Hands Dagger the View stored in InvestAssetModule by calling provideView on each get, and
 * rejects a null view.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvestAssetModule_ProvideInvestAssetViewFactory implements Factory<InvestAssetContract.View> {
    private final InvestAssetModule module;

    public InvestAssetModule_ProvideInvestAssetViewFactory(InvestAssetModule module) {
        this.module = module;
    }

    @Override
    public InvestAssetContract.View get() {
        return provideView();
    }

    public InvestAssetContract.View provideView() {
        // A module constructed with a null view fails only here, with a NullPointerException, when
        // the view is first requested.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InvestAssetContract.View> create(InvestAssetModule module) {
        return new InvestAssetModule_ProvideInvestAssetViewFactory(module);
    }

}
