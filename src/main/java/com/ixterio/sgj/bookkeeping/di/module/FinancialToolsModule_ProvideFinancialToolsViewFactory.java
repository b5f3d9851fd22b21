/*
 * Hands Dagger the View given to FinancialToolsModule's constructor by calling provideView on
 * every get, and fails with a NullPointerException if that stored view is null.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinancialToolsModule_ProvideFinancialToolsViewFactory implements Factory<FinancialToolsContract
        .View> {
    private final FinancialToolsModule module;

    public FinancialToolsModule_ProvideFinancialToolsViewFactory(FinancialToolsModule module) {
        this.module = module;
    }

    @Override
    public FinancialToolsContract.View get() {
        return provideView();
    }

    public FinancialToolsContract.View provideView() {
        // A module built with a null view does not fail at construction; the failure appears here,
        // the first time the view is requested.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FinancialToolsContract.View> create(FinancialToolsModule module) {
        return new FinancialToolsModule_ProvideFinancialToolsViewFactory(module);
    }

}
