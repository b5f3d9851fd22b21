/*
 * Supplies BkAddDepositAccountPresenter objects to Dagger: the six providers given at construction
 * are read once each per get call and their values are passed, in order, to the presenter's
 * injected constructor.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDepositAccountContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stores only providers, never a built presenter, so this class does no caching of its own.
 */
public final class BkAddDepositAccountPresenter_Factory
        implements Factory<BkAddDepositAccountPresenter> {
    /**
     * Final provider fields are fixed when the factory is created and are not read until get.
     */
    private final Provider<BkAddDepositAccountContract.Model> modelProvider;

    private final Provider<BkAddDepositAccountContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Only keeps the providers, calling none of them, so creating the factory builds no dependency
     * yet.
     */
    public BkAddDepositAccountPresenter_Factory(Provider<BkAddDepositAccountContract.Model> modelProvider,
            Provider<BkAddDepositAccountContract.View> viewProvider,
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
     * Returns a fresh presenter on every call, even if the providers hand back shared instances.
     * The arguments are evaluated before construction, so a failing provider means no presenter is
     * made.
     */
    @Override
    public BkAddDepositAccountPresenter get() {
        return new BkAddDepositAccountPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Equivalent to the constructor, but the result is typed as Factory so callers can hold it
     * without naming this class.
     */
    public static Factory<BkAddDepositAccountPresenter> create(
            Provider<BkAddDepositAccountContract.Model> modelProvider,
            Provider<BkAddDepositAccountContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BkAddDepositAccountPresenter_Factory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
