/*
 * Turns the module's provideAdapter into a Factory: get() and provideAdapter() both call the
 * module and check that the result is not null. The factory keeps no cache, so every get() reaches
 * the module, which builds a new adapter each time.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkSecondLevelSubjectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectAdapterFactory implements Factory<BkSecondLevelSubjectAdapter> {
    private final BkSecondLevelSubjectListModule module;

    @Override
    public BkSecondLevelSubjectAdapter get() {
        return provideAdapter();
    }

    public BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectAdapterFactory(BkSecondLevelSubjectListModule module) {
        this.module = module;
    }

    public BkSecondLevelSubjectAdapter provideAdapter() {
        // A null from the module makes checkNotNull throw NullPointerException rather than pass
        // null on.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BkSecondLevelSubjectAdapter> create(BkSecondLevelSubjectListModule module) {
        return new BkSecondLevelSubjectListModule_ProvideBkSecondLevelSubjectAdapterFactory(module);
    }
}
