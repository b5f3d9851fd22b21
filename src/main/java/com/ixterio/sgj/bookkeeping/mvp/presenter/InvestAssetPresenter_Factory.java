/*
 * Creates InvestAssetPresenter instances for Dagger from six providers. Each get() delegates to
 * newInstance, which asks every provider for a value in constructor-parameter order and builds a
 * new presenter. The factory stores only the providers and caches no presenter, so repeated get()
 * calls each construct a fresh instance.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvestAssetPresenter_Factory implements Factory<InvestAssetPresenter> {
    /**
     * The providers are held rather than their values, so each construction reads the provider's
     * current value.
     */
    private final Provider<InvestAssetContract.Model> modelProvider;
    private final Provider<InvestAssetContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public InvestAssetPresenter_Factory(Provider<InvestAssetContract.Model> modelProvider
            , Provider<InvestAssetContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider
            , Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public InvestAssetPresenter get() {
        // Every call builds a new presenter, and nothing is reused between calls.
        return newInstance();
    }

    /**
     * The providers are called in the same order as the presenter constructor's parameters: model,
     * view, error handler, application, image loader and app manager.
     */
    public InvestAssetPresenter newInstance() {
        return new InvestAssetPresenter(modelProvider.get(), viewProvider.get()
                , errorHandlerProvider.get(), applicationProvider.get()
                , imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * This static entry point only wraps the given providers. No provider is called until get()
     * runs.
     */
    public static Factory<InvestAssetPresenter> create(Provider<InvestAssetContract.Model> modelProvider
            , Provider<InvestAssetContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider
            , Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        return new InvestAssetPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider
                , applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
