/*
 * Builds InputInviteCodePresenter instances for the injection graph from seven providers, one per
 * constructor argument. The constructor only stores the providers and resolves none of them. Each
 * get call queries all seven and returns a new presenter. The factory itself keeps no presenter,
 * so any reuse depends on the providers or on a caller that caches the result.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.InputInviteCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InputInviteCodePresenter_Factory implements Factory<InputInviteCodePresenter> {
    private final Provider<InputInviteCodeContract.Model> modelProvider;
    private final Provider<InputInviteCodeContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    /**
     * Source of the loading dialog that the presenter passes to the observer of each bind request.
     */
    private final Provider<Dialog> dialogProvider;

    public InputInviteCodePresenter_Factory(
            Provider<InputInviteCodeContract.Model> modelProvider,
            Provider<InputInviteCodeContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Dialog> dialogProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.dialogProvider = dialogProvider;
    }

    /**
     * Calls every provider once per get, so two presenters share a model, dialog or handler only
     * if the providers return shared instances.
     */
    @Override
    public InputInviteCodePresenter get() {
        return new InputInviteCodePresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get(),
                dialogProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no presenter exists until get is called.
     */
    public static Factory<InputInviteCodePresenter> create(
            Provider<InputInviteCodeContract.Model> modelProvider,
            Provider<InputInviteCodeContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Dialog> dialogProvider) {
        return new InputInviteCodePresenter_Factory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                dialogProvider);
    }
}
