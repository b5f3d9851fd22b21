/*
 * Builds BkCooperationTransitionPresenter from six providers, one for each constructor argument
 * and in the same order. Every get() pulls a fresh value from each provider and constructs a new
 * presenter, so any reuse or scoping has to come from whatever wraps this factory. The static
 * create method only wraps the given providers in a new factory.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkCooperationTransitionContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BkCooperationTransitionPresenter_Factory
        implements Factory<BkCooperationTransitionPresenter> {
    private final Provider<BkCooperationTransitionContract.Model> modelProvider;

    private final Provider<BkCooperationTransitionContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers; nothing is fetched until get or newInstance runs, so providers
     * may be bound lazily.
     */
    public BkCooperationTransitionPresenter_Factory(
            Provider<BkCooperationTransitionContract.Model> modelProvider,
            Provider<BkCooperationTransitionContract.View> viewProvider,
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

    @Override
    public BkCooperationTransitionPresenter get() {
        // Delegates to newInstance, so repeated calls each return a new presenter.
        return newInstance();
    }

    /**
     * Calls get on every provider once, in constructor order: model, view, error handler,
     * application, image loader, app manager.
     */
    public BkCooperationTransitionPresenter newInstance() {
        return new BkCooperationTransitionPresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point with the same parameters as the constructor, returning the factory
     * through the Factory interface.
     */
    public static Factory<BkCooperationTransitionPresenter> create(
            Provider<BkCooperationTransitionContract.Model> modelProvider,
            Provider<BkCooperationTransitionContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BkCooperationTransitionPresenter_Factory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
