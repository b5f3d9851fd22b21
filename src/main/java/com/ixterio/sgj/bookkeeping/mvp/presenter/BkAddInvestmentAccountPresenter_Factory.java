/*
 * Supplies BkAddInvestmentAccountPresenter objects to Dagger: each get call reads all six stored
 * providers once and hands the values, in constructor order, to a newly built presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentAccountContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Contains only providers, so no presenter is remembered between get calls.
 */
public final class BkAddInvestmentAccountPresenter_Factory
        implements Factory<BkAddInvestmentAccountPresenter> {
    /**
     * Final provider references fixed at construction; a value is requested from them only inside
     * get.
     */
    private final Provider<BkAddInvestmentAccountContract.Model> modelProvider;

    private final Provider<BkAddInvestmentAccountContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers without invoking any, so no model, view or other dependency exists until
     * get is called.
     */
    public BkAddInvestmentAccountPresenter_Factory(Provider<BkAddInvestmentAccountContract.Model> modelProvider,
            Provider<BkAddInvestmentAccountContract.View> viewProvider,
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
     * Produces a distinct presenter on every call even if the providers return shared objects.
     * Because all arguments are fetched before the constructor runs, a throwing provider prevents
     * construction entirely.
     */
    @Override
    public BkAddInvestmentAccountPresenter get() {
        return new BkAddInvestmentAccountPresenter(modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Gives the same result as the constructor, typed as the Factory interface so callers need not
     * refer to this class.
     */
    public static Factory<BkAddInvestmentAccountPresenter> create(
            Provider<BkAddInvestmentAccountContract.Model> modelProvider,
            Provider<BkAddInvestmentAccountContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BkAddInvestmentAccountPresenter_Factory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
