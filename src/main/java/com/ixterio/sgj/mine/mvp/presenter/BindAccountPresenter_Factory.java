package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BindAccountPresenter on each get(), asking every provider again.
 */
public final class BindAccountPresenter_Factory implements Factory<BindAccountPresenter> {
    private final Provider<BindAccountContract.Model> modelProvider;
    private final Provider<BindAccountContract.View> viewProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Dialog> dialogProvider;
    private final Provider<AppManager> appManagerProvider;

    public BindAccountPresenter_Factory(Provider<BindAccountContract.Model> modelProvider,
                                        Provider<BindAccountContract.View> viewProvider,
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
    public BindAccountPresenter get() {
        // The order mirrors the constructor: application, dialog, appManager. Dialog and
        // AppManager differ in type, so swapping them would not compile.
        return new BindAccountPresenter(modelProvider.get(),
                viewProvider.get(),
                applicationProvider.get(),
                dialogProvider.get(),
                appManagerProvider.get());
    }


    /**
     * Static creator that only stores the providers and fetches no dependency here.
     */
    public static Factory<BindAccountPresenter> create(Provider<BindAccountContract.Model> modelProvider,
                                                       Provider<BindAccountContract.View> viewProvider,
                                                       Provider<Application> applicationProvider,
                                                       Provider<Dialog> dialogProvider,
                                                       Provider<AppManager> appManagerProvider) {
        return new BindAccountPresenter_Factory(modelProvider, viewProvider, applicationProvider, dialogProvider, appManagerProvider);
    }
}
