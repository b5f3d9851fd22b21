/*
 * Dagger factory that produces BkMainInvestmentProfitItemPresenter instances from six providers,
 * one per constructor parameter. The providers are stored at construction and queried only when
 * get() calls newInstance, which builds a brand-new presenter every time. Scoping to the activity
 * therefore has to be applied around this factory, not inside it. create offers the same
 * construction as a static method.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainInvestmentProfitItemContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkMainInvestmentProfitItemPresenter_Factory implements Factory<BkMainInvestmentProfitItemPresenter> {

    /**
     * Order mirrors the presenter constructor: model, view, error handler, application, image
     * loader, app manager.
     */
    private final Provider<BkMainInvestmentProfitItemContract.Model> modelProvider;
    private final Provider<BkMainInvestmentProfitItemContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BkMainInvestmentProfitItemPresenter_Factory(Provider<BkMainInvestmentProfitItemContract.Model> modelProvider,
                                                       Provider<BkMainInvestmentProfitItemContract.View> viewProvider,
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
     * No memoization: each call constructs a new presenter with its own subscriptions.
     */
    @Override
    public BkMainInvestmentProfitItemPresenter get() {
        BkMainInvestmentProfitItemPresenter instance
            = newInstance();
        return instance;
    }

    /**
     * Reads each provider once per presenter, so a provider that returns a fresh object each time
     * gives every presenter its own instance.
     */
    public BkMainInvestmentProfitItemPresenter newInstance() {
        return new BkMainInvestmentProfitItemPresenter(modelProvider.get(), viewProvider.get(),
            errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Returns the new factory through the Factory interface, so callers see it only as a Factory.
     */
    public static Factory<BkMainInvestmentProfitItemPresenter> create(Provider<BkMainInvestmentProfitItemContract.Model> modelProvider,
                                                                      Provider<BkMainInvestmentProfitItemContract.View> viewProvider,
                                                                      Provider<RxErrorHandler> errorHandlerProvider,
                                                                      Provider<Application> applicationProvider,
                                                                      Provider<ImageLoader> imageLoaderProvider,
                                                                      Provider<AppManager> appManagerProvider) {
        return new BkMainInvestmentProfitItemPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider);
    }

}
