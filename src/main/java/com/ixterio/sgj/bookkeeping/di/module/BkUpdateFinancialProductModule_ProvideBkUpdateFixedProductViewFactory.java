/*
 * Hands out the financial-product view kept by the module: get() calls provideView(), which
 * returns the module's stored field after checking it is not null. Repeated calls therefore return
 * the same view object.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductViewFactory implements Factory<BkUpdateFinancialProductContract.View> {
    private final BkUpdateFinancialProductModule module;

    @Override
    public BkUpdateFinancialProductContract.View get() {
        return provideView();
    }

    public BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductViewFactory(BkUpdateFinancialProductModule module) {
        this.module = module;
    }

    public BkUpdateFinancialProductContract.View provideView() {
        // A module created with a null view fails here with NullPointerException on each request.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUpdateFinancialProductContract.View> create(BkUpdateFinancialProductModule module) {
        return new BkUpdateFinancialProductModule_ProvideBkUpdateFixedProductViewFactory(module);
    }
}
