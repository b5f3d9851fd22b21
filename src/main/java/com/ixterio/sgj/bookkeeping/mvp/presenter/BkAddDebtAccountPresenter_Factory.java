/*
 * Supplies BkAddDebtAccountPresenter objects to Dagger: six providers are fixed once, through the
 * constructor or create, and every get call reads each of them once to feed the presenter's
 * constructor in the same order.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDebtAccountContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers and no presenter, so nothing built by get is cached here.
 */
public final class BkAddDebtAccountPresenter_Factory
        implements Factory<BkAddDebtAccountPresenter> {
    /**
     * The provider fields are final and set at construction; the values they produce are not
     * requested until get runs.
     */
    private final Provider<BkAddDebtAccountContract.Model> modelProvider;

    private final Provider<BkAddDebtAccountContract.View> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no model, view or
     * other dependency.
     */
    public BkAddDebtAccountPresenter_Factory(Provider<BkAddDebtAccountContract.Model> modelProvider,
            Provider<BkAddDebtAccountContract.View> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call constructs a new presenter, so two calls give two distinct objects even when every
     * provider returns the same instances. A provider that throws stops the build before the
     * constructor runs.
     */
    @Override
    public BkAddDebtAccountPresenter get() {
        return new BkAddDebtAccountPresenter(modelProvider.get(),
                viewProvider.get(),
                rxErrorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Does the same as the constructor but is typed as the Factory interface, so callers need not
     * name this class.
     */
    public static Factory<BkAddDebtAccountPresenter> create(
            Provider<BkAddDebtAccountContract.Model> modelProvider,
            Provider<BkAddDebtAccountContract.View> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BkAddDebtAccountPresenter_Factory(modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
