/*
 * Supplies RecyclerView.LayoutManager for the financial tools screen by calling
 * FinancialToolsModule.provideLayoutManager on each get; that method builds a new
 * LinearLayoutManager from the view's activity every time.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinancialToolsModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final FinancialToolsModule module;

    public FinancialToolsModule_ProvideLayoutManagerFactory(FinancialToolsModule module) {
        this.module = module;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideLayoutManager();
    }

    public RecyclerView.LayoutManager provideLayoutManager() {
        // A null layout manager is rejected with a NullPointerException carrying this message
        // rather than being injected.
        return Preconditions.checkNotNull(module.provideLayoutManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerView.LayoutManager> create(FinancialToolsModule module) {
        return new FinancialToolsModule_ProvideLayoutManagerFactory(module);
    }

}
