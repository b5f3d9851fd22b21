/*
 * Supplies BkAddCreditCardContract.Model by taking a BkAddCreditCardModel from modelProvider and
 * returning what the module's provideModel makes of it. No instance is held here, so repeated
 * get() calls repeat the lookup.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCreditCardContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkAddCreditCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BkAddCreditCardModule_ProvideBkAddCreditCardModelFactory implements Factory<BkAddCreditCardContract.Model> {
    private final BkAddCreditCardModule module;

    private final Provider<BkAddCreditCardModel> modelProvider;

    public BkAddCreditCardModule_ProvideBkAddCreditCardModelFactory(
            BkAddCreditCardModule module, Provider<BkAddCreditCardModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BkAddCreditCardContract.Model get() {
        // If provideModel returns null, NullPointerException is thrown with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor, typed as Factory.
     */
    public static Factory<BkAddCreditCardContract.Model> create(
            BkAddCreditCardModule module, Provider<BkAddCreditCardModel> modelProvider) {
        return new BkAddCreditCardModule_ProvideBkAddCreditCardModelFactory(module, modelProvider);
    }

}
