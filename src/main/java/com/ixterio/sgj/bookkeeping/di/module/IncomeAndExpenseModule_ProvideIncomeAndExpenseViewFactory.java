/*
 * Returns the View held by IncomeAndExpenseModule through provideView on each get, with no caching
 * of its own, and rejects a null view.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeAndExpenseModule_ProvideIncomeAndExpenseViewFactory
        implements Factory<IncomeAndExpenseContract.View> {
    private final IncomeAndExpenseModule module;

    public IncomeAndExpenseModule_ProvideIncomeAndExpenseViewFactory(IncomeAndExpenseModule module) {
        this.module = module;
    }

    @Override
    public IncomeAndExpenseContract.View get() {
        return provideView();
    }

    public IncomeAndExpenseContract.View provideView() {
        // If the module was built with a null view, the failure shows up here as a
        // NullPointerException when the view is first injected, not when the module is created.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IncomeAndExpenseContract.View> create(IncomeAndExpenseModule module) {
        return new IncomeAndExpenseModule_ProvideIncomeAndExpenseViewFactory(module);
    }

}
