/*
 * Supplies IncomeAndExpenseAdapter by delegating each get to
 * IncomeAndExpenseModule.provideAdapter, which returns a new adapter on every call, and rejects a
 * null result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.IncomeAndExpenseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeAndExpenseModule_ProvideAdapterFactory implements Factory<IncomeAndExpenseAdapter> {
    private final IncomeAndExpenseModule module;

    public IncomeAndExpenseModule_ProvideAdapterFactory(IncomeAndExpenseModule module) {
        this.module = module;
    }

    @Override
    public IncomeAndExpenseAdapter get() {
        return provideAdapter();
    }

    public IncomeAndExpenseAdapter provideAdapter() {
        // A null adapter from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IncomeAndExpenseAdapter> create(IncomeAndExpenseModule module) {
        return new IncomeAndExpenseModule_ProvideAdapterFactory(module);
    }

}
