/*
 * Provides BkAddAssetsAccountContract.View by delegating to the module's provideView, which
 * returns the view passed to the module's constructor.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddAssetsAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkAddAssetsAccountModule_ProvideBkAddAssetsAccountViewFactory implements Factory<BkAddAssetsAccountContract.View> {
    private final BkAddAssetsAccountModule module;

    public BkAddAssetsAccountModule_ProvideBkAddAssetsAccountViewFactory(BkAddAssetsAccountModule module) {
        this.module = module;
    }

    @Override
    public BkAddAssetsAccountContract.View get() {
        // Throws NullPointerException with this message when that view is null, so the failure
        // shows up at injection time.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkAddAssetsAccountContract.View> create(BkAddAssetsAccountModule module) {
        return new BkAddAssetsAccountModule_ProvideBkAddAssetsAccountViewFactory(module);
    }

}
