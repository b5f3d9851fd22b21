/*
 * Supplies IncomeAndExpenseContract.Model for the income and expense graph. Each get pulls an
 * IncomeAndExpenseModel from modelProvider, hands it to IncomeAndExpenseModule.provideModel, which
 * returns it unchanged as the interface type, and null-checks the result before returning it.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncomeAndExpenseModule_ProvideIncomeAndExpenseModelFactory
        implements Factory<IncomeAndExpenseContract.Model> {
    private final IncomeAndExpenseModule module;

    /**
     * Asked on every get, since this factory holds no model itself.
     */
    private final Provider<IncomeAndExpenseModel> modelProvider;

    public IncomeAndExpenseModule_ProvideIncomeAndExpenseModelFactory(IncomeAndExpenseModule module,
            Provider<IncomeAndExpenseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public IncomeAndExpenseContract.Model get() {
        return provideModel();
    }

    public IncomeAndExpenseContract.Model provideModel() {
        // modelProvider.get runs before the module method; if it yields null, the module passes
        // null back and checkNotNull throws a NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IncomeAndExpenseContract.Model> create(IncomeAndExpenseModule module,
            Provider<IncomeAndExpenseModel> modelProvider) {
        return new IncomeAndExpenseModule_ProvideIncomeAndExpenseModelFactory(module, modelProvider);
    }

}
