/*
 * Dagger factory for BindEmailPresenter. It keeps one Provider for each constructor argument. Each
 * get() builds a new presenter from fresh provider values, passed in the constructor's declared
 * order.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindEmailPresenter_Factory implements Factory<BindEmailPresenter> {
    /**
     * Each final provider matches one constructor parameter and is assigned once.
     */
    private final Provider<BindEmailContract.Model> modelProvider;
    private final Provider<BindEmailContract.View> viewProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Dialog> dialogProvider;
    private final Provider<AppManager> appManagerProvider;

    public BindEmailPresenter_Factory(Provider<BindEmailContract.Model> modelProvider,
                                      Provider<BindEmailContract.View> viewProvider,
                                      Provider<Application> applicationProvider,
                                      Provider<Dialog> dialogProvider,
                                      Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.applicationProvider = applicationProvider;
        this.dialogProvider = dialogProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public BindEmailPresenter get() {
        // The order must match the constructor: model, view, application, dialog, app manager.
        return new BindEmailPresenter(modelProvider.get(),
                viewProvider.get(),
                applicationProvider.get(),
                dialogProvider.get(),
                appManagerProvider.get());
    }


    /**
     * This static entry point only wraps the providers; nothing is resolved until get() runs.
     */
    public static Factory<BindEmailPresenter> create(Provider<BindEmailContract.Model> modelProvider,
                                                     Provider<BindEmailContract.View> viewProvider,
                                                     Provider<Application> applicationProvider,
                                                     Provider<Dialog> dialogProvider,
                                                     Provider<AppManager> appManagerProvider) {
        return new BindEmailPresenter_Factory(modelProvider, viewProvider, applicationProvider, dialogProvider, appManagerProvider);
    }
}
