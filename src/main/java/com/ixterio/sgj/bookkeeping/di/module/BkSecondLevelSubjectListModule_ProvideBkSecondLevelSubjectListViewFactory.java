/*
 * Exposes the view stored in the module through the Factory interface: get() delegates to
 * provideView(), which returns the module's view after a null check. Because the module returns
 * the same field every time, repeated get() calls yield the same view object.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListViewFactory implements Factory<BkSecondLevelSubjectListContract.View> {
    private final BkSecondLevelSubjectListModule module;

    @Override
    public BkSecondLevelSubjectListContract.View get() {
        return provideView();
    }

    public BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListViewFactory(BkSecondLevelSubjectListModule module) {
        this.module = module;
    }

    public BkSecondLevelSubjectListContract.View provideView() {
        // If the module was built with a null view, this throws NullPointerException on the first
        // request rather than at construction.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkSecondLevelSubjectListContract.View> create(BkSecondLevelSubjectListModule module) {
        return new BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectListViewFactory(module);
    }
}
