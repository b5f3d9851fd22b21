/*
 * Supplies BkAddCreditCardContract.View by returning the result of the module's provideView on
 * each get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCreditCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddCreditCardModule_ProvideBkAddCreditCardViewFactory implements Factory<BkAddCreditCardContract.View> {
    private final BkAddCreditCardModule module;

    public BkAddCreditCardModule_ProvideBkAddCreditCardViewFactory(BkAddCreditCardModule module) {
        this.module = module;
    }

    @Override
    public BkAddCreditCardContract.View get() {
        // A module constructed with a null view causes NullPointerException here, carrying the
        // message below.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, but typed as Factory.
     */
    public static Factory<BkAddCreditCardContract.View> create(BkAddCreditCardModule module) {
        return new BkAddCreditCardModule_ProvideBkAddCreditCardViewFactory(module);
    }

}
