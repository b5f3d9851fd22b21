/*
 * Returns the investment-product view stored in the module through the Factory interface: get()
 * delegates to provideView(), which null-checks the module's field. Since that field never changes
 * after construction, every call returns the same view.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateInvestmentProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkUpdateInvestmentProductModule_ProvideBkUpdateInvestmentProductViewFactory implements Factory<BkUpdateInvestmentProductContract.View> {
    private final BkUpdateInvestmentProductModule module;

    @Override
    public BkUpdateInvestmentProductContract.View get() {
        return provideView();
    }

    public BkUpdateInvestmentProductModule_ProvideBkUpdateInvestmentProductViewFactory(BkUpdateInvestmentProductModule module) {
        this.module = module;
    }

    public BkUpdateInvestmentProductContract.View provideView() {
        // If the module was built with a null view, this throws NullPointerException rather than
        // returning null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkUpdateInvestmentProductContract.View> create(BkUpdateInvestmentProductModule module) {
        return new BkUpdateInvestmentProductModule_ProvideBkUpdateInvestmentProductViewFactory(module);
    }
}
