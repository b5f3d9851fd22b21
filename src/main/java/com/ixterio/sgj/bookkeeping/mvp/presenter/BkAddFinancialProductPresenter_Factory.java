/*
 * Supplies BkAddFinancialProductPresenter objects to Dagger: the six providers fixed at
 * construction are each read once per get call, and their values go to the presenter's constructor
 * in the same order.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialProductContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers and nothing else, so each presenter it returns is built on demand, not kept.
 */
public final class BkAddFinancialProductPresenter_Factory
        implements Factory<BkAddFinancialProductPresenter> {
    /**
     * Final, set in the constructor, and read only when get builds a presenter.
     */
    private final Provider<BkAddFinancialProductContract.Model> modelProvider;

    private final Provider<BkAddFinancialProductContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without calling them, so making the factory creates none of the
     * presenter's dependencies.
     */
    public BkAddFinancialProductPresenter_Factory(Provider<BkAddFinancialProductContract.Model> modelProvider,
            Provider<BkAddFinancialProductContract.View> viewProvider,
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
     * Every call creates a separate presenter, even when the providers return shared objects.
     * Arguments are obtained before construction, so a provider error leaves no partly built
     * presenter.
     */
    @Override
    public BkAddFinancialProductPresenter get() {
        return new BkAddFinancialProductPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Behaves like the constructor but is typed as Factory, sparing callers a reference to this
     * class.
     */
    public static Factory<BkAddFinancialProductPresenter> create(
            Provider<BkAddFinancialProductContract.Model> modelProvider,
            Provider<BkAddFinancialProductContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BkAddFinancialProductPresenter_Factory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
