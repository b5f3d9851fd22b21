/*
 * Supplies FinancialToolsAdapter to Dagger by delegating each get to
 * FinancialToolsModule.provideAdapter, which builds a new adapter on every call, and rejects a
 * null result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.FinancialToolsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinancialToolsModule_ProvideAdapterFactory implements Factory<FinancialToolsAdapter> {
    private final FinancialToolsModule module;

    public FinancialToolsModule_ProvideAdapterFactory(FinancialToolsModule module) {
        this.module = module;
    }

    @Override
    public FinancialToolsAdapter get() {
        return provideAdapter();
    }

    public FinancialToolsAdapter provideAdapter() {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null on.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FinancialToolsAdapter> create(FinancialToolsModule module) {
        return new FinancialToolsModule_ProvideAdapterFactory(module);
    }
}
