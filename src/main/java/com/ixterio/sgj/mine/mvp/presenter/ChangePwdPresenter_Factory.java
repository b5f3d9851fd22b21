/*
 * Dagger factory for ChangePwdPresenter. It keeps seven providers, one for each constructor
 * argument, including the error handler, image loader and loading dialog. Each get() pulls a value
 * from every provider and builds a new presenter with them, in the constructor's declared order.
 * create() is the static way to build the factory from those same seven providers.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.mine.mvp.contract.ChangePwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
    /**
     * Each final provider matches one constructor parameter and is assigned once in the
     * constructor below.
     */
    private final Provider<ChangePwdContract.Model> modelProvider;
    private final Provider<ChangePwdContract.View> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    /**
     * Supplies the dialog that the presenter passes to its request observer.
     */
    private final Provider<LoadingProgressDialog> loadingDialogProvider;

    public ChangePwdPresenter_Factory(Provider<ChangePwdContract.Model> modelProvider,
                                      Provider<ChangePwdContract.View> viewProvider,
                                      Provider<RxErrorHandler> rxErrorHandlerProvider,
                                      Provider<Application> applicationProvider,
                                      Provider<ImageLoader> imageLoaderProvider,
                                      Provider<AppManager> appManagerProvider,
                                      Provider<LoadingProgressDialog> loadingDialogProvider) {
        // Each assignment keeps a provider for later. Nothing is resolved here, so building the
        // factory pulls no dependency yet.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.loadingDialogProvider = loadingDialogProvider;
    }

    @Override
    public ChangePwdPresenter get() {
        // The arguments follow the constructor exactly: model, view, error handler, application,
        // image loader, app manager, loading dialog. Swapping any two would fail to compile,
        // because every type differs.
        return new ChangePwdPresenter(modelProvider.get(),
                viewProvider.get(),
                rxErrorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get(),
                loadingDialogProvider.get());
    }


    /**
     * This static entry point only wraps the providers, in the same order as the constructor;
     * nothing is resolved until get() is called.
     */
    public static Factory<ChangePwdPresenter> create(Provider<ChangePwdContract.Model> modelProvider,
                                                     Provider<ChangePwdContract.View> viewProvider,
                                                     Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                     Provider<Application> applicationProvider,
                                                     Provider<ImageLoader> imageLoaderProvider,
                                                     Provider<AppManager> appManagerProvider,
                                                     Provider<LoadingProgressDialog> loadingDialogProvider) {
        return new ChangePwdPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, loadingDialogProvider);
    }
}
