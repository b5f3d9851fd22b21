/*
 * Supplies IncomeAndExpenseContract.Model for the financial tools graph. Each get takes an
 * IncomeAndExpenseModel from modelProvider, passes it through
 * FinancialToolsModule.provideIncomeAndExpenseModel, which returns it unchanged, and null-checks
 * the result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinancialToolsModule_ProvideIncomeAndExpenseModelFactory
        implements Factory<IncomeAndExpenseContract.Model> {
    private final FinancialToolsModule module;

    /**
     * Provides the concrete model; this factory stores no model of its own, so every get asks the
     * provider again.
     */
    private final Provider<IncomeAndExpenseModel> modelProvider;

    public FinancialToolsModule_ProvideIncomeAndExpenseModelFactory(FinancialToolsModule module,
            Provider<IncomeAndExpenseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public IncomeAndExpenseContract.Model get() {
        return provideModel();
    }

    public IncomeAndExpenseContract.Model provideModel() {
        // Binds the same interface as IncomeAndExpenseModule's model factory but goes through
        // FinancialToolsModule; a null from the provider ends in a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideIncomeAndExpenseModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IncomeAndExpenseContract.Model> create(FinancialToolsModule module,
            Provider<IncomeAndExpenseModel> modelProvider) {
        return new FinancialToolsModule_ProvideIncomeAndExpenseModelFactory(module, modelProvider);
    }

}
