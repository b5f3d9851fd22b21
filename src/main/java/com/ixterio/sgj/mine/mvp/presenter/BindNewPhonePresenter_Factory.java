/*
 * Dagger factory for BindNewPhonePresenter. It keeps one Provider for each constructor argument.
 * Each get() pulls a value from every provider and builds a new presenter with them, in the
 * constructor's declared order.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindNewPhonePresenter_Factory implements Factory<BindNewPhonePresenter> {
    /**
     * Each final provider matches one constructor parameter and is assigned once in the
     * constructor.
     */
    private final Provider<BindNewPhoneContract.Model> modelProvider;
    private final Provider<BindNewPhoneContract.View> viewProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Dialog> dialogProvider;
    private final Provider<AppManager> appManagerProvider;

    public BindNewPhonePresenter_Factory(Provider<BindNewPhoneContract.Model> modelProvider,
                                         Provider<BindNewPhoneContract.View> viewProvider,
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
    public BindNewPhonePresenter get() {
        // The order must match the constructor: model, view, application, dialog, app manager.
        return new BindNewPhonePresenter(modelProvider.get(),
                viewProvider.get(),
                applicationProvider.get(),
                dialogProvider.get(),
                appManagerProvider.get());
    }


    /**
     * This static entry point only wraps the providers; nothing is resolved until get() is called.
     */
    public static Factory<BindNewPhonePresenter> create(Provider<BindNewPhoneContract.Model> modelProvider,
                                                        Provider<BindNewPhoneContract.View> viewProvider,
                                                        Provider<Application> applicationProvider,
                                                        Provider<Dialog> dialogProvider,
                                                        Provider<AppManager> appManagerProvider) {
        return new BindNewPhonePresenter_Factory(modelProvider, viewProvider, applicationProvider, dialogProvider, appManagerProvider);
    }
}
