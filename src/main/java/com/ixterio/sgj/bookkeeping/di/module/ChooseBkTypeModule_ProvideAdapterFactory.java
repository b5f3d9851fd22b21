/*
 * Adapts the module's provideAdapter into a Factory for the type-choosing adapter. Each get()
 * fetches an ImageLoader from imageLoaderProvider, passes it to the module, which builds a new
 * adapter around it, and rejects a null result. Since the factory caches nothing, each call
 * produces a separate adapter.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.ChooseBkTypeAdapter;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseBkTypeModule_ProvideAdapterFactory implements Factory<ChooseBkTypeAdapter> {
    private final ChooseBkTypeModule module;
    /**
     * Read on every provideAdapter call, so each adapter receives whatever ImageLoader the
     * provider returns at that moment.
     */
    private final Provider<ImageLoader> imageLoaderProvider;

    @Override
    public ChooseBkTypeAdapter get() {
        return provideAdapter();
    }

    public ChooseBkTypeModule_ProvideAdapterFactory(ChooseBkTypeModule module, Provider<ImageLoader> imageLoaderProvider) {
        this.module = module;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public ChooseBkTypeAdapter provideAdapter() {
        // The ImageLoader is obtained before the module runs; a null adapter from the module
        // throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideAdapter(imageLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChooseBkTypeAdapter> create(ChooseBkTypeModule module, Provider<ImageLoader> imageLoaderProvider) {
        return new ChooseBkTypeModule_ProvideAdapterFactory(module, imageLoaderProvider);
    }
}
