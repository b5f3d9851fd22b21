/*
 * Produces BkAddDebtAccountContract.View by calling the module's provideView on every get().
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDebtAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddDebtAccountModule_ProvideBkAddDebtAccountViewFactory implements Factory<BkAddDebtAccountContract.View> {
    private final BkAddDebtAccountModule module;

    public BkAddDebtAccountModule_ProvideBkAddDebtAccountViewFactory(BkAddDebtAccountModule module) {
        this.module = module;
    }

    @Override
    public BkAddDebtAccountContract.View get() {
        // If the module holds a null view, this throws NullPointerException with the message below
        // instead of returning null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkAddDebtAccountContract.View> create(BkAddDebtAccountModule module) {
        return new BkAddDebtAccountModule_ProvideBkAddDebtAccountViewFactory(module);
    }

}
