/*
 * Hands out BkAccountContract.View by reading it back from the module on every get() call.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAccountModule_ProvideBkAccountViewFactory implements Factory<BkAccountContract.View> {
    private final BkAccountModule module;

    public BkAccountModule_ProvideBkAccountViewFactory(BkAccountModule module) {
        this.module = module;
    }

    @Override
    public BkAccountContract.View get() {
        // A module built with a null view makes this throw NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkAccountContract.View> create(BkAccountModule module) {
        return new BkAccountModule_ProvideBkAccountViewFactory(module);
    }

}
