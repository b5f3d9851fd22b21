/*
 * Serves the user view held in the module: get() and provideView() return the module's single
 * stored field after a null check, so repeated calls give the same object.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkUserModule_ProvideBkUserViewFactory implements Factory<BkUserContract.View> {
    private final BkUserModule module;

    @Override
    public BkUserContract.View get() {
        return provideView();
    }

    public BkUserModule_ProvideBkUserViewFactory(BkUserModule module) {
        this.module = module;
    }

    public BkUserContract.View provideView() {
        // A module built with a null view makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUserContract.View> create(BkUserModule module) {
        return new BkUserModule_ProvideBkUserViewFactory(module);
    }
}
