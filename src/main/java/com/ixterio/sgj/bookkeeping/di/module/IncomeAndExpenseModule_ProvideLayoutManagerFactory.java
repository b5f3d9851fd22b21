/*
 * Supplies a LinearLayoutManager by calling IncomeAndExpenseModule.provideLayoutManager on each
 * get; that method builds a new one from view.getActivity() every time.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeAndExpenseModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
    private final IncomeAndExpenseModule module;

    public IncomeAndExpenseModule_ProvideLayoutManagerFactory(IncomeAndExpenseModule module) {
        this.module = module;
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager();
    }

    public LinearLayoutManager provideLayoutManager() {
        // A null result throws a NullPointerException with this message instead of reaching the
        // injection point.
        return Preconditions.checkNotNull(module.provideLayoutManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LinearLayoutManager> create(IncomeAndExpenseModule module) {
        return new IncomeAndExpenseModule_ProvideLayoutManagerFactory(module);
    }

}
