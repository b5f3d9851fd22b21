/*
 * Returns the View held by YieldRateModule through provideView on each get, without caching, and
 * rejects a null view.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YieldRateModule_ProvideYieldRateViewFactory implements Factory<YieldRateContract.View> {
    private final YieldRateModule module;

    public YieldRateModule_ProvideYieldRateViewFactory(YieldRateModule module) {
        this.module = module;
    }

    @Override
    public YieldRateContract.View get() {
        return provideView();
    }

    public YieldRateContract.View provideView() {
        // A null view given to the module's constructor surfaces here as a NullPointerException
        // the first time the view is injected.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<YieldRateContract.View> create(YieldRateModule module) {
        return new YieldRateModule_ProvideYieldRateViewFactory(module);
    }

}
