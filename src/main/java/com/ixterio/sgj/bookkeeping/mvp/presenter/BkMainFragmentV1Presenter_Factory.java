/*
 * Dagger factory for BkMainFragmentV1Presenter, holding one Provider for each of the presenter's
 * six constructor parameters. get() delegates to newInstance, which pulls a value from every
 * provider and constructs a new presenter. Nothing is cached, so reuse within the activity scope
 * depends on whatever wraps this factory. The static create builds the factory from the same six
 * providers.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFragmentV1Contract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkMainFragmentV1Presenter_Factory implements Factory<BkMainFragmentV1Presenter> {
    /**
     * Stored unread at construction; each provider is asked for a value only when a presenter is
     * built.
     */
    private final Provider<BkMainFragmentV1Contract.Model> modelProvider;
    private final Provider<BkMainFragmentV1Contract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BkMainFragmentV1Presenter_Factory(
            Provider<BkMainFragmentV1Contract.Model> modelProvider,
            Provider<BkMainFragmentV1Contract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns a different presenter object on each call.
     */
    @Override
    public BkMainFragmentV1Presenter get() {
        BkMainFragmentV1Presenter instance = newInstance();
        return instance;
    }

    /**
     * Arguments follow the presenter constructor order; the six types are all distinct, so a
     * mismatch fails to compile, but the list must stay aligned with that constructor.
     */
    public BkMainFragmentV1Presenter newInstance() {
        return new BkMainFragmentV1Presenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
            applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper equivalent to the constructor, typed as Factory so callers need only the
     * interface.
     */
    public static Factory<BkMainFragmentV1Presenter> create(Provider<BkMainFragmentV1Contract.Model> modelProvider,
                                                            Provider<BkMainFragmentV1Contract.View> viewProvider,
                                                            Provider<RxErrorHandler> errorHandlerProvider,
                                                            Provider<Application> applicationProvider,
                                                            Provider<ImageLoader> imageLoaderProvider,
                                                            Provider<AppManager> appManagerProvider) {
        return new BkMainFragmentV1Presenter_Factory(modelProvider, viewProvider, errorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
