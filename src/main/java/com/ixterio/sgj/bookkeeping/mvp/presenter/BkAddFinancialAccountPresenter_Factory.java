/*
 * Supplies BkAddFinancialAccountPresenter objects to Dagger: every get call reads each of the six
 * stored providers once and passes their values, in constructor order, to the presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialAccountContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers only; no presenter instance is stored, so get never returns a cached one from
 * this class.
 */
public final class BkAddFinancialAccountPresenter_Factory
        implements Factory<BkAddFinancialAccountPresenter> {
    /**
     * Final, assigned once at construction, and only asked for a value inside get.
     */
    private final Provider<BkAddFinancialAccountContract.Model> modelProvider;

    private final Provider<BkAddFinancialAccountContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Saves the providers without invoking them, so no dependency is created until a presenter is
     * requested.
     */
    public BkAddFinancialAccountPresenter_Factory(Provider<BkAddFinancialAccountContract.Model> modelProvider,
            Provider<BkAddFinancialAccountContract.View> viewProvider,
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
     * Builds a new presenter each time, so repeated calls give distinct objects. If any provider
     * throws, the exception propagates and no presenter is constructed.
     */
    @Override
    public BkAddFinancialAccountPresenter get() {
        return new BkAddFinancialAccountPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Same result as the constructor, returned as the Factory interface so callers do not depend
     * on this concrete class.
     */
    public static Factory<BkAddFinancialAccountPresenter> create(
            Provider<BkAddFinancialAccountContract.Model> modelProvider,
            Provider<BkAddFinancialAccountContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BkAddFinancialAccountPresenter_Factory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
