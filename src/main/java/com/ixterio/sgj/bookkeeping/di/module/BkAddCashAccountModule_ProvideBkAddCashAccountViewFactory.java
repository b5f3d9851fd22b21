/*
 * Supplies BkAddCashAccountContract.View by calling the module's provideView each time get() runs.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCashAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddCashAccountModule_ProvideBkAddCashAccountViewFactory implements Factory<BkAddCashAccountContract.View> {
    private final BkAddCashAccountModule module;

    public BkAddCashAccountModule_ProvideBkAddCashAccountViewFactory(BkAddCashAccountModule module) {
        this.module = module;
    }

    @Override
    public BkAddCashAccountContract.View get() {
        // Rejects a null view from the module with NullPointerException and the message below,
        // instead of returning null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkAddCashAccountContract.View> create(BkAddCashAccountModule module) {
        return new BkAddCashAccountModule_ProvideBkAddCashAccountViewFactory(module);
    }

}
