/*
 * Returns the type-choosing view stored in the module through the Factory interface; get()
 * delegates to provideView(), which null-checks that single field, so every call gives the same
 * view.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseBkTypeModule_ProvideChooseBkTypeViewFactory implements Factory<ChooseBkTypeContract.View> {
    private final ChooseBkTypeModule module;

    @Override
    public ChooseBkTypeContract.View get() {
        return provideView();
    }

    public ChooseBkTypeModule_ProvideChooseBkTypeViewFactory(ChooseBkTypeModule module) {
        this.module = module;
    }

    public ChooseBkTypeContract.View provideView() {
        // A module built with a null view makes each request throw NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChooseBkTypeContract.View> create(ChooseBkTypeModule module) {
        return new ChooseBkTypeModule_ProvideChooseBkTypeViewFactory(module);
    }
}
