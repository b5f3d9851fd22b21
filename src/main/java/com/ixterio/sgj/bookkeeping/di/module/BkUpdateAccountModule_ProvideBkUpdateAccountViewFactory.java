/*
 * Serves the account-update view held in the module through the Factory interface; get() and
 * provideView() return the same module field, checked for null on every call.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkUpdateAccountModule_ProvideBkUpdateAccountViewFactory implements Factory<BkUpdateAccountContract.View> {
    private final BkUpdateAccountModule module;

    @Override
    public BkUpdateAccountContract.View get() {
        return provideView();
    }

    public BkUpdateAccountModule_ProvideBkUpdateAccountViewFactory(BkUpdateAccountModule module) {
        this.module = module;
    }

    public BkUpdateAccountContract.View provideView() {
        // A module constructed with a null view makes this throw NullPointerException instead of
        // returning null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUpdateAccountContract.View> create(BkUpdateAccountModule module) {
        return new BkUpdateAccountModule_ProvideBkUpdateAccountViewFactory(module);
    }
}
