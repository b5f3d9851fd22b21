/*
 * Supplies a RecyclerView.LayoutManager to Dagger by calling the held ChooseBkTypeModule's
 * provideLayoutManager on every get, with no caching in this factory, and rejects a null result.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 切换账本方式
 */
public final class ChooseBkTypeModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final ChooseBkTypeModule module;

    public ChooseBkTypeModule_ProvideLayoutManagerFactory(ChooseBkTypeModule module) {
        this.module = module;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideLayoutManager();
    }

    public RecyclerView.LayoutManager provideLayoutManager() {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so a consumer never receives a null layout manager from here.
        return Preconditions.checkNotNull(module.provideLayoutManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for component wiring; it does the same as calling the constructor with
     * the module.
     */
    public static Factory<RecyclerView.LayoutManager> create(ChooseBkTypeModule module) {
        return new ChooseBkTypeModule_ProvideLayoutManagerFactory(module);
    }

}
