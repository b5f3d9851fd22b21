/*
 * Dagger factory for BkMainFinancialProfitItemPresenter: it keeps one Provider per constructor
 * parameter, and on every get() it asks each provider for a value and calls the presenter
 * constructor with them. It caches nothing, so any sharing of one presenter under its activity
 * scope has to come from whatever wraps this factory. create is the static entry point that builds
 * the factory from the six providers.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFinancialProfitItemContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkMainFinancialProfitItemPresenter_Factory implements Factory<BkMainFinancialProfitItemPresenter> {

    /**
     * One provider per presenter constructor parameter, in the same order; they are read only
     * inside newInstance, not when the factory is built.
     */
    private final Provider<BkMainFinancialProfitItemContract.Model> modelProvider;
    private final Provider<BkMainFinancialProfitItemContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BkMainFinancialProfitItemPresenter_Factory(Provider<BkMainFinancialProfitItemContract.Model> modelProvider,
                                                      Provider<BkMainFinancialProfitItemContract.View> viewProvider,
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
     * Each call yields a fresh presenter, so two calls give two separate presenters, each with its
     * own subscriptions.
     */
    @Override
    public BkMainFinancialProfitItemPresenter get() {
        BkMainFinancialProfitItemPresenter instance
            = newInstance();
        return instance;
    }

    /**
     * Providers are queried in parameter order, model first and app manager last; if any provider
     * throws, no presenter is built.
     */
    public BkMainFinancialProfitItemPresenter newInstance() {
        return new BkMainFinancialProfitItemPresenter(modelProvider.get(), viewProvider.get(),
            errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Same as calling the constructor, but the return type is the Factory interface rather than
     * this class.
     */
    public static Factory<BkMainFinancialProfitItemPresenter> create(Provider<BkMainFinancialProfitItemContract.Model> modelProvider,
                                                                     Provider<BkMainFinancialProfitItemContract.View> viewProvider,
                                                                     Provider<RxErrorHandler> errorHandlerProvider,
                                                                     Provider<Application> applicationProvider,
                                                                     Provider<ImageLoader> imageLoaderProvider,
                                                                     Provider<AppManager> appManagerProvider) {
        return new BkMainFinancialProfitItemPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider);
    }

}
